/*
 * Lists the details of the queue the patient is about to join and sends the join request on
 * confirm. The host activity supplies the queue models through initAdapterData before the views
 * are built. initViews then attaches the presenter's adapter and has the presenter fill it. A
 * click sends the request for mMenCodeModel. A success is shown as a dialog that cannot be
 * dismissed any other way; its button leads to the queue list and closes this screen. Data events
 * and the presenter are started in onResume and stopped in onPause.
 */
package hczx.hospital.patient.app.view.startlineinfo;

import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorQueueModel;
import hczx.hospital.patient.app.data.models.QueueModel;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.view.searchlinelist.SearchLineListActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * A simple {@link Fragment} subclass.
 */
@EFragment(R.layout.fragment_sign_line_info)
public class StartLineInfoFragment extends BaseFragment implements StartLineInfoContract.View {

    private StartLineInfoContract.Presenter mPresenter;

    /**
     * These two models are not saved across recreation, so the host must call initAdapterData
     * every time it creates or reuses this fragment.
     */
    private DoctorQueueModel mDoctorQueueModel;
    private QueueModel mQueueModel;

    @FragmentArg
    @InstanceState
    TodayMenCodeModel mMenCodeModel;

    @ViewById(R.id.sign_line_info_list)
    ListView mListView;

    public StartLineInfoFragment() {
        // Required empty public constructor
    }

    @AfterViews
    void initViews() {
        // getAdapter must run before initData: initData writes to the presenter's adapter field,
        // which only getAdapter creates.
        mListView.setAdapter(mPresenter.getAdapter());
        mPresenter.initData(mQueueModel, mDoctorQueueModel);
    }

    public void initAdapterData(QueueModel queueModel, DoctorQueueModel doctorQueueModel) {
        mDoctorQueueModel = doctorQueueModel;
        mQueueModel = queueModel;
    }

    @Click(R.id.confirm_line_btn)
    void onConfirmClick() {
        // Relies on onResume having already run presenter.start(), which creates the repository
        // that the request uses.
        mPresenter.startQueueRequest(mMenCodeModel);
    }

    @Override
    public void showDialog(@StringRes int stringId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.sign_line_notice);
        builder.setMessage(stringId);
        // Not cancelable, so the only way out is the confirm button, which always leaves this
        // screen for the queue list.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.sign_line_confirm, (dialog, which) -> {
            dialog.dismiss();
            SearchLineListActivity_.intent(this).start();
            mActivity.finish();
        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event delivery starts before start(), and onPause stops both, so responses are only
        // handled while the fragment is in the foreground.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(StartLineInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
