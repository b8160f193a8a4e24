/*
 * Shows the evaluations in a vertical RecyclerView fed by the presenter's adapter, with an
 * empty-state layout that the presenter toggles. The presenter arrives through setPresenter before
 * the views are bound, and the fragment drives it from resume and pause.
 */
package hczx.hospital.patient.app.view.doctoreva;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_rv)
public class DoctorEvaluationFragment extends BaseFragment implements
        DoctorEvaluationContract.View{
    DoctorEvaluationContract.Presenter mPresenter;

    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    @AfterViews
    void initViews(){
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs mPresenter already set. getAdapter creates the adapter here, and getSuccess later
        // fills it.
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void empty(boolean show) {
        emptyLL.setVisibility(show?View.VISIBLE:View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must come before getMyEva, because start is where the presenter obtains the
        // repository that getMyEva calls.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getMyEva();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(DoctorEvaluationContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

}
