/*
 * Hosts the registration list screen. Once views are bound, it adds itself to the app-wide
 * activity list and sets the toolbar title. It then reuses or creates the list fragment, passing
 * the card name and number extras, and attaches a presenter to that fragment. Back navigation
 * either returns to the main screen's user tab or just finishes, depending on an extra, and the
 * refresh menu item hands off to the fragment.
 */
package hczx.hospital.patient.app.view.registrationlist;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 * 挂号结果及查询
 */
@EActivity(R.layout.activity_registration_list)
@OptionsMenu(R.menu.menu_window)
public class RegistrationListActivity extends BaseAppCompatActivity {

    RegistrationListContract.Presenter mPresenter;
    RegistrationListFragment fragment;

    @Extra
    @InstanceState
    String cardNameTv;

    @Extra
    @InstanceState
    String cardNoTv;

    @Extra
    @InstanceState
    boolean needBackToMainUser = false;

    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);

        setupToolbarReturn(getString(R.string.toolbar_my_registration_text));

        // The existing fragment is looked up first, so recreating the activity reuses the one the
        // fragment manager restored instead of adding a second copy.
        fragment = (RegistrationListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (fragment == null) {

            fragment = RegistrationListFragment_.builder()
                    .cardNameTv(cardNameTv)
                    .cardNoTv(cardNoTv)
                    .build();

            loadRootFragment(R.id.content_frame, fragment);

        }
        // The presenter must come after the fragment, because its constructor calls setPresenter
        // on that fragment; a restored fragment gets a new presenter on each initViews run.
        mPresenter = new RegistrationListPresenterImpl(fragment);

    }

    @Override
    protected void onUserCanceledLogin() {
        super.onUserCanceledLogin();
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // With FLAG_ACTIVITY_CLEAR_TOP, a main activity already in the task is brought forward on
        // the user tab and everything above it is removed.
        if (needBackToMainUser) {
            MainActivity_.intent(this).selectTabIndex(MainActivity.USER).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
        } else {
            finish();
        }
    }

    @OptionsItem(R.id.refresh)
    void refresh(){
        fragment.refresh();
    }
}
