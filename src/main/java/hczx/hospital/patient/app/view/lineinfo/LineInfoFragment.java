/*
 * Shows one queue entry and lets the user refresh, cancel, delete or queue it again. Each button
 * and the refresh menu item asks the presenter for a request, and the presenter answers through
 * the View callbacks, which fill the text views or close the activity. While the fragment is
 * resumed, a Timer reloads the entry every minute. The regId taken from the latest load feeds the
 * re-queue request.
 */
package hczx.hospital.patient.app.view.lineinfo;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MyQueueModel;
import hczx.hospital.patient.app.data.models.MyQueuesModel;
import hczx.hospital.patient.app.util.CalendarUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_line_info)
@OptionsMenu(R.menu.menu_refresh)
public class LineInfoFragment extends BaseFragment implements LineInfoContract.View {
    //region ===== Injections ========

    @FragmentArg
    @InstanceState
    String queueId;

    @ViewById(R.id.line_cancel_btn)
    TextView cancelBtn;

    @ViewById(R.id.line_delete_btn)
    TextView deleteBtn;

    @ViewById(R.id.btn_rexam)
    TextView rexamBtn;

    @ViewById(R.id.queue_no_tv)
    TextView queueNoTv;

    @ViewById(R.id.line_info_create_time)
    TextView createTime;

    @ViewById(R.id.tv_type)
    TextView typeTv;

    @ViewById(R.id.tv_status)
    TextView statusTv;

    @ViewById(R.id.tv_title)
    TextView titleTv;

    @ViewById(R.id.tv_office)
    TextView officeTv;

    @ViewById(R.id.tv_doctor)
    TextView doctorTv;

    @ViewById(R.id.tv_level)
    TextView levelTv;

    @ViewById(R.id.tv_date)
    TextView dateTv;

    @ViewById(R.id.tv_time)
    TextView timeTv;

    @ViewById(R.id.tv_wait_num)
    TextView waitNumTv;

    @ViewById(R.id.tv_wait_time)
    TextView waitTimeTv;

    @ViewById(R.id.tv_wait_people)
    TextView waitPeopleTv;

    @ViewById(R.id.tv_name)
    TextView nameTv;

    //endregion

    //region ===== Local Vars ========

    private LineInfoContract.Presenter mPresenter;

    /**
     * Recreated on each resume and cancelled on each pause, because a cancelled java.util.Timer
     * accepts no further tasks.
     */
    private Timer timer;

    private TimerTask timerTask;

    /**
     * Registration id of the last loaded entry; it stays null until getQueue has filled the
     * screen, and rexam sends whatever value it holds.
     */
    private String regId;

    //endregion


    //region ===== Lifecycle events ===

    @AfterViews
    void initViews() {

    }


    @Click(R.id.btn_rexam)
    void rexam() {
        mPresenter.putQueueConfirm(regId);
    }

    @Click(R.id.line_cancel_btn)
    void onCancelLineClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("取消排队后就诊时需要重新排队，是否确定取消？");
        builder.setCancelable(false);
        // With setCancelable(false) the dialog cannot be closed by back press or an outside touch,
        // so the user must pick one of the two buttons.
        builder.setNegativeButton(R.string.sign_line_cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(R.string.sign_line_confirm, (dialog, which) -> {
            dialog.dismiss();
            // The activity closes only when onCancelSuccess arrives, not here.
            mPresenter.cancelQueue(queueId);
        });
        builder.show();
    }

