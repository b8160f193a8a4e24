/*
 * Hosts the paper list screen. Once views exist, it reuses a restored list fragment or adds a new
 * one to the frame. It then builds a presenter around the fragment, which registers itself with
 * that fragment, and sets the toolbar title.
 */
package hczx.hospital.patient.app.view.mypaper;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_myquestion)

public class MyPaperActivity extends BaseAppCompatActivity {
    MyPaperContract.Presenter                 mPresenter;
    @AfterViews
    void initViews() {
        // Looking the fragment up first keeps a restored instance rather than adding a second one
        // on recreation.
        MyPaperFragment fragment = (MyPaperFragment) getSupportFragmentManager().findFragmentById(R.id.frame_my_question);
        if (fragment == null) {
            fragment = MyPaperFragment.newInstance();
            loadRootFragment(R.id.frame_my_question, fragment);
        }
        mPresenter = new MyPaperPresenterImpl(fragment);
        setupToolbarReturn(getResources().getString(R.string.my_question));
    }
}
