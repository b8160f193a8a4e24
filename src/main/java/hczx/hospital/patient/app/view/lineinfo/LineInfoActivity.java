/*
 * Hosts the queue-detail screen: it reads the queue id from the launching intent and keeps it
 * across recreation. It makes sure one LineInfoFragment sits in content_frame, binds a new
 * LineInfoPresenterImpl to it, then sets the toolbar title.
 */
package hczx.hospital.patient.app.view.lineinfo;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_line_info)
public class LineInfoActivity extends BaseAppCompatActivity {

    //region ====向Fragment传入的数据===

    @Extra
    @InstanceState
    /**
     * 排队id
     */
    String queueId;

    //endregion

    //region === 其他 ===

    LineInfoContract.Presenter mPresenter;

    //endregion

    //region ===== Lifecycle events ===

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        // Looks up an existing fragment first, so after recreation the restored fragment is reused
        // instead of a second one being added; only a fresh start builds one carrying queueId.
        LineInfoFragment lineInfoFragment = (LineInfoFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (lineInfoFragment == null) {
            // Create the fragment
            lineInfoFragment = LineInfoFragment_.builder()
                    .queueId(queueId)
                    .build();
            loadRootFragment(R.id.content_frame, lineInfoFragment);

        }
        // The presenter's constructor calls setPresenter on the fragment, so this must run before
        // the fragment resumes and starts using mPresenter.
        mPresenter = new LineInfoPresenterImpl(lineInfoFragment);
        setupToolbarReturn(getString(R.string.my_list_details));
    }

    //endregion

}
