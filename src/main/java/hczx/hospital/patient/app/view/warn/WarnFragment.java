/*
 * Runs the alarm: on creation it holds a wake lock and raises the music stream to maximum volume,
 * then once views exist it starts a repeating vibration and either a spoken reminder loop or the
 * default alarm ringtone, chosen by soundType. A swipe on the circle control closes the activity,
 * while releasing over or clicking the delay button hands the alarm fields to
 * WarnUtil.delayTenMinute and closes it. On destroy it stops sound and vibration, restores the
 * saved volume and, unless the alarm was delayed, registers the next alarm through WarnUtil
 * according to type. The wake lock is released in onPause.
 */
package hczx.hospital.patient.app.view.warn;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_warn)
public class WarnFragment extends BaseFragment implements WarnContract.View {
    /**
     * Set by setPresenter, which WarnPresenterImpl's constructor calls; onResume and onPause both
     * call it, so it must be set before the fragment resumes.
     */
    WarnContract.Presenter mPresenter;
    @ViewById(R.id.tv_content)
    TextView contentTv;
    @ViewById(R.id.tv_circle)
    TextView circleTv;
    @ViewById(R.id.tv_stop)
    TextView stopTv;
    @ViewById(R.id.btn_circle)
    LinearLayout circleBtn;
    @ViewById(R.id.btn_delay)
    LinearLayout delayBtn;
    @FragmentArg
    @InstanceState
    String content,time,endTime;
    @FragmentArg
    @InstanceState
    int index;
    @FragmentArg
    @InstanceState
    int type,soundType;
    /**
     * Set in onDestroy; the speech thread in speak checks it before each repeat and exits once it
     * is true.
     */
    private boolean stop;
    private MediaPlayer mp;
    /**
     * True only after delay(); tells onDestroy to skip the type-based WarnUtil rescheduling.
     */
    private boolean isDelay;
    private Vibrator vibrator;
    private TextToSpeech tts;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private AudioManager am;
    /**
     * Music-stream volume read in onCreate before it is maxed, written back in onDestroy.
     */
    private int volume;

