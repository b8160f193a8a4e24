/*
 * Shows a web page, a posted form or inline HTML in a WebviewFragment placed in content_frame,
 * passing the launch extras on to it. The extras are also kept as instance state, so they survive
 * recreation. The fragment gets a presenter each time, the toolbar is set up from the title, and
 * the back key goes back through the page history before it closes the activity.
 */
package hczx.hospital.patient.app.view.webview;

import android.view.View;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class WebviewActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String url;

    @Extra
    @InstanceState
    String param;

    @Extra
    @InstanceState
    String title;

    @Extra
    @InstanceState
    boolean needHtmlTitle;

    @Extra
    @InstanceState
    String html;


    WebviewContract.Presenter mPresenter;

    private WebviewFragment fragment;

    @AfterViews
    void initViews(){
        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids stacking a second copy.
        fragment = (WebviewFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = WebviewFragment_.builder().url(url).html(html).param(param).needHtmlTitle(needHtmlTitle).build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new WebviewPresenterImpl(fragment);
        // For example, with title null and needHtmlTitle false the toolbar is hidden. Any non-null
        // title, or needHtmlTitle true, shows a toolbar with a back action.
        if (title == null && !needHtmlTitle) {
            toolbar().setVisibility(View.GONE);
        } else {
            setupToolbarReturn(title);
        }
    }

    @Override
    public void onBackPressedSupport() {
        fragment.back();
    }
}
