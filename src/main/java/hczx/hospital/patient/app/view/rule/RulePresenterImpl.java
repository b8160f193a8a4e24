/*
 * Binds a presenter to the terms view: the constructor rejects a null view through checkNotNull
 * and registers itself on it, and all other behaviour comes from BasePresenterClass.
 */
package hczx.hospital.patient.app.view.rule;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

class RulePresenterImpl extends BasePresenterClass implements RuleContract.Presenter {

    private RuleContract.View mView;

    RulePresenterImpl(@NonNull RuleContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
