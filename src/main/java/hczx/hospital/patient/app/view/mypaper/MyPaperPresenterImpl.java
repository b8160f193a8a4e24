/*
 * Loads the member's papers from the repository and feeds them to a single adapter. Tapping a row
 * opens the detail screen with that paper's name and URL. The repository is fetched lazily in
 * start(), so myPapers() has to follow start(). Results arrive through the annotated callback,
 * which refills the list that both the adapter and the click handler read.
 */
package hczx.hospital.patient.app.view.mypaper;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.PaperModel;
import hczx.hospital.patient.app.data.models.PapersModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.PaperAdapter;
import hczx.hospital.patient.app.view.mypaperdetail.MyPaperDetailActivity_;

import java.util.List;

public class MyPaperPresenterImpl extends BasePresenterClass implements MyPaperContract.Presenter {
    MyPaperContract.View mView;
    MemberDataRepository mRepository;
    PaperAdapter mAdapter;
    /**
     * The adapter receives this same list instance and the click listener indexes it by row
     * position, so it is cleared and refilled rather than replaced.
     */
    List<PaperModel> mPaperList = Lists.newArrayList();

    MyPaperPresenterImpl(@NonNull MyPaperContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public PaperAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PaperAdapter(mView.getContext());
            mAdapter.setOnItemClickListener((view, position, data) ->
                    MyPaperDetailActivity_.intent(mView.getContext())
                            .title(mPaperList.get(position).getPaperName())
                            .url(mPaperList.get(position).getPaperUrl())
                            .start());
        }
        return mAdapter;
    }

    @Override
    public void myPapers() {
        mRepository.myPapers(this);

    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_MY_PAPERS)
    public void myPapers(PapersModel papersModel) {
        // A null paper list leaves mPaperList empty and the empty view as it was. An empty list
        // shows the empty view, while, for example, 3 papers hide it.
        mPaperList.clear();
        if (papersModel.getPapers() != null) {
            mView.empty(papersModel.getPapers().size()==0);
            mPaperList.addAll(papersModel.getPapers());
        }
        // mAdapter must already exist here; the fragment creates it through getAdapter() when its
        // views are built.
        mAdapter.setDataSource(mPaperList);
        mAdapter.notifyDataSetChanged();
    }
}
