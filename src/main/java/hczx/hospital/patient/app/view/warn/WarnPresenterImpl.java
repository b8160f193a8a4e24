/*
 * Links itself to the given view at construction: a null view throws, otherwise it calls
 * setPresenter so the view holds this presenter.
 */
package hczx.hospital.patient.app.view.warn;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class WarnPresenterImpl extends BasePresenterClass implements WarnContract.Presenter {
    WarnContract.View mView;
    WarnPresenterImpl(@NonNull WarnContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

}
