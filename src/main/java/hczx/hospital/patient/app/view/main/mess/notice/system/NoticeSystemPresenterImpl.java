/*
 * Drives the system-notice list by fetching notices from the member repository, keeping them in
 * one list shared with the adapter, and reacting to API success callbacks matched by event type.
 * Tapping a row opens the detail screen with that row's title and content and sends a change
 * request for its id, while a long press asks the view to confirm deletion. A successful delete
 * triggers a fresh fetch, so the list is rebuilt from the server rather than edited in place. The
 * repository is only set in start, so start must run before any fetch, delete or change call.
 */
package hczx.hospital.patient.app.view.main.mess.notice.system;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.MsgsModel;
import hczx.hospital.patient.app.data.models.NoticeSystemModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.NoticeSystemAdapter;
import hczx.hospital.patient.app.view.main.mess.notice.system.detail.NoticeSystemDetailActivity_;

import java.util.List;

public class NoticeSystemPresenterImpl extends BasePresenterClass implements NoticeSystemContract.Presenter {

    /**
     * Backs the adapter and the click handlers, which index into it by row position, so it must
     * match what the adapter shows.
     */
    private List<MsgsModel> mList = Lists.newArrayList();

    NoticeSystemContract.View mView;
    private MemberDataRepository mRepository;
    private NoticeSystemAdapter mAdapter;

    NoticeSystemPresenterImpl(@NonNull NoticeSystemContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        if (mRepository == null){
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public NoticeSystemAdapter getAdapter() {
        // Built once on the first call and reused afterwards; the listeners read mList at click
        // time, so they always see the latest data.
        if (mAdapter == null){
            mAdapter = new NoticeSystemAdapter(mView.getContext());
            mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    NoticeSystemDetailActivity_.intent(mView.getContext())
                            .title(mList.get(position).getMsgTitle())
                            .cont(mList.get(position).getMsgCont()).
                            start();
                    mRepository.noticeChange(NoticeSystemPresenterImpl.this,
                            new RequestNoticeIdModel(mList.get(position).getMsgId()));
                }
            });
            mAdapter.setOnItemLongClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    mView.deleteDialog(mList.get(position).getMsgId());
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void noticeSystem() {
        mRepository.noticeSystem(this);
    }

    /**
     * Receives the notice list when the request made by noticeSystem succeeds, matched to it by
     * the event type.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_SYSTEM)
    public void noticePapers(NoticeSystemModel noticeSystemModel){
        // Clearing first means a null message list leaves nothing to show; for example, 3 notices
        // give empty(false) and 3 rows, while 0 give empty(true) and no rows.
        mList.clear();
        if (noticeSystemModel.getMsgs() != null){
            mView.empty(noticeSystemModel.getMsgs().size()==0);
            mList.addAll(noticeSystemModel.getMsgs());
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticeDelete(String id) {
        mRepository.noticeDelete(this,new RequestNoticeIdModel(id));
    }

    /**
     * Only a successful delete reloads the list; a failed one leaves the shown rows as they are.
     */
    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_DELETE)
    public void noticeDelete(ResultModel data){
        if (data.getSuccess()){
            noticeSystem();
        }
    }

    @Override
    public void noticeChange(String id) {
        mRepository.noticeChange(this,new RequestNoticeIdModel(id));
    }
}
