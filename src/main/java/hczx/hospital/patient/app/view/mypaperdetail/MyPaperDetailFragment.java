/*
 * Web view fragment for one paper, built with its URL as an argument. It loads that URL on every
 * resume and starts or stops its presenter with the lifecycle.
 */
package hczx.hospital.patient.app.view.mypaperdetail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_mypaper_detail)
public class MyPaperDetailFragment extends WebFragment implements MyPaperDetailContract.View {
    MyPaperDetailContract.Presenter mPresenter;

    public static MyPaperDetailFragment newUrlInstance(String url) {
        return MyPaperDetailFragment_.builder().url(url).build();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Loading here means each return to the screen restarts the page from the URL.
        webview.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyPaperDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
