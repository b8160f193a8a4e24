/*
 * Fetches the hospital map URL for a given type from the member repository and hands it to the
 * view's getMap once the success event arrives.
 */
package hczx.hospital.patient.app.view.map.hospitalmap;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class HospitalMapPresenterImpl extends BasePresenterClass implements HospitalMapContract.Presenter{

    HospitalMapContract.View mView;

    private MemberDataRepository mRepository;

    /**
     * Attaches itself to the view.
     */
    public HospitalMapPresenterImpl(@NonNull HospitalMapContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is taken lazily with the view's context, so getHospitalMap fails on a
        // null repository if start has not run.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public void getHospitalMap(String type) {
        mRepository.getHospitalMap(this, type);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_HOSPITAL_MAP)
    public void getMapSuccess(WebModel data) {
        // The getData() value of the WebModel payload is used as the URL for the view to load.
        mView.getMap(data.getData());
    }
}