    @Click(R.id.line_delete_btn)
    void onDeleteClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定删除吗？");
        builder.setCancelable(false);
        // A null listener still closes the dialog when the button is tapped.
        builder.setNegativeButton(R.string.sign_line_cancel, null);
        builder.setPositiveButton(R.string.sign_line_confirm, (dialog, which) -> {
            mPresenter.putQueueRemove(queueId);
        });
        builder.show();
    }

    @OptionsItem(R.id.action_refresh)
    public void refresh() {
        mPresenter.getQueue(queueId);
    }

    //endregion

    //region ===== Implements of LineInfoContract.View =====
    @Override
    public void getQueue(MyQueuesModel myQueuesModel) {
        // Only the first queue is shown; the presenter forwards the model only when the list is
        // non-empty, so index 0 exists on that path.
        MyQueueModel myQueueModel = myQueuesModel.getQueues().get(0);
        // Kept for the re-queue button, which passes it to putQueueConfirm.
        regId = myQueueModel.getRegId();
        nameTv.setText(myQueueModel.getName());
        typeTv.setText(myQueueModel.getPdTypeName());
        statusTv.setText(myQueueModel.getExamStsName());
        // Exam status "2" draws the title and queue number in gray04, and any other value draws
        // them in black02.
        titleTv.setTextColor(myQueueModel.getExamSts().equals("2") ? getResources().getColor(R.color.gray04) : getResources().getColor(R.color.black02));
        queueNoTv.setTextColor(myQueueModel.getExamSts().equals("2") ? getResources().getColor(R.color.gray04) : getResources().getColor(R.color.black02));
        // Each button is shown only when its flag equals "1"; showRexam is also checked for empty
        // first, so an empty flag hides the re-queue button.
        cancelBtn.setVisibility(myQueuesModel.getShowCancel().equals("1") ? View.VISIBLE : View.GONE);
        deleteBtn.setVisibility(myQueuesModel.getShowDelete().equals("1") ? View.VISIBLE : View.GONE);
        rexamBtn.setVisibility(!TextUtils.isEmpty(myQueuesModel.getShowRexam()) && myQueuesModel.getShowRexam().equals("1") ? View.VISIBLE : View.GONE);
        createTime.setText(myQueueModel.getCreateDate());
        queueNoTv.setText(myQueueModel.getQueueNo());
        officeTv.setText("科室：" + myQueueModel.getOfficeName());
        doctorTv.setText("医生：" + myQueueModel.getDoctorName());
        levelTv.setText(myQueueModel.getDoctorLevel());
        // The date string is parsed as yyyyMMdd into a Calendar and then reformatted with the
        // weekday for display.
        dateTv.setText("日期：" + CalendarUtils.toyyyyMMddEEString(mActivity, CalendarUtils.yyyyMMddToCalendar(myQueueModel.getDate())));
        timeTv.setText("时间：" + myQueueModel.getTime());
        // An empty wait count shows as "0" through the people-unit format string; an empty wait
        // time falls back to a default text resource.
        waitNumTv.setText("候诊：" + getString(R.string.line_people_unit_text, TextUtils.isEmpty(myQueueModel.getWaitCnt()) ? "0" : myQueueModel.getWaitCnt()));
        waitTimeTv.setText(TextUtils.isEmpty(myQueueModel.getWaitTime()) ? "等待：" + getString(R.string.line_wait_time_default_text) : "等待：" + myQueueModel.getWaitTime());
        waitPeopleTv.setText(myQueueModel.getWaitNames());
    }

    @Override
    public void onCancelSuccess() {
        Toast.makeText(mActivity, "取消成功", Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    @Override
    public void putQueueConfirm(String queueId) {
        // Replaces the stored queue id with the one from the confirmation, so the immediate
        // reload, later timer runs and saved state all follow the new entry.
        this.queueId = queueId;
        Toast.makeText(mActivity,"排队成功",Toast.LENGTH_SHORT).show();
        mPresenter.getQueue(queueId);
    }

    @Override
    public void putQueueRemove() {
        Toast.makeText(mActivity,"删除成功",Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }

    //endregion

    //region ====== Implements of BaseFragment ======

    public void onResume() {
        super.onResume();
        // These must run before the timer is scheduled: start obtains the repository that getQueue
        // uses, and the first task fires with zero delay.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and reads the queueId field on each run,
                // so it picks up a value changed by putQueueConfirm.
                mPresenter.getQueue(queueId);
            }
        };
        // Zero delay, then a period of 1000 * 60 = 60000 ms, so one reload a minute while resumed.
        timer.schedule(timerTask, 0, 1000 * 60);
    }

    public void onPause() {
        super.onPause();
        // Stops event delivery and the timer, so no reload is started while paused; the next
        // onResume builds a fresh Timer.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
        timer.cancel();
    }

    @Override
    public void setPresenter(LineInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }


    //endregion

}
