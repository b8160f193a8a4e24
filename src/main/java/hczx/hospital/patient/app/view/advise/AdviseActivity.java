/*
 * Hosts the feedback screen: finds or loads the feedback fragment, binds a new presenter to it,
 * and sets a toolbar with a return action.
 */
package hczx.hospital.patient.app.view.advise;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 *Describe:意见反馈
 */
@EActivity(R.layout.activity_advise)
public class AdviseActivity extends BaseAppCompatActivity {

    AdviseContract.Presenter mPresenter;

    @AfterViews
    void initViews(){

        AdviseFragment fragment = (AdviseFragment) getSupportFragmentManager().findFragmentById(R.id.advise_frame);
        if(fragment == null){
            fragment = AdviseFragment.newInstance();
            loadRootFragment(R.id.advise_frame,fragment);
        }

        // The presenter's constructor hands itself to the fragment, so this line also sets the
        // fragment's presenter.
        mPresenter = new AdvisePresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.main_action_bar));
    }
}
