/*
 * Declares what the splash screen's view and presenter must provide to each other; the presenter
 * side adds nothing beyond BasePresenter.
 */
package hczx.hospital.patient.app.view.splash;

import android.content.Context;

import hczx.hospital.patient.app.base.BasePresenter;
import hczx.hospital.patient.app.base.BaseView;

public interface SplashContract {

    interface View extends BaseView<SplashContract.Presenter> {
        Context getContext();

        void showLogin();

        void showTutorial();

        void showForbid();// 停用

        /**
         * Takes the address of a newer package to download; the fragment shown here only closes
         * the screen.
         */
        void showVersionLow(String apkUrl);

        void finishActivity();
    }

    interface Presenter extends BasePresenter {

    }
}
