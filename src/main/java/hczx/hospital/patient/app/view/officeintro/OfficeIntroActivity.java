/*
 * Hosts the guided office list screen: it registers itself with the app-wide activity list, sets a
 * back-arrow toolbar title, and places an office-intro fragment in the content frame. It then
 * binds that fragment to a presenter that loads the guide office data.
 */
package hczx.hospital.patient.app.view.officeintro;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.office.OfficeListContract;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * <p>function：导诊科室列表页面</p>
 */
@EActivity(R.layout.activity_office_list)
public class OfficeIntroActivity extends BaseAppCompatActivity {

    OfficeListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.office_list_title));
        // An existing fragment is reused after recreation, so a new one is built and loaded only
        // when the frame is empty.
        OfficeIntroFragment fragment =
                (OfficeIntroFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = OfficeIntroFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // Created on every initViews, including after recreation, so the current fragment always
        // gets a fresh presenter.
        mPresenter = new OfficeIntroPresenterImpl(fragment);
    }

}
