/*
 * Hosts the queue search screen. It registers itself with the app-wide activity list, sets a
 * toolbar with a return button, and places a search fragment in the content frame, reusing one the
 * fragment manager already holds. It then builds the presenter around that fragment, and the
 * presenter's constructor hands itself back to the fragment.
 */
package hczx.hospital.patient.app.view.searchlinelist;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

/**
 * 查询排队界面
 */

@EActivity(R.layout.activity_search_line_list)
public class SearchLineListActivity extends BaseAppCompatActivity {

    SearchLineListContract.Presenter mPresenter;

    /**
     * Filled from the launching intent's extra and kept in saved instance state, so the value
     * survives the activity being recreated.
     */
    @InstanceState
    @Extra
    boolean needBackToMainUser = false;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        initToolBar();

        SearchLineListFragment fragment =
                (SearchLineListFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // A fragment is only created when none is attached yet, so recreation does not stack a
        // second copy.
        if(fragment == null) {
            fragment = SearchLineListFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // The fragment's view setup reads the presenter's adapter, so the presenter must be
        // attached to the fragment before those views are bound.
        mPresenter = new SearchLineListPresenterImpl(fragment);

    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_search_line_list));
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // After the normal back handling, opens the main screen on its user tab only when this
        // screen was launched with the flag set.
        if(needBackToMainUser) MainActivity_.intent(this).selectTabIndex(MainActivity.USER).start();
    }
}
