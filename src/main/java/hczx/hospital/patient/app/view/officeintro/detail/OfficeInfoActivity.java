/*
 * Shows one office's introduction page: it receives a name and a URL as extras, kept across
 * recreation, and places a web fragment for that URL in the content frame. The toolbar title is
 * the name followed by a fixed suffix.
 */
package hczx.hospital.patient.app.view.officeintro.detail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class OfficeInfoActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String name;
    @Extra
    @InstanceState
    String url;

    OfficeInfoContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        OfficeInfoFragment fragment =
                (OfficeInfoFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Only a new fragment gets the URL argument; a reused fragment keeps the one it was built
        // with.
        if (fragment == null) {
            fragment = OfficeInfoFragment_.builder()
                    .url(url)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // The presenter binds itself to the fragment in its constructor, so no explicit
        // setPresenter call is needed here.
        mPresenter = new OfficeInfoPresenterImpl(fragment);
        // The suffix is appended as is, so a name of 内科 gives the title 内科科室介绍.
        setupToolbarReturn(name + "科室介绍");
    }

}
