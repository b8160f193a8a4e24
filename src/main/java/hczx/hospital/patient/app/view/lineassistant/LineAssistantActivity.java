/*
 * Hosts the line assistant screen: it registers itself with SysApplication, sets the return
 * toolbar, reuses or loads the fragment in content_frame and wires a LineAssistantPresenterImpl to
 * it. A menu item opens the search line list, and cancelling login finishes the activity.
 */
package hczx.hospital.patient.app.view.lineassistant;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.searchlinelist.SearchLineListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EActivity(R.layout.activity_line_assistant)
@OptionsMenu(R.menu.menu_my_line)
public class LineAssistantActivity extends BaseAppCompatActivity {

    LineAssistantContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        initToolBar();
        LineAssistantFragment fragment = (LineAssistantFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (null == fragment) {
            fragment = LineAssistantFragment_.builder().build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter is rebuilt on each view setup and injects itself into the fragment through
        // setPresenter.
        mPresenter = new LineAssistantPresenterImpl(fragment);
    }

    /**
     * Overrides the base class hook so that this screen closes when the user cancels login.
     */
    @Override
    protected void onUserCanceledLogin() {
        finish();
    }

    @OptionsItem(R.id.menu_item_my_line)
    void openMyLinePage() {
        SearchLineListActivity_.intent(this).needBackToMainUser(false).start();
    }

    private void initToolBar() {
        setupToolbarReturn(getString(R.string.toolbar_sign_line_assistant));
    }
}
