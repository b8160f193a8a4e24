/*
 * View half of the queue search screen. setPresenter must run before views are bound, because
 * binding puts the presenter's adapter into the list and attaches the row handlers to it. A search
 * runs on every resume, on the search icon, on the keyboard action and after each successful
 * removal, each time with the input's current text. Long-pressing a row asks for confirmation
 * before the presenter removes that queue. Tapping a row opens that queue's detail screen.
 */
package hczx.hospital.patient.app.view.searchlinelist;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MyQueueModel;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.view.adapter.SearchLineListAdapter;
import hczx.hospital.patient.app.view.lineinfo.LineInfoActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_line_list)
public class SearchLineListFragment extends BaseFragment implements SearchLineListContract.View{

    @ViewById(R.id.search_line_et)
    EditText searchInputEt;

    @ViewById(R.id.search_recycler_view)
    RecyclerView searchRecyclerList;

    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    private SearchLineListContract.Presenter mPresenter;

    private List<MyQueueModel> myQueueModel = new ArrayList<>();

    @Click(R.id.search_iv)
    void onSearchClick() {
        startSearch();
        // Closes the soft keyboard after an icon-triggered search. The keyboard action path leaves
        // it open.
        LayoutUtils.hideSoftInput(mActivity);
    }

    @AfterViews
    void initViews() {
        searchRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerList.setAdapter(mPresenter.getAdapter());

        mPresenter.getAdapter().setOnItemLongClickListener(new SearchLineListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final View view, final int position) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle(getString(R.string.log_title));
                builder.setMessage(getString(R.string.line_list_remove));

                builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the row captured when the long press fired. The presenter
                        // resolves it against its own result list.
                        mPresenter.queueRemove(position);
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton(getString(R.string.negative), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        mPresenter.getAdapter().setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                // Row data is cast straight to MyQueueModel, so the adapter must hold only those
                // items.
                MyQueueModel queueModel = (MyQueueModel)data;
                LineInfoActivity_.intent(SearchLineListFragment.this).queueId(queueModel.getQueueId()).start();
            }
        });
    }

    @Override
    public void empty(boolean isShow) {
        emptyLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @EditorAction(R.id.search_line_et)
    void search() {
        startSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start must come before startSearch, because the presenter obtains its repository in
        // start and startSearch calls that repository.
        mPresenter.start();
        startSearch();
    }

    private void startSearch() {
        // An empty input is still sent as the keyword, so a blank search also refreshes the list.
        String keyWord = searchInputEt.getText().toString();
        mPresenter.startSearch(keyWord);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops receiving data events while the screen is not visible. onResume starts them again.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(SearchLineListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void removeSuccess() {
        Toast.makeText(getActivity(), getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        // Re-runs the current search so the removed queue drops out of the list.
        startSearch();
    }
}
