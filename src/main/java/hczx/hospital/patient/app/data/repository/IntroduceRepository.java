/*
 * Fetches the guide list of offices and an office detail page for a presenter, choosing its
 * AppRestManager the same way as the exam repository: init picks the https or plain manager from
 * the configured host, and setRootUrl swaps it by URL. Each public method builds a DataCallWrapper
 * tagged with an event type and passes only the reply body on as ResultData. Null or empty
 * arguments switch to the server call that takes no filter.
 */
package hczx.hospital.patient.app.data.repository;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.IntroduceDataSource;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.models.ResultData;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.remote.AppRestManager;
import hczx.hospital.patient.app.remote.AppRestManager_;
import hczx.hospital.patient.app.util.IPUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class IntroduceRepository implements IntroduceDataSource{


    @RootContext
    Context context;
    private AppRestManager mAppRestManager;

    @AfterInject
    void init(){
        // getIp() must not return null; the host match is exact and case-sensitive.
        IPUtils ipUtils = IPUtils.getInstance();
        // the production host is served over https
        if (ipUtils.getIp().equals("app.hospital.example")){
            mAppRestManager = AppRestManager_.getInstance_(context).https();
        }else {
            mAppRestManager = AppRestManager_.getInstance_(context);
        }
    }

    @Override
    public void setRootUrl(String url) {
        // url must not be null; the root URL is set on the manager held before the switch.
        mAppRestManager.setRootUrl(url);
        if (url.equals("http://app.hospital.example/mv2")) {
            mAppRestManager = AppRestManager_.getInstance_(context).https();
        }else {
            mAppRestManager = AppRestManager_.getInstance_(context);
        }
    }

    @Override
    public void getGuideOfficeList(BasePresenter caller) {
        // Passes a null keyword, which TextUtils.isEmpty treats as empty, so this reaches the
        // unfiltered list call.
        getGuideOfficeList(caller,null);
    }

    @Override
    public void getGuideOfficeList(BasePresenter caller, String keyword) {
        // Both null and "" take the no-keyword call; a keyword such as " " is not empty and goes
        // to the filtered call unchanged.
        if (TextUtils.isEmpty(keyword)){
            // Both branches share the API_GET_OFFICE_LIST tag used by the exam repository's office
            // list, so a presenter cannot tell the two sources apart by event type.
            mAppRestManager.getGuideOfficeList(new DataCallWrapper<ResultModel<OfficesModel>>(caller,
                    DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST, true, false) {
                @NonNull
                @Override
                public ResultData handleData(ResultModel<OfficesModel> data) {
                    return ResultData.createNew(data.getBody());
                }
            });
        }else {
            mAppRestManager.getGuideOfficeList(keyword,new DataCallWrapper<ResultModel<OfficesModel>>(caller,
                    DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST, true, false) {
                @NonNull
                @Override
                public ResultData handleData(ResultModel<OfficesModel> data) {
                    return ResultData.createNew(data.getBody());
                }
            });
        }


    }

    @Override
    public void getGuideOfficeDetail(BasePresenter caller, String menCode) {
        // A null or empty menCode selects the call without it; both branches pass the same fixed
        // "1" argument and the API_WEB_OFFICE tag.
        if (TextUtils.isEmpty(menCode)){
            mAppRestManager.getWebOffice("1",new DataCallWrapper<ResultModel<WebModel>>(caller,
                    DataNotifyEvent.ApiEventType.API_WEB_OFFICE, true, false) {
                @NonNull
                @Override
                public ResultData handleData(ResultModel<WebModel> data) {
                    return ResultData.createNew(data.getBody());
                }
            });
        }else {
            mAppRestManager.getWebOffice(menCode,"1",new DataCallWrapper<ResultModel<WebModel>>(caller,
                    DataNotifyEvent.ApiEventType.API_WEB_OFFICE, true, false) {
                @NonNull
                @Override
                public ResultData handleData(ResultModel<WebModel> data) {
                    return ResultData.createNew(data.getBody());
                }
            });
        }


    }
}
