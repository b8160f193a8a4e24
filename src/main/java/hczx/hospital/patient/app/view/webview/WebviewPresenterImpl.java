/*
 * Presenter for the web page screen, with no logic of its own. Its constructor rejects a null view
 * and registers itself on it through setPresenter.
 */
package hczx.hospital.patient.app.view.webview;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class WebviewPresenterImpl extends BasePresenterClass implements WebviewContract.Presenter{

    WebviewContract.View mView;


    WebviewPresenterImpl(@NonNull WebviewContract.View view) {
        this. mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }


}
