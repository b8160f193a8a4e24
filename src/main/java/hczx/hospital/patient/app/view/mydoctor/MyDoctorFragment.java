/*
 * Shows the member's doctors in a vertical RecyclerView whose adapter comes from the presenter,
 * and carries out the presenter's requests to open a chat or a doctor's web page. The presenter
 * must be attached through setPresenter before the views are built, since both initViews and
 * onResume dereference it. Data events and the presenter are started in onResume and stopped in
 * onPause.
 */
package hczx.hospital.patient.app.view.mydoctor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorsModel;
import hczx.hospital.patient.app.util.Once;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.web.WebActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_my_doctor)
public class MyDoctorFragment extends BaseFragment implements MyDoctorContract.View {

    @ViewById(R.id.my_doctor_list_view)
    RecyclerView lv_my_doctor;
    @ViewById(R.id.my_doctor)
    LinearLayout my_doctor;

    private MyDoctorContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        lv_my_doctor.setLayoutManager(new LinearLayoutManager(getContext()));
        lv_my_doctor.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void ask(String loginName) {
        // Starts the chat screen with the doctor's login name as the targetId extra, then finishes
        // the host activity so it is removed from the back stack.
        Intent intent = new Intent(mActivity, ChattingFragment.class);
        intent.putExtra("targetId", loginName);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        Once.host(this).run("getMyDoctorList", () ->mPresenter.getMyDoctors());
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MyDoctorContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setBack(DoctorsModel dataModel) {
    }

    @Override
    public void openWebView(String data, String name) {
        // Opens the doctor page from the page data and the doctor's name supplied by the
        // presenter.
        startActivity(WebActivity.createIntent(mActivity, data, name));
    }
}
