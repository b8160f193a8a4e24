/*
 * Displays one review notice and lets the user set up an alarm for it. On each resume it starts
 * the presenter, subscribes it to data events and requests the notice by revId and docId. The
 * presenter hands the result back through getOne, which fills the views and keeps the model in
 * MData. The button then opens the alarm screen with the stored review fields.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review.detail;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.NoticeOneReviewsModel;
import hczx.hospital.patient.app.view.alarmclock.reviewalarm.ReviewAlarmClockActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_notice_review)
public class NoticeReviewDetailFragment extends BaseFragment implements NoticeReviewDetailContract.View {

    @ViewById(R.id.tv_title)
    TextView titleTv;
    @ViewById(R.id.tv_content)
    TextView contentTv;

    @ViewById(R.id.tv_start_datetime)
    TextView startTv;
    @ViewById(R.id.tv_text_start_datetime)
    TextView startTextTv;
    @ViewById(R.id.tv_text_end_datetime)
    TextView endTextTv;
    @ViewById(R.id.tv_text_cycle)
    TextView cycleTextTv;
    @ViewById(R.id.tv_end_datetime)
    TextView endTv;
    @ViewById(R.id.tv_cycle)
    TextView cycleTv;
    @ViewById(R.id.tv_promt)
    TextView promtTv;
    @ViewById(R.id.btn)
    Button btn;
    @ViewById(R.id.rl_time)
    RelativeLayout timeRl;
    @FragmentArg
    @InstanceState
    String revId;
    @FragmentArg
    @InstanceState
    String docId;

    NoticeReviewDetailContract.Presenter mPresenter;

    /**
     * Null until the first load completes, so taps on the button before then do nothing.
     */
    NoticeOneReviewsModel MData;

    @AfterViews
    void initViews() {


    }

    @Click(R.id.btn)
    public void setClick() {

        if (MData != null) {
            // ringId is always passed as the string "0" from this screen; revflag is forwarded so
            // the alarm screen gets the same flag this screen used to choose its layout.
            ReviewAlarmClockActivity_.intent(mActivity)
                    .revId(MData.getReview().getRevId())
                    .docId(MData.getReview().getDocId())
                    .ringId("0")
                    .revflag(MData.getReview().getRevflag()).start();
        }

    }

    @Override
    public void getOne(NoticeOneReviewsModel model) {
        // The time block is shown only once data has arrived.
        timeRl.setVisibility(View.VISIBLE);
        this.MData = model;
        // A revflag of "0" fills in the end time and a cycle line; any other value relabels the
        // start field and hides the end and cycle labels.
        if (this.MData.getReview().getRevflag().equals("0")) {
            endTv.setText(this.MData.getReview().getRevTo());
            String revCycle = this.MData.getReview().getRevCycle();
            String count = this.MData.getReview().getRevNum();


            // Cycle codes "0" to "4" pick the day, week, month, season or year suffix. For
            // example, code "1" with count "2" gives the every string, then 2, then the week
            // suffix. Any other code leaves cycleTv unchanged.
            if (revCycle.equals("0")) {
                cycleTv.setText(getString(R.string.every) + count + getString(R.string.day_one_time));
            } else if (revCycle.equals("1")) {
                cycleTv.setText(getString(R.string.every) + count + getString(R.string.week_one_time));
            } else if (revCycle.equals("2")) {
                cycleTv.setText(getString(R.string.every) + count + getString(R.string.month_one_time));
            } else if (revCycle.equals("3")) {
                cycleTv.setText(getString(R.string.every) + count + getString(R.string.season_one_time));
            } else if (revCycle.equals("4")) {
                cycleTv.setText(getString(R.string.every) + count + getString(R.string.year_one_time));
            }
        } else {
            startTextTv.setText(getString(R.string.revisit_time_colon));
            endTextTv.setVisibility(View.GONE);
            cycleTextTv.setVisibility(View.GONE);
        }
        // These fields are filled in for both revflag branches.
        promtTv.setText(this.MData.getReview().getRevPrompt());
        titleTv.setText(this.MData.getReview().getTitle());
        contentTv.setText(this.MData.getReview().getContent());
        startTv.setText(this.MData.getReview().getRevFrom());
        // A flag of "0" on the model disables the alarm button and any other value enables it, so
        // the state is reset on every load.
        if (this.MData.getFlag().equals("0")) {
            btn.setEnabled(false);

        } else {
            btn.setEnabled(true);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // start must come first so the presenter has its repository before getOne sends the
        // request.
        mPresenter.getOne(revId, docId);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(NoticeReviewDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
