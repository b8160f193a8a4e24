/*
 * Displays a Wi-Fi password. Each time it resumes, it starts its presenter, subscribes to data
 * events and requests the password. The loaded model comes back through getFinish into
 * password_tv.
 */
package hczx.hospital.patient.app.view.wifi;

import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.WifiModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_wifi)
public class WifiFragment extends BaseFragment implements WifiContract.View {

    WifiContract.Presenter mPresenter;


    @ViewById(R.id.password_tv)
    TextView passwordTv;


    @AfterViews
    void initViews() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Must run before getWifiPassword, because start creates the repository that the request
        // uses.
        mPresenter.start();
        // Subscribes before requesting, so the response has a receiver.
        mPresenter.startReceiveDataEvent();
        mPresenter.getWifiPassword();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        // Pairs with startReceiveDataEvent in onResume.
        mPresenter.stopReceiveDataEvent();
    }


    @Override
    public void setPresenter(WifiContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(WifiModel wifiModel) {
        // Shows the password exactly as the model holds it.
        passwordTv.setText(wifiModel.getPassword());
    }
}
