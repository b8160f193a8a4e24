/*
 * Shows news in a vertical RecyclerView filled through NewsAdapter. It passes its resume and pause
 * on to the presenter, which NewsInforPresenterImpl hands over through setPresenter.
 */
package hczx.hospital.patient.app.view.newsinfor;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.adapter.NewsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_news_infor)
public class NewsInforFragment extends BaseFragment implements NewsInforContract.View {
    NewsInforContract.Presenter mPresenter;
    @ViewById(R.id.news_recycle)
    RecyclerView mNewsRecycle;

    @AfterViews
    void initViews() {
        // The adapter gets a fixed one-item list of strings built here, not data from the
        // presenter.
        List<String> dataSource = new ArrayList<>();
        dataSource.add("11");
        NewsAdapter newsAdapter = new NewsAdapter(mActivity);
        newsAdapter.setDataSource(dataSource);
        mNewsRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewsRecycle.setAdapter(newsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter is used without a check, so setPresenter must have run before the first
        // resume; the activity makes sure of this by building the presenter in its initViews.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NewsInforContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
