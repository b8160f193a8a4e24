/*
 * Hosts the member-information screen. On view setup it registers itself in the app-wide activity
 * list. It then reuses the fragment already in the frame, or builds and loads a new one. Last, it
 * wires a presenter to that fragment and the member repository. The change-info menu item opens
 * the information-editing screen with whatever member model the presenter last received.
 */
package hczx.hospital.patient.app.view.myinformation;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * 用户信息
 */

@OptionsMenu(R.menu.menu_infor)
@EActivity(R.layout.activity_myinformation)
public class MyInformationActivity extends BaseAppCompatActivity {

    MyInformationFragment fragment;
    MyInformationContract.Presenter mPresenter;
    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        fragment = (MyInformationFragment) getSupportFragmentManager().findFragmentById(R.id.myinformation_frame);
        if (null == fragment) {
            fragment = MyInformationFragment_.builder().build();
            loadRootFragment(R.id.myinformation_frame, fragment);
        }
        // The presenter's constructor hands itself to the fragment through setPresenter, so the
        // fragment's onResume can use it.
        mPresenter = new MyInformationPresenterImpl(fragment, MemberDataRepository_.getInstance_(this));
        setupToolbarReturn(getString(R.string.title));
    }

    @OptionsItem(R.id.action_change_info)
    void changeInfo() {
        // getMemberInfoModel returns null until the first successful fetch, so the editor may
        // receive null.
        InformationAddActivity_.intent(this).memberInfoModel(mPresenter.getMemberInfoModel()).start();
    }
}
