/*
 * Loads the Wi-Fi password for WifiFragment. start obtains a MemberDataRepository once,
 * getWifiPassword asks it to load with this presenter passed in, and the OnApiSuccess method for
 * API_GET_WIFI forwards the WifiModel to the view.
 */
package hczx.hospital.patient.app.view.wifi;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.WifiModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

class WifiPresenterImpl extends BasePresenterClass implements WifiContract.Presenter {

    private MemberDataRepository mDoctorRepository;
    private WifiContract.View mView;

    WifiPresenterImpl(@NonNull WifiContract.View mView) {
        this.mView = Preconditions.checkNotNull(mView);
        // Registering here gives the fragment its presenter before its onResume calls it.
        this.mView.setPresenter(this);
    }


    @Override
    public void start() {
        super.start();
        // Created lazily and only once. Calling getWifiPassword before start would find the
        // repository null.
        if (null == mDoctorRepository) {
            mDoctorRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getWifiPassword() {
        mDoctorRepository.getWifiPassword(this);
    }

    /**
     * Passes the loaded model straight to the view's getFinish.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_WIFI)
    public void getSuccess(WifiModel wifiModel) {
        mView.getFinish(wifiModel);
    }
}
