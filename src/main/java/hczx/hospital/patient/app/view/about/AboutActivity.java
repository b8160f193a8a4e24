/*
 * Hosts the about screen. Once views are bound, it registers the activity with the application
 * singleton, reuses or creates the about fragment in its frame, pairs a presenter with that
 * fragment, and sets up a toolbar with a back action and the about title.
 */
package hczx.hospital.patient.app.view.about;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_about)
public class AboutActivity extends BaseAppCompatActivity {

    AboutContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);

        // After the activity is recreated, the fragment manager may already hold the fragment, so
        // only a missing one is built and loaded, which avoids a second copy.
        AboutFragment aboutFragment = (AboutFragment) getSupportFragmentManager().findFragmentById(R.id.about_frame);
        if (aboutFragment == null) {
            aboutFragment = AboutFragment_.builder().build();
            loadRootFragment(R.id.about_frame, aboutFragment);
        }

        // The presenter's constructor calls setPresenter on the fragment, so this line is what
        // gives the fragment its presenter.
        mPresenter = new AboutPresenterImpl(aboutFragment);

		setupToolbarReturn(getString(R.string.about_title));
    }

}
