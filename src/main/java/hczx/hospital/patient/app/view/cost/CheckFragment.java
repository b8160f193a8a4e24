/*
 * Paged, searchable list of check costs. A search, the keyboard action and onResume reset the page
 * to 1 and ask the presenter for type "0" with the current search text, while reaching the bottom
 * of the list increments the page and asks for the next one. Results come back through update,
 * which CostFragment calls; page 1 replaces the list, and later pages append to it. setPresenter
 * must have been called before onResume or a search, because mPresenter is used directly.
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
import hczx.hospital.patient.app.view.adapter.CheckCostAdapter;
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
@EFragment(R.layout.fragment_check)
public class CheckFragment extends BaseFragment {
    @ViewById(R.id.search_registration_et)
    EditText etSearch;

    @ViewById(R.id.cost_check_lv)
    PullRefreshRecyclerView recyclerView;
    private CheckCostAdapter adapter;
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

    @Click(R.id.search_iv)
    void search() {
        page = 1;
        // "0" selects check costs; the presenter uses this type to route the result back to this
        // list.
        mPresenter.getCheckCost("0", etSearch.getText().toString(), "" + page);
        LayoutUtils.hideSoftInput(mActivity);
    }

    @AfterViews
    void initViews() {
        adapter = new CheckCostAdapter(getContext());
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
                mPresenter.getCheckCost("0", etSearch.getText().toString(), "" + page);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @EditorAction(R.id.search_registration_et)
    void searchInput() {
        search();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 with whatever text is in the search box.
        page = 1;
        mPresenter.getCheckCost("0", etSearch.getText().toString(), "" + page);
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    public void setPresenter(CostContract.Presenter p) {
        mPresenter = p;
    }


    /**
     * Keeps the "no more content" toast to once per search; a page-1 result resets it.
     */
    private boolean hasToast;

    public void update(CostsModel costsModel) {
        // The page at response time picks the branch. For example, page 1 with 0 items shows the
        // empty view, while page 3 with 0 items marks the list as having no more and toasts once.
        // page stays at 3.
        if (page == 1) {
            mList.clear();
            emptyLL.setVisibility(costsModel.getList().size()==0?View.VISIBLE:View.GONE);
            recyclerView.setNoMore(false);
            hasToast= false;
        } else {
            recyclerView.setNoMore(costsModel.getList().size() == 0 );
            if (costsModel.getList().size() == 0&&!hasToast ) {
                Toast.makeText(mActivity, "没有更多内容了", Toast.LENGTH_SHORT).show();
                hasToast = true;
            }
        }
        // Appending after the page-1 clear means page 1 replaces the list and later pages extend
        // it.
        mList.addAll(costsModel.getList());
        adapter.setDataSource(mList);
        adapter.notifyDataSetChanged();
    }
}