    private VelocityTracker mVelocityTracker;
    private int stopWidth;
    private int circleWidth;
    private int circleHeight;
    private int delayWidth;
    private int delayHeight;
    /**
     * Screen coordinates of circleTv and delayBtn, filled by calculate on the first touch; a null
     * circleP means nothing has been measured yet.
     */
    private Point circleP,delayP;
    private PointF touchDown;
    /**
     * canMove marks a gesture that began inside circleTv; readyDelay marks a finger inside
     * delayBtn.
     */
    private boolean canMove,readyDelay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Acquired only here; releaseWakeLock in onPause nulls the field, and nothing acquires it
        // again on resume.
        acquireWakeLock();
        if (am == null) {
            am = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        }
        // Read before the max-volume call so onDestroy can restore it.
        volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
    }

    @AfterViews
    void initViews() {
        contentTv.setText(content);
        initCircleTouch();
        startVibrator();
        // soundType 0 speaks content inside a fixed reminder sentence, 1 speaks content alone, 2
        // plays the alarm ringtone; any other value, such as the receiver's default -1, leaves
        // only vibration.
        if (soundType == 0) {
            speak("到吃" + content + "药的时间了，请您吃药");
        } else if (soundType == 1) {
            speak(content);
        } else if (soundType == 2) {
            startMedia();
        }
    }

    private void startMedia(){
        mp = new MediaPlayer();
        try {
            // Uses the system default alarm sound; an IOException from setDataSource or prepare is
            // only printed, so the alarm then has vibration alone.
            mp.setDataSource(mActivity, RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_ALARM));
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startVibrator() {
        vibrator = (Vibrator) mActivity
                .getSystemService(Service.VIBRATOR_SERVICE);
        // Timings in ms, starting with an off gap: wait 500, vibrate 1000, pause 500, vibrate
        // 1000; repeat index 0 loops the whole pattern until vibrator.cancel in onDestroy.
        long[] pattern = { 500, 1000, 500, 1000};
        if (vibrator != null) {
            vibrator.vibrate(pattern, 0);
        }
    }

    // Swiping the circle far or fast enough closes the alarm; releasing over the delay button snoozes it.
    @SuppressLint("ClickableViewAccessibility")
    private void initCircleTouch() {
        circleBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Measured on the first touch rather than in initViews, because widths and screen
                // positions are only known after layout.
                if (circleP == null) {
                    calculate();
                }
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                }
                if (touchDown == null){
                    touchDown = new PointF();
                }
                // Every event goes to the tracker so computeCurrentVelocity on ACTION_UP sees the
                // whole drag.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Hit tests compare raw screen coordinates with calculate's screen
                        // positions, while drag distance uses view-local getX; bounds are strict,
                        // so a touch exactly on an edge does not count.
                        canMove = (event.getRawX() > circleP.x && event.getRawX() < circleP.x+circleWidth)
                                && event.getRawY() > circleP.y && event.getRawY() < circleP.y+circleHeight;
                        touchDown.x = event.getX();
                        readyDelay = (event.getRawX() > delayP.x && event.getRawX() < delayP.x + delayWidth)
                                && event.getRawY() > delayP.y && event.getRawY() < delayP.y + delayHeight;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Rechecked at release, so only lifting the finger inside delayBtn
                        // snoozes; performClick runs the click listener, which calls delay().
                        readyDelay = (event.getRawX() > delayP.x && event.getRawX() < delayP.x + delayWidth)
                                && event.getRawY() > delayP.y && event.getRawY() < delayP.y + delayHeight;
                        if (readyDelay){
                            delayBtn.performClick();
                        }
                        if (canMove){
                            mVelocityTracker.computeCurrentVelocity(1000);
                            // The alarm closes if the finger ends more than half of stopWidth right
                            // of where it went down, or if the x velocity exceeds 100 px/s. For
                            // example, with stopWidth 300 the drag must pass 150.
                            if ((int)(event.getX()-touchDown.x) > stopWidth/2 || mVelocityTracker.getXVelocity() > 100) {
                                mActivity.finish();
                            } else {
                                // A drag that is neither far nor fast enough snaps the circle back
                                // to its start.
                                v.scrollTo(0, 0);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (canMove) {
                            // The offset is clamped to 0 through stopWidth minus circleP.x, and a
                            // negative scrollTo x shifts content right; with stopWidth 300 and
                            // circleP.x 40, a 400 px drag stops at scrollTo(-260, 0).
                            if (event.getX() - touchDown.x < 0) {
                                v.scrollTo(0, 0);
                            } else if (event.getX() - touchDown.x > stopWidth - circleP.x) {
                                v.scrollTo(-(stopWidth - circleP.x), 0);
                            } else {
                                v.scrollTo((int) -(event.getX() - touchDown.x), 0);
                            }
                        }
                        break;
                }
                // Returning true claims the gesture, so MOVE and UP events keep arriving after
                // DOWN.
                return true;
            }
        });
    }

    /**
     * One location array serves both views: the circle position is copied into circleP before
     * delayBtn's position overwrites the array.
     */
    private void calculate() {
        circleP = new Point();
        delayP = new Point();
        int[] location = new int[2];
        circleTv.getLocationOnScreen(location);
        circleP.set(location[0], location[1]);
        circleWidth = circleTv.getWidth();
        circleHeight = circleTv.getHeight();
        delayWidth = delayBtn.getWidth();
        delayHeight = delayBtn.getHeight();
        stopWidth = stopTv.getWidth();
        delayBtn.getLocationOnScreen(location);
        delayP.set(location[0], location[1]);
    }

    @Click(R.id.btn_delay)
    void delay() {
        // Set before finish so onDestroy skips the type-based rescheduling.
        isDelay = true;
        WarnUtil.delayTenMinute(mActivity, time,endTime, type, index, content,soundType);
        mActivity.finish();
    }

    /**
     * Creates a new engine on each call, and speech starts only in the asynchronous onInit. If the
     * Chinese locale is unavailable it falls back to the ringtone; if init fails, nothing plays.
     */
    public void speak(final String content) {
        tts = new TextToSpeech(mActivity,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i == TextToSpeech.SUCCESS) {
                            int result = tts.setLanguage(Locale.CHINA);
                            if (result != TextToSpeech.LANG_AVAILABLE
                                    && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                                startMedia();
                            } else {
                                new Thread() {
                                    public void run() {
                                        while (!stop) {
                                            tts.speak(content, TextToSpeech.QUEUE_ADD, null);
                                            // Sleeps 500 ms per character before queueing the next
                                            // repeat, so 12 characters wait 6000 ms; QUEUE_ADD
                                            // appends rather than interrupting.
                                            SystemClock.sleep(content.length()*500);
                                        }
                                    }
                                }.start();
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    private void acquireWakeLock() {
        if (wakeLock == null) {
            powerManager = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    mActivity.getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        releaseWakeLock();
    }

    private void releaseWakeLock() {
        // The isHeld guard makes repeated calls harmless; nulling the field means acquireWakeLock
        // would create a fresh lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.stop();
        }
        // Ends the speech loop, whose thread exits after its current sleep.
        stop = true;
        vibrator.cancel();
        if (!isDelay) {
            // type 1 clears index from tendelayMap and registers the daily alarm again; type 2
            // clears it too, but sets the span alarm only while the end moment is still ahead.
            if (type == 1) {
                WarnUtil.tendelayMap.put(index, false);
                WarnUtil.tendelayMap.remove(index);
                WarnUtil.setEveryDayWarn(mActivity, time, index, content, soundType);
            } else if (type == 2) {
                WarnUtil.tendelayMap.put(index, false);
                WarnUtil.tendelayMap.remove(index);
                Calendar c = Calendar.getInstance();
                Calendar c1 = Calendar.getInstance();
                // endTime is split as year-month-day and time as hour:minute; Calendar months
                // count from zero, so month part 3 becomes index 2, and time 8:30 gives 08:30:00.
                c1.set(Calendar.YEAR, Integer.parseInt(endTime.split("-")[0]));
                c1.set(Calendar.MONTH, Integer.parseInt(endTime.split("-")[1]) - 1);
                c1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(endTime.split("-")[2]));
                c1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
                c1.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]));
                c1.set(Calendar.SECOND, 0);
                // Once now is at or past the end moment, no further alarm is set.
                if (c.getTimeInMillis() < c1.getTimeInMillis()) {
                    WarnUtil.setSpanWarn(mActivity,time, null, endTime, index,content);
                }
            }
        }
        if (am != null) {
            // Restores the volume saved in onCreate.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    @Override
    public void setPresenter(WarnContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
