/*
 * Shows the hospital map in the inherited WebView. On each resume the presenter is subscribed and
 * asked for the map, and its answer arrives in getMap as the page address to load.
 */
package hczx.hospital.patient.app.view.map.hospitalmap;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.EFragment;

/**
 * The hospital map tab of MapActivity, beside the office map: the map page shown in the WebView.
 */
@EFragment(R.layout.fragment_web)
public class HospitalMapFragment extends WebFragment implements HospitalMapContract.View {

    HospitalMapContract.Presenter mPresenter;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Both tabs share the activity toolbar, so the title is set whenever this tab shows.
        this.mActivity.setToolbarTitle(R.string.hospitalmap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received before the request goes out, so the reply is not missed.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // The map is requested again on every resume, with the same type the office map sends.
        mPresenter.getHospitalMap("1");
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(HospitalMapContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Shows the map page at this address.
     */
    @Override
    public void getMap(String url) {
        // Replaces whatever page was showing, so each resume reloads the map.
        webview.loadUrl(url);
    }
}
