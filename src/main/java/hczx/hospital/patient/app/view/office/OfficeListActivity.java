/*
 * Hosts the office list screen. Once views are bound, it registers with SysApplication's instance,
 * reuses or creates the fragment in content_frame, and attaches an OfficeListPresenterImpl to it.
 * It then calls setupToolbarReturn with the office list title. Its options menu item opens the
 * registration list.
 */
package hczx.hospital.patient.app.view.office;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_office_list)
@OptionsMenu(R.menu.menu_my_register)
public class OfficeListActivity extends BaseAppCompatActivity {

    OfficeListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        OfficeListFragment officeListFragment = (OfficeListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (officeListFragment == null) {
            officeListFragment = OfficeListFragment_.builder().build();
            loadRootFragment(R.id.content_frame, officeListFragment);
        }
        // The presenter constructor calls setPresenter on the fragment, and the fragment needs
        // that before its onResume uses mPresenter.
        mPresenter = new OfficeListPresenterImpl(officeListFragment);
        setupToolbarReturn(getString(R.string.office_list_title));
    }


    @OptionsItem(R.id.open_my_register)
    void openMyRegister() {
        RegistrationListActivity_.intent(this).needBackToMainUser(false).start();
    }
}
