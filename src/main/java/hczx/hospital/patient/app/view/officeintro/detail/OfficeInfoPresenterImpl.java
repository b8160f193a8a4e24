/*
 * Minimal presenter for the office info screen that adds no behaviour of its own beyond the base
 * presenter class.
 */
package hczx.hospital.patient.app.view.officeintro.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class OfficeInfoPresenterImpl extends BasePresenterClass implements OfficeInfoContract.Presenter {

    OfficeInfoContract.View mView;

    OfficeInfoPresenterImpl(@NonNull OfficeInfoContract.View view) {
        // Rejects a null view, then registers itself with that view so the fragment has a
        // presenter before it resumes.
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

}
