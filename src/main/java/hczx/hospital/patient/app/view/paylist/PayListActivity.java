/*
 * Hosts the pay list screen. After the views are ready it reuses or creates the PayListFragment in
 * the content frame. It then builds the presenter with that fragment as its view and sets the
 * toolbar title. The menu item opens the user's own pay list activity.
 */
package hczx.hospital.patient.app.view.paylist;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_paylist)
@OptionsMenu(R.menu.menu_pay)
public class PayListActivity extends BaseAppCompatActivity {
    PayListContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // An existing fragment in the container is reused, for example after the activity is
        // recreated, so a second one is not added.
        PayListFragment fragment = (PayListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = PayListFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is created on every run, whether the fragment was found or just built.
        mPresenter = new PayListPresenterImpl(fragment);
        setupToolbarReturn(getString(R.string.pay_list_title_text));
    }

    @OptionsItem(R.id.info_pay_list)
    void changeInfo() {
        MyPayListActivity_.intent(this).start();
    }
}
