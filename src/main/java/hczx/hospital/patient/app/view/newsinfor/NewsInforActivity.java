/*
 * Hosts the news screen: once views are bound, it reuses the fragment already in news_frame or
 * builds and loads a new one, then attaches a presenter to it.
 */
package hczx.hospital.patient.app.view.newsinfor;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_news_infor)
public class NewsInforActivity extends BaseAppCompatActivity {
    NewsInforContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // Looking in the container first means a second fragment is not added when the fragment
        // manager already holds one.
        NewsInforFragment newsInforFragment = (NewsInforFragment) getSupportFragmentManager().findFragmentById(R.id.news_frame);
        if (newsInforFragment == null) {
            newsInforFragment = NewsInforFragment_.builder().build();
            loadRootFragment(R.id.news_frame, newsInforFragment);
        }
        mPresenter = new NewsInforPresenterImpl(newsInforFragment);
    }
}
