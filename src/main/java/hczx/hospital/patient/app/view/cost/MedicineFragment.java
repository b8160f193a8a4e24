/*
 * Paged, searchable list of medicine costs that mirrors the check list but requests type "1".
 * getData sends the current search text and page to the presenter. A search, the keyboard action
 * and onResume first reset the page to 1, while load-more increments it. update, called by
 * CostFragment with each result, rebuilds or extends the list and sets the empty and no-more
 * indicators.
 */
package hczx.hospital.patient.app.view.cost;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.CostsModel;
import hczx.hospital.patient.app.data.models.StdModel;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.view.adapter.MedicineCostAdapter;
import hczx.hospital.patient.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.ViewById;

/**
 * A simple {@link Fragment} subclass.
 */
@EFragment(R.layout.fragment_medicine)
public class MedicineFragment extends BaseFragment {
    @ViewById(R.id.search_registration_et)
    EditText etSearch;

    @ViewById(R.id.cost_medicine_lv)
    PullRefreshRecyclerView recyclerView;
    private MedicineCostAdapter adapter;
    CostContract.Presenter mPresenter;
    /**
     * Pages are numbered from 1 and sent to the presenter as decimal strings.
     */
    private int page = 1;
    /**
     * Holds every loaded page in order; the adapter is given this same list.
     */
    private List<StdModel> mList = Lists.newArrayList();
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    @AfterViews
    void initViews() {
        adapter = new MedicineCostAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecoration(mActivity));
        recyclerView.setPullRefreshEnabled(false); //关闭下拉
        recyclerView.setLoadingMoreEnabled(true);//开启上拉
        recyclerView.setLoadingListener(new PullRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

                // Incremented before the request, so the first load-more after page 1 asks for
                // "2".
                page++;
                getData();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @EditorAction(R.id.search_registration_et)
    void searchInput() {
        search();
    }


    @Click(R.id.search_iv)
    void search() {
        page = 1;
        getData();
        // The keyboard is hidden after the request is sent.
        LayoutUtils.hideSoftInput(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 with the current search text.
        page = 1;
        getData();
    }

    public void getData() {
        // "1" makes the presenter route the result to getCheckMedicineSuccess, which calls update
        // on this list.
        mPresenter.getCheckCost("1", etSearch.getText().toString(), "" + page);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setPresenter(CostContract.Presenter p) {
        mPresenter = p;
    }

    /**
     * The page at response time picks the branch. For example, page 1 with 0 items shows the empty
     * view, while page 2 with 0 items marks no more and toasts once.
     */
    public void update(CostsModel costsModel) {
        if (page == 1) {
            mList.clear();
            emptyLL.setVisibility(costsModel.getList().size() == 0 ? View.VISIBLE : View.GONE);
            recyclerView.setNoMore(false);
            hasToast = false;
        } else {
            recyclerView.setNoMore(costsModel.getList().size() == 0);
            if (costsModel.getList().size() == 0 && !hasToast) {
                Toast.makeText(mActivity, "没有更多内容了", Toast.LENGTH_SHORT).show();
                hasToast = true;
            }
        }
        mList.addAll(costsModel.getList());
        adapter.setDataSource(mList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the "no more content" toast to once per search; a page-1 result resets it.
     */
    private boolean hasToast;
}
