/*
 * Loads the user's medical-record print notices through MemberDataRepository and keeps them in
 * mList, the list the adapter shows and that click positions index into. Tapping an item opens its
 * medUrl in a web view and sends a change request for its message id; a long press asks the view
 * to confirm a delete, and a successful delete reloads the list. Results come back through the
 * @OnApiSuccess methods matching each event type.
 */
package hczx.hospital.patient.app.view.main.mess.notice.medprint;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.NoticeMedPrintModel;
import hczx.hospital.patient.app.data.models.NoticeMedPrintsModel;
import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestNoticeIdModel;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.view.adapter.NoticeMedPrintAdapter;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import java.util.List;

public class NoticeMedPrintPresenterImpl extends BasePresenterClass implements NoticeMedPrintContract.Presenter {

    NoticeMedPrintContract.View mView;
    private MemberDataRepository mRepository;
    private List<NoticeMedPrintModel> mList = Lists.newArrayList();
    private NoticeMedPrintAdapter mAdapter;

    NoticeMedPrintPresenterImpl(@NonNull NoticeMedPrintContract.View view){
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void start(){
        super.start();
        // Fetched here rather than in the constructor; the click handlers and request methods rely
        // on start having run first.
        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mView.getContext());
        }
    }

    @Override
    public NoticeMedPrintAdapter getAdapter() {
        if (mAdapter == null){
            mAdapter = new NoticeMedPrintAdapter(mView.getContext());
            mAdapter.setOnItemClickListener((view, position, data) -> {
                WebviewActivity_.intent(mView.getContext()).url(mList.get(position).getMedUrl()).needHtmlTitle(true).start();
                // The list is not reloaded here; it refreshes when the fragment resumes after the
                // web view closes.
                mRepository.noticeChange(this,new RequestNoticeIdModel(mList.get(position).getMsgId()));
            });
            mAdapter.setOnItemLongClickListener((view,position,data) -> {
                mView.deleteDialog(mList.get(position).getMsgId());
            });
        }
        return mAdapter;
    }

    @Override
    public void noticeMedPrints() {
        mRepository.noticeMedPrints(this);
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_NOTICE_MED_PRINTS)
    public void noticeMedPrints(NoticeMedPrintsModel data) {
        // Cleared first so a reload replaces the rows rather than appending. When meds is null the
        // list stays empty and the empty view keeps its previous state; a list of size 0 shows it.
        mList.clear();
        if (data.getMeds() != null){
            mList.addAll(data.getMeds());
            mView.empty(data.getMeds().size() == 0);
        }
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void noticeChange(String msgId) {
        mRepository.noticeChange(this,new RequestNoticeIdModel(msgId));
    }

    @Override
    public void noticeDelete(String msgId) {
        mRepository.noticeDelete(this,new RequestNoticeIdModel(msgId));
    }

    @OnApiSuccess(value = DataNotifyEvent.ApiEventType.API_NOTICE_DELETE)
    public void noticeDelete(ResultModel data) {
        // Only a successful delete triggers a reload; on failure the list is left unchanged.
        if (data.getSuccess()){
            noticeMedPrints();
        }
    }
}
