/*
 * Alarm home screen: registers itself with the app-wide activity list, shows the alarm fragment
 * with a bound presenter, and offers a menu item that opens a dialog holding one checkbox. The
 * checkbox state is stored in preferences as "1" for checked and "0" for unchecked.
 */
package hczx.hospital.patient.app.view.alarmclock;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

/**
 *Describe:闹钟首界面
 */
@EActivity(R.layout.activity_alamclock)
@OptionsMenu(R.menu.menu_alarm)
public class AlarmClockActivity extends BaseAppCompatActivity {

    AlarmClockContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.alarmclock_title));

        AlarmClockFragment fragment = (AlarmClockFragment) getSupportFragmentManager().findFragmentById(R.id.frame_alarmclock);
        if (fragment == null) {
            fragment = AlarmClockFragment.newInstance();
            loadRootFragment(R.id.frame_alarmclock, fragment);
        }
        mPresenter = new AlarmClockPresenterImpl(fragment);
    }

    @OptionsItem(R.id.change_adv_alarm)
    protected void changeAdvAlarm(){
        menuDialog();
    }

    /**
     * When the base class reports a cancelled login, this screen simply closes.
     */
    @Override
    protected void onUserCanceledLogin() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void menuDialog(){
        View view = LayoutInflater.from(AlarmClockActivity.this).inflate(R.layout.item_adv_menu_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.create();
        builder.setView(view);
        // show builds, displays and returns the dialog, so the confirm listener below can dismiss
        // that same instance.
        final Dialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
        CheckBox noWarn = (CheckBox) view.findViewById(R.id.item_menu_checkbox);
        TextView dialogCommint = (TextView) view.findViewById(R.id.item_menu_true);
        // The listener is cleared before the initial state is set, so loading the saved value does
        // not write it back to preferences.
        noWarn.setOnCheckedChangeListener(null);

        // A missing or empty saved value counts as unchecked; "0" is unchecked and any other
        // non-empty value is checked, so "1" and "2" both check the box.
        if (!TextUtils.isEmpty(PrefUtils.loadMenu(this))){

            if (TextUtils.equals(PrefUtils.loadMenu(this),"0")){
                noWarn.setChecked(false);
            }else {
                noWarn.setChecked(true);
            }
        }else {
            noWarn.setChecked(false);
        }

        // Each toggle is saved at once through the application context; the confirm text only
        // dismisses the dialog.
        noWarn.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked){
                PrefUtils.saveMenu(getApplication(),"1");

            }else {
                PrefUtils.saveMenu(getApplication(),"0");
            }
        });

        dialogCommint.setOnClickListener(v -> dialog.dismiss());
    }


}
