/*
 * Drives the questionnaire notice list. start gets the member repository once, noticePapers
 * requests the list, and the @OnApiSuccess handler refills mList and the adapter. Tapping an item
 * opens the paper detail with that paper's name and URL and sends noticeChange for its message. A
 * long tap asks the view to confirm deletion, and a successful delete fetches the list again. The
 * listeners and handlers share mList, so positions index the most recently loaded data.
 */
package hczx.hospital.patient.app.view.main.mess.notice.paper;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NoticePaperModel;
import hczx.hospital.patient.app.data.models.NoticePapersModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.NoticePaperAdapter;
import hczx.hospital.patient.app.view.mypaperdetail.MyPaperDetailActivity_;

import java.util.List;

public class NoticePaperPresenterImpl extends BasePresenterClass implements NoticePaperContract.Presenter {

    NoticePaperContract.View mView;
    private MemberDataRepository mRepository;

    NoticePaperPresenterImpl(@NonNull NoticePaperContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is looked up only on the first start. Every request method needs start to
        // have run first, because mRepository is null until then.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }


    private NoticePaperAdapter mAdapter;

    @Override
    public NoticePaperAdapter getAdapter() {
        // The adapter is built once and then reused. The success handler writes into it with no
        // null check, so getAdapter must run before any result arrives.
        if (mAdapter == null) {
            mAdapter = new NoticePaperAdapter(mView.getContext());
            mAdapter.setOnItemClickListener((view, position, data) -> {
                MyPaperDetailActivity_
                        .intent(mView.getContext())
                        .title(mList.get(position).getPaperName())
                        .url(mList.get(position).getPaperUrl())
                        .start();
                // The position indexes mList, which is also the adapter's data source, so the
                // tapped row and its ids always match.
                mRepository.noticeChange(this, new RequestNoticeIdModel(mList.get(position).getMsgId()));
            });
            mAdapter.setOnItemLongClickListener((view, position, data) -> {
                mView.deleteDialog(mList.get(position).getMsgId());
            });
        }
        return mAdapter;
    }

    private List<NoticePaperModel> mList = Lists.newArrayList();

    @Override
    public void noticePapers() {
        mRepository.noticePapers(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_PAPER)
    public void noticePapers(NoticePapersModel noticePapersModel) {
        // Clearing first makes each response replace the previous list.
        mList.clear();
        // When getPapers is null, the placeholder keeps its last state and the adapter shows an
        // empty list. Otherwise, 0 papers shows the placeholder and 2 papers hides it.
        if (noticePapersModel.getPapers() != null) {
            mView.empty(noticePapersModel.getPapers().size() == 0);
            mList.addAll(noticePapersModel.getPapers());
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticeChange(String msgId) {
        mRepository.noticeChange(this, new RequestNoticeIdModel(msgId));
    }

    @Override
    public void noticeDelete(String msgId) {
        mRepository.noticeDelete(this, new RequestNoticeIdModel(msgId));
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_DELETE)
    public void noticeDelete(ResultModel data) {
        // Only a successful result triggers a refetch. On failure the list stays unchanged.
        if (data.getSuccess()) {
            noticePapers();
        }
    }
}
