/*
 * Registers itself with the help-page view on construction, and in start() fetches the member
 * repository from the view's context once, keeping it for later starts; it makes no requests
 * itself.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class MyMedVisitingCardWebPresenterImpl extends BasePresenterClass implements MyMedVisitingCardWebContract.Presenter {

    MyMedVisitingCardWebContract.View mView;
    private MemberDataRepository mRepository;

    /**
     * Fails fast on a null view before calling setPresenter on it.
     */
    MyMedVisitingCardWebPresenterImpl(@NonNull MyMedVisitingCardWebContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

}
