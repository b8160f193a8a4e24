/*
 * Shows the alarm screen over the lock screen, wakes the display and keeps it lit. It places a
 * WarnFragment built from its intent extras and links that fragment to a WarnPresenterImpl. Key
 * presses are swallowed, so only the fragment's controls end the screen.
 */
package hczx.hospital.patient.app.view.warn;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common_notitle)
public class WarnActivity extends BaseAppCompatActivity {
    WarnContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String content,time,endTime;
    @Extra
    @InstanceState
    int index;
    @Extra
    @InstanceState
    int type,soundType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window win = getWindow();
        // Lets the alarm appear over a locked, sleeping device and keeps the screen on while it
        // shows.
        win.addFlags( WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @AfterViews
    void initViews() {
        WarnFragment warnFragment = (WarnFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the existing fragment is reused with its restored state; only a fresh
        // start builds one from the extras.
        if (warnFragment == null) {
            warnFragment = WarnFragment_.builder().content(content).time(time).index(index).endTime(endTime).type(type)
                    .soundType(soundType).build();
            loadRootFragment(R.id.content_frame, warnFragment);
        }
        // The presenter is rebuilt each time, because its constructor calls setPresenter and the
        // fragment calls it from onResume.
        mPresenter = new WarnPresenterImpl(warnFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included.
        return true;
    }
}
