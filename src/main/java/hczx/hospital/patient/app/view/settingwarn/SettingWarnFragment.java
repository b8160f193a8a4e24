/*
 * Shows four toggle buttons for notification settings and keeps them in step with the server
 * through the presenter. On resume it starts the presenter and requests the stored settings, which
 * come back through setView. Any toggle change reads all four buttons and sends the full set with
 * putNotify. The presenter must be given through setPresenter before onResume runs.
 */
package hczx.hospital.patient.app.view.settingwarn;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_setting_warn)
public class SettingWarnFragment extends BaseFragment implements SettingWarnContract.View {

    private String queue,reg,notify,alarm;
    private SettingWarnContract.Presenter mPresenter;          //mPresenter 提供数据的获取，处理和显示
    @ViewById(R.id.tb_warn_inform)
    ToggleButton tb_inform;
    @ViewById(R.id.tb_warn_order)
    ToggleButton tb_order;
    @ViewById(R.id.tb_warn_queue)
    ToggleButton tb_queue;
    @ViewById(R.id.tb_warn_remind)
    ToggleButton tb_remind;

    @AfterViews
    void initViews() {
        tb_queue.setOnCheckedChangeListener(checkChangeListener);
        tb_inform.setOnCheckedChangeListener(checkChangeListener);
        tb_order.setOnCheckedChangeListener(checkChangeListener);
        tb_remind.setOnCheckedChangeListener(checkChangeListener);
    }

    /**
     * All four buttons share this listener. Whichever one changes, every button is read again,
     * mapped to "1" or "0" and sent together, so each put carries a full set. setChecked in
     * setView also fires it whenever a state actually changes.
     */
    private CompoundButton.OnCheckedChangeListener checkChangeListener  = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(tb_queue.isChecked()) queue = "1";
            else queue = "0";
            if(tb_inform.isChecked()) reg = "1";
            else reg = "0";
            if(tb_order.isChecked()) notify = "1";
            else notify = "0";
            if(tb_remind.isChecked()) alarm = "1";
            else alarm = "0";
            mPresenter.putNotify(queue, reg, notify, alarm);                     //提交修改数据
        }}
    ;

    /**
     * Event reception is turned on before getNotifyInfo, so the reply can reach the presenter's
     * annotated handler; onPause turns both off again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getNotifyInfo();
    }
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }


    @Override
    public void setPresenter(SettingWarnContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * This method only switches buttons on: a "0" leaves a button as it was. A null argument
     * throws on equals.
     */
    @Override
    public void setView(String queue, String reg, String notify, String alarm) {
        if(queue.equals("1")) tb_queue.setChecked(true);
        if(reg.equals("1")) tb_inform.setChecked(true);
        if(notify.equals("1")) tb_order.setChecked(true);
        if(alarm.equals("1")) tb_remind.setChecked(true);
    }
}
