/*
 * Shows follow-up visits in a vertical RecyclerView whose adapter comes from the presenter, plus
 * an empty layout that the presenter toggles. On each resume it starts the presenter, subscribes
 * it to data events and requests the reviews. On pause it stops and unsubscribes the presenter, so
 * the list is loaded again whenever the screen returns to the foreground.
 */
package hczx.hospital.patient.app.view.myreview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 我的复诊
 */
@EFragment(R.layout.fragment_rv)
public class MyReviewFragment extends BaseFragment implements MyReviewContract.View {


    @ViewById(R.id.rv)
    RecyclerView rv;

    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    MyReviewContract.Presenter mPresenter;

    public static MyReviewFragment newInstance() {
        return MyReviewFragment_.builder().build();
    }


    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The first call creates the adapter, and the presenter's reply handler later writes into
        // this same instance.
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void empty(boolean isShow) {
        emptyLL.setVisibility(isShow ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must come first because it creates the repository that myReviews then uses.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.myReviews();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyReviewContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
