/*
 * A presenter for the photo screen with no behaviour of its own beyond the base class. It only
 * binds itself to its view.
 */
package hczx.hospital.patient.app.view.photo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class PhotoPresenterImpl extends BasePresenterClass implements PhotoContract.Presenter {

  PhotoContract.View mView;

  PhotoPresenterImpl(@NonNull PhotoContract.View view) {
    // A null view makes checkNotNull throw. Otherwise the presenter registers itself with the
    // view.
    mView = Preconditions.checkNotNull(view);
    mView.setPresenter(this);
  }
}
