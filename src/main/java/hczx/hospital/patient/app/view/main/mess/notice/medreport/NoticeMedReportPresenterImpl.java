/*
 * Drives the medical-report notice list. start gets the member repository once, noticeMedreports
 * asks it for the list, and the @OnApiSuccess handler refills mList and the adapter when the
 * result arrives. Tapping an item opens the report detail and sends noticeChange for that message.
 * A long tap asks the view to confirm deletion, and a successful delete fetches the list again.
 * mList is shared by the listeners and the handlers, so click positions index the most recently
 * loaded data.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medreport;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NoticeMedreportModel;
import hczx.hospital.patient.app.data.models.NoticeMedreportsModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.NoticeMedreportAdapter;
import hczx.hospital.patient.app.view.mymedreport.detail.MyMedreportDetailActivity_;

import java.util.List;

public class NoticeMedReportPresenterImpl extends BasePresenterClass implements NoticeMedReportContract.Presenter {

    NoticeMedReportContract.View mView;
    private MemberDataRepository mRepository;

    NoticeMedReportPresenterImpl(@NonNull NoticeMedReportContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        super.start();
        // The repository is looked up only on the first start and kept across later resume cycles.
        // Every request method needs start to have run first, because mRepository is null until
        // then.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }


    private NoticeMedreportAdapter mAdapter;

    @Override
    public NoticeMedreportAdapter getAdapter() {
        // The adapter is built once and then reused. The success handler writes into it with no
        // null check, so getAdapter must run before any list result arrives.
        if (mAdapter == null) {
            mAdapter = new NoticeMedreportAdapter(mView.getContext());
            mAdapter.setOnItemClickListener((view, position, data) -> {
                MyMedreportDetailActivity_
                        .intent(mView.getContext())
                        .medId(mList.get(position).getMedId())
                        .start();
                // The position indexes mList, which the adapter also uses as its data source, so
                // both refer to the same row.
                mRepository.noticeChange(this, new RequestNoticeIdModel(mList.get(position).getMsgId()));
            });
            mAdapter.setOnLongItemClickListener((view, position, data) -> {
                mView.deleteDialog(mList.get(position).getMsgId());
            });
        }
        return mAdapter;
    }

    private List<NoticeMedreportModel> mList = Lists.newArrayList();

    @Override
    public void noticeMedreports() {
        mRepository.noticeMedreports(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_NOTICE_MEDREPORT)
    public void noticeMedreports(NoticeMedreportsModel noticeMedreportsModel) {
        // Clearing first makes each response replace the previous list rather than add to it.
        mList.clear();
        // When getMeds is null, the placeholder keeps its last state and the adapter shows an
        // empty list. Otherwise, 0 meds shows the placeholder and 3 meds hides it.
        if (noticeMedreportsModel.getMeds() != null) {
            mView.empty(noticeMedreportsModel.getMeds().size() == 0);
            mList.addAll(noticeMedreportsModel.getMeds());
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
        // Only a successful result triggers a refetch. On failure the list stays as it was.
        if (data.getSuccess()) {
            noticeMedreports();
        }
    }
}
