/*
 * Shows the office map in the inherited web view. On every resume it subscribes to data events,
 * starts the presenter and requests the map for type "1", then loads the URL that comes back
 * through getMap. The back key and the close menu item both leave through the activity.
 */
package hczx.hospital.patient.app.view.map.officemap;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@EFragment(R.layout.fragment_web)
@OptionsMenu(R.menu.menu_close)
public class OfficeMapFragment extends WebFragment implements OfficeMapContract.View {

    OfficeMapContract.Presenter mPresenter;
    private String type = "1";


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        this.mActivity.setToolbarTitle(R.string.officemap);
    }

    @OptionsItem(R.id.action_close)
    void close() {
        mActivity.finish();
    }

    /**
     * MapActivity calls this for the back key, and web history is used up first, one page per
     * press.
     */
    public void back() {
        if (webview.canGoBack())
            webview.goBack();
        else
            mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start must come before getOfficeMap, because getOfficeMap uses the repository that start
        // creates.
        mPresenter.start();
        mPresenter.getOfficeMap(type);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(OfficeMapContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getMap(String url) {
        webview.loadUrl(url);
    }
}
