/*
 * Pairs the splash view with a presenter that keeps no state and adds no logic beyond the
 * inherited BasePresenterClass.
 */
package hczx.hospital.patient.app.view.splash;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

/**
 * Presenter of the splash screen. The fragment itself moves on to the welcome pages, so the
 * presenter only binds itself to its view.
 */
class SplashPresenterImpl extends BasePresenterClass implements SplashContract.Presenter {

    private SplashContract.View mView;

    SplashPresenterImpl(@NonNull SplashContract.View view) {
        // A null view fails here with NullPointerException, before setPresenter could be called on
        // it.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
