/*
 * Presenter for the news view: the constructor rejects a null view through Preconditions and
 * registers itself with that view through setPresenter, adding no other behaviour to
 * BasePresenterClass.
 */
package hczx.hospital.patient.app.view.newsinfor;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

class NewsInforPresenterImpl extends BasePresenterClass implements NewsInforContract.Presenter {

    private NewsInforContract.View mView;

    NewsInforPresenterImpl(@NonNull NewsInforContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
