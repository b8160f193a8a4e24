/*
 * Presenter for the notice detail that holds its view, registers itself with that view on
 * construction, and fetches the shared member repository lazily the first time start runs.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;

public class NoticeSystemDetailPresenterImpl extends BasePresenterClass implements NoticeSystemDetailContract.Presenter {

    NoticeSystemDetailContract.View mView;
    MemberDataRepository mRepository;

    NoticeSystemDetailPresenterImpl(@NonNull NoticeSystemDetailContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // Looked up once and kept across later start calls that follow each pause.
        if (mRepository == null){
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }
}
