/*
 * Minimal presenter for the paper detail screen; its constructor only checks the view is non-null
 * and registers itself as that view's presenter.
 */
package hczx.hospital.patient.app.view.mypaperdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class MyPaperDetailPresenterImpl extends BasePresenterClass implements MyPaperDetailContract.Presenter {
    MyPaperDetailContract.View mView;

    MyPaperDetailPresenterImpl(@NonNull MyPaperDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

}
