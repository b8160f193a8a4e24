/*
 * Ties itself to a view at construction by storing it and handing itself back through
 * setPresenter; its own body adds nothing else.
 */
package hczx.hospital.patient.app.view.listdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class ListDetailPresenterImpl extends BasePresenterClass implements ListDetailContract.Presenter {

    ListDetailContract.View mView;

    ListDetailPresenterImpl(@NonNull ListDetailContract.View view){
        // A null view fails here with a NullPointerException, before setPresenter is called.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
