/*
 * Shows one paper. The title and URL extras, also kept in saved state, become the toolbar title
 * and the web fragment's URL. A presenter is then bound to the fragment.
 */
package hczx.hospital.patient.app.view.mypaperdetail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_mypaper_detail)
public class MyPaperDetailActivity extends BaseAppCompatActivity {
    @Extra
    @InstanceState
    String title;
    @Extra
    @InstanceState
    String url;
    MyPaperDetailContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        MyPaperDetailFragment fragment = (MyPaperDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The URL reaches the fragment only when the fragment is first created; a restored
        // fragment keeps its own argument.
        if (fragment == null) {
            fragment = MyPaperDetailFragment.newUrlInstance(url);
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new MyPaperDetailPresenterImpl(fragment);
        setupToolbarReturn(title);

    }

}
