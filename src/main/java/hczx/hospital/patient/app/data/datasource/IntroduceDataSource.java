/*
 * Guide-office requests, each given the requesting presenter; unlike ExamDataSource it does not
 * extend DataSource.
 */
package hczx.hospital.patient.app.data.datasource;

import hczx.hospital.patient.app.base.BasePresenter;

public interface IntroduceDataSource {

    void setRootUrl(String rootUrl);

    void getGuideOfficeList(BasePresenter callback);

    void getGuideOfficeDetail(BasePresenter callback, String deptId);

    void getGuideOfficeList(BasePresenter callback, String key);
}
