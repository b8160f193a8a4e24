/*
 * Shows a searchable, paged list for user type "2", backed by the presenter's nurse adapter. The
 * first time it becomes visible it loads from offset zero. Reaching the end asks for the next page
 * by item count, and a search with changed text restarts at offset zero. update resets the loading
 * footer after each result.
 */
package hczx.hospital.patient.app.view.doctor;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.util.InputMethodUtils;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.util.Once;
import hczx.hospital.patient.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_nurse_list)
public class NurseListFragment extends BaseFragment implements PullRefreshRecyclerView.LoadingListener{
    @ViewById(R.id.doctor_list_view)
    PullRefreshRecyclerView mRecyclerView;
    /**
     * Last searched keyword, kept across state saving so that refresh and load-more repeat the
     * same query.
     */
    @InstanceState
    String mKeyword = "";
    @ViewById(R.id.et_doctor_search)
    EditText searchEt;

    DoctorContract.Presenter mPresenter;

    @EditorAction(R.id.et_doctor_search)
    void searchDoctor(){
        // Unchanged trimmed text sends no request; the keyboard is closed either way.
        if (!TextUtils.equals(mKeyword, searchEt.getText().toString().trim())) {
            mKeyword = searchEt.getText().toString().trim();
            mPresenter.getDoctorList(mKeyword,0,"2");
        }
        //关闭点击收缩键盘
        InputMethodUtils.hide(mActivity);
    }

    @AfterViews
    void initViews() {
        // Only load-more is used; pull-to-refresh is off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // The presenter must already be set, because the nurse adapter comes from it.
        mRecyclerView.setAdapter(mPresenter.getNurseAdapter());
        LayoutUtils.hideSoftInput(mActivity);
    }

    @Click(R.id.btn_doctor_search)
    void search() {
        searchDoctor();
    }

    @Override
        public void onSupportVisible() {
        super.onSupportVisible();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The first load runs only once for this fragment under this key. Later visibility only
        // restarts the presenter and re-subscribes to data events.
        Once.host(this).run("showDoctorList", new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    public void setPresenter(DoctorContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void onRefresh() {
        mPresenter.getDoctorList(mKeyword,0,"2");
    }

    @Override
    public void onLoadMore() {
        // The item count is used as the offset. The presenter maps it to page offset / 20 + 1, so
        // 40 items request page 3.
        mPresenter.getDoctorList(mKeyword, mRecyclerView.getAdapter().getItemCount(),"2");
    }

    /**
     * canLoadMore is false after an empty page, which puts the list into its no-more state.
     */
    public void update(boolean canLoadMore) {
        mRecyclerView.reset();
        mRecyclerView.setNoMore(!canLoadMore);
    }
}
