/*
 * Mirrors the hospital-map presenter for the office map: getOfficeMap asks the member repository
 * for the page of the given type, and the API_OFFICE_MAP success handler passes the returned URL
 * to the view.
 */
package hczx.hospital.patient.app.view.map.officemap;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.WebModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class OfficeMapPresenterImpl extends BasePresenterClass implements OfficeMapContract.Presenter {


    OfficeMapContract.View mView;

    private MemberDataRepository mRepository;

    public OfficeMapPresenterImpl(@NonNull OfficeMapContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


    @Override
    public void start() {
        super.start();
        // The repository is created once, on the first start, so calling getOfficeMap before that
        // would hit a null repository.
        if (mRepository == null) {
            mRepository =  MemberDataRepository_.getInstance_(mView.getContext());
        }
    }


    @Override
    public void getOfficeMap(String type){
        mRepository.getOfficeMap(this,type);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_OFFICE_MAP)
    public void saveSuccess(WebModel data){
        String url = data.getData();
        mView.getMap(url);
    }

}
