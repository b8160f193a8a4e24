/*
 * Shows papers in a vertical RecyclerView whose adapter comes from the presenter, plus an
 * empty-state layout the presenter toggles. The presenter is injected through setPresenter. It is
 * started and asked to reload on every resume and stopped on pause.
 */
package hczx.hospital.patient.app.view.mypaper;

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
public class MyPaperFragment extends BaseFragment implements MyPaperContract.View {
    MyPaperContract.Presenter mPresenter;
    @ViewById(R.id.rv)
    RecyclerView              rv;
    @ViewById(R.id.ll_empty)
    LinearLayout              emptyLL;

    public static MyPaperFragment newInstance(){
        return MyPaperFragment_.builder().build();
    }
    @AfterViews
    void initViews() {
        // Needs setPresenter to have run before the views are built, since the adapter is read
        // from mPresenter here.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void empty(boolean isShow) {
        emptyLL.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // start() must come before myPapers(), because the presenter only obtains its repository
        // in start().
        mPresenter.myPapers();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyPaperContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
