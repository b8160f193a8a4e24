/*
 * Web-page fragment that asks its presenter for the imaging page on every resume and loads the
 * returned web address into the inherited webview.
 */
package hczx.hospital.patient.app.view.myimage;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.StationModel;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_myimage)
public class MyImageFragment extends WebFragment implements MyImageContract.View{

    MyImageContract.Presenter mPresenter;

    @Override
    public void onResume() {
        super.onResume();
        // start must come before getImage, because start is where the presenter obtains the
        // repository that getImage uses.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getImage();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyImageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(StationModel result) {
        webview.loadUrl(result.getWebpage());
    }

}
