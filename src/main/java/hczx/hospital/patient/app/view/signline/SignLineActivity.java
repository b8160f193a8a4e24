/*
 * Shows the waiting-queue screen for one registration, which arrives as an extra and is kept
 * across recreation. On view setup it sets the toolbar and registers with the app-wide activity
 * list. It reuses or builds the fragment with the same registration and connects a presenter to
 * it. The refresh menu item asks the presenter to reload the queue for that registration's code.
 */
package hczx.hospital.patient.app.view.signline;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * 候诊排队界面
 */
@EActivity(R.layout.activity_sign_line)
@OptionsMenu(R.menu.menu_refresh)
public class SignLineActivity extends BaseAppCompatActivity {

    SignLineContract.Presenter mPresenter;

    @Extra
    @InstanceState  //保存选中的挂号患者
    TodayMenCodeModel mMenCodeModel;

    @AfterViews
    void initViews() {
        initToolBar();
        SysApplication.getInstance().addActivity(this);
        SignLineFragment fragment = (SignLineFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = SignLineFragment_.builder()
                    .mTodayMenCodeModel(mMenCodeModel)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is attached on every setup, also to a fragment restored by the fragment
        // manager, because the presenter constructor calls setPresenter.
        mPresenter = new SignLinePresenterImpl(fragment);
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_sign_line_text));
    }

    @OptionsItem(R.id.action_refresh)
    public void onRefreshClick() {
        mPresenter.getLineDoctorList(mMenCodeModel.getMenCode());
    }
}
