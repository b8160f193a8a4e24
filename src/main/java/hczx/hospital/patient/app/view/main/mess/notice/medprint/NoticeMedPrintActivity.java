/*
 * Hosts the medical-record print notice screen, reusing the fragment already in content_frame or
 * loading a new one, then attaching a fresh presenter.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medprint;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common)
public class NoticeMedPrintActivity extends BaseAppCompatActivity {

    NoticeMedPrintContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        NoticeMedPrintFragment fragment = (NoticeMedPrintFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null){
            fragment = NoticeMedPrintFragment_.builder().build();
            loadRootFragment(R.id.content_frame,fragment);
        }
        // The presenter constructor calls setPresenter on the fragment, so no separate assignment
        // is needed.
        mPresenter = new NoticeMedPrintPresenterImpl(fragment);
        setupToolbarReturn("病案打印消息");
    }
}
