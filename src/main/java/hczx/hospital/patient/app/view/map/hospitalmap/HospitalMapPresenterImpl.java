package hczx.hospital.patient.app.view.map.hospitalmap;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class HospitalMapPresenterImpl extends BasePresenterClass implements HospitalMapContract.Presenter{

    HospitalMapContract.View mView;

    /**
     * Attaches itself to the view. It has no other behavior.
     */
    public HospitalMapPresenterImpl(@NonNull HospitalMapContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
