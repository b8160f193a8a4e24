/*
 * Hosts the follow-up visit screen: it reuses a fragment already in the container or loads a new
 * one, builds the presenter around it and sets a toolbar with a back action.
 */
package hczx.hospital.patient.app.view.myreview;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 我的复诊
 */

@EActivity(R.layout.activity_myrevisit)
public class MyReviewActivity extends BaseAppCompatActivity {

    MyReviewContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MyReviewFragment fragment = (MyReviewFragment) getSupportFragmentManager().findFragmentById(R.id.frame_my_revisit);
        if (fragment == null) {
            fragment = MyReviewFragment.newInstance();
            loadRootFragment(R.id.frame_my_revisit, fragment);
        }

        // The presenter's constructor sets itself on the fragment, which wires the two together.
        mPresenter = new MyReviewPresenterImpl(fragment);

        setupToolbarReturn(getResources().getString(R.string.my_revisit));
    }
}
