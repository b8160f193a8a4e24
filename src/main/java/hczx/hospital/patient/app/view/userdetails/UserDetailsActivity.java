/*
 * Shows a user's details screen by hosting one fragment in R.id.user_frame. It reuses a fragment
 * the manager already holds, as after recreation, or builds one from the userId and type extras,
 * then pairs it with a new presenter.
 */
package hczx.hospital.patient.app.view.userdetails;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_user_details)
public class UserDetailsActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String userId;

    @Extra
    @InstanceState
    String type;

    UserDetailsContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        UserDetailsFragment fragment = (UserDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.user_frame);
        if (fragment == null) {
            fragment = UserDetailsFragment_.builder().type(type).userId(userId).build();
            loadRootFragment(R.id.user_frame, fragment);
        }
        setupToolbarReturn(getString(R.string.user_title));

        // Runs for reused fragments too, because the constructor hands itself to the fragment
        // through setPresenter.
        mPresenter = new UserDetailsPresenterImpl(fragment);
    }
}
