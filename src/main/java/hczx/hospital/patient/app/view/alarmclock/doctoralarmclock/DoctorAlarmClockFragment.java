/*
 * Shows the doctor-advice alarm list and also acts as a screen that can appear over the lock
 * screen. View setup binds the presenter's adapter to the RecyclerView and reads the launching
 * intent's extras. When those extras carry prompt 1, it shows a blocking dialog whose button
 * finishes the activity. onResume acquires a wake lock, starts the presenter and requests the list
 * only when there are no extras; onPause releases the lock and stops the presenter, so the two
 * stay paired.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_rv)
public class DoctorAlarmClockFragment extends BaseFragment implements DoctorAlarmClockContract.View {
    private String cardNo;
    int prompts;
    private String delayTime;
    private String mContent;
    private PowerManager.WakeLock mWakelock;
    private Bundle bundle;

    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    private DoctorAlarmClockContract.Presenter mPresenter;



    public static DoctorAlarmClockFragment newInstance(){
        return DoctorAlarmClockFragment_.builder().build();
    }

    @AfterViews
    void initViews(){
        // The card number is always empty here, so a later getAlarm call sends an empty string.
        cardNo = "";

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // mPresenter must already be set through setPresenter, because getAdapter is called on it
        // here.
        rv.setAdapter(mPresenter.getAdapter());
        bundle = this.mActivity.getIntent().getExtras();
        if (bundle != null) {
            prompts = bundle.getInt("prompt");
            delayTime = bundle.getString("index");
            // A missing or empty mContent extra falls back to the default alarm message string.
            if (TextUtils.isEmpty(bundle.getString("mContent"))) {
                mContent = this.mActivity.getString(R.string.alarmclock_text_message);
            } else {
                mContent = bundle.getString("mContent");
            }

            SharedPreferences mDatabase = this.mActivity.getSharedPreferences("AlarmDelayTime", Context.MODE_PRIVATE);
            // The index extra serves as a key into the AlarmDelayTime preferences and is replaced
            // by the stored value, or by an empty string when there is no entry.
            delayTime = mDatabase.getString(delayTime, "");

            if (prompts == 1) {
                Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.alarmclock_text_prompt).setMessage(mContent + getString(R.string.alarmclock_text_time_content)).setPositiveButton(R.string.alarmclock_text_close, (dialogInterface, which) -> {
                    mActivity.finish();
                }).create();
                // With both touch-outside and back cancellation off, the close button is the only
                // way out, and it finishes the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        Window win = getActivity().getWindow();
        // These flags let the window show over the keyguard, turn the screen on and keep it on
        // while the window is visible.
        win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void empty(boolean b) {
        emptyLL.setVisibility(b ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onResume() {
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        // A new wake lock is built on each resume, and ACQUIRE_CAUSES_WAKEUP turns the screen on
        // as it is acquired; onPause releases it.
        mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "SimpleTimer");
        mWakelock.acquire();
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start must run before getAlarm, because the presenter looks up its repository in start.
        mPresenter.start();
        // When the activity was started with any extras, the advice list is not requested.
        if (bundle==null){
            mPresenter.getAlarm(cardNo);
        }
    }

    @Override
    public void onPause() {
        mWakelock.release();
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setPresenter(DoctorAlarmClockContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
