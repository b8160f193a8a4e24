/*
 * Lists custom alarms in a RecyclerView whose adapter comes from the presenter, and keeps device
 * alarms in line with the loaded list: each open alarm is scheduled daily or once, each other one
 * is cancelled. Deleting asks for confirmation, then cancels the local alarm and asks the
 * presenter to delete it by id. Every resume restarts the presenter and reloads the alarms; the
 * add menu item opens the add screen.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.CustomAlarmModel;
import hczx.hospital.patient.app.data.models.CustomAlarmsModel;
import hczx.hospital.patient.app.view.alarmclock.customwarn.add.CustomWarnAddActivity_;
import hczx.hospital.patient.app.view.warn.WarnUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.menu_add)
@EFragment(R.layout.fragment_rv)
public class CustomWarnFragment extends BaseFragment implements CustomWarnContract.View {

    CustomWarnContract.Presenter mPresenter;

    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    @AfterViews
    void initViews(){

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void deleteAlarm(CustomAlarmModel alarmModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(getString(R.string.line_list_remove));
        // On confirm the local alarm at the numeric almIndex is cancelled first, then the server
        // delete is requested by almId; the negative button only dismisses.
        builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            //关闭闹钟
            WarnUtil.closeWarn(mActivity,Integer.parseInt(alarmModel.getAlmIndex()));
            //通知服务端删除闹钟
            mPresenter.deleteAlarm(alarmModel.getAlmId());
        });
        builder.setNegativeButton(getString(R.string.negative), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @OptionsItem(R.id.action_add)
    void add(){

        CustomWarnAddActivity_.intent(mActivity).start();
    }
    @Override
    public void getAlarms(CustomAlarmsModel alarmsModel) {
        for(CustomAlarmModel model:alarmsModel.getAlarms()){
            // Only openCls "1" schedules; any other value cancels the alarm at almIndex.
            if(model.getOpenCls().equals("1")){


                // Any almStep other than "0" falls to the one-time branch.
                if(model.getAlmStep().equals("0")){

                    //每天
                    WarnUtil.setEveryDayWarn(mActivity,model.getAlmTime(),Integer.parseInt(model.getAlmIndex()),model.getAlmContent(),2);

                }else {

                    //单次
                    String date = model.getAlmDate();
                    // The first four, next two and last two characters of almDate are split by
                    // dashes, so 12345678 becomes 1234-56-78, which is then joined to almTime with
                    // a space before scheduling.
                    date = date.substring(0,4) + "-" + date.substring(4,6) + "-" + date.substring(6,8);
                    WarnUtil.setOneTimeWarn(mActivity,date + " " + model.getAlmTime(),Integer.parseInt(model.getAlmIndex()),model.getAlmContent(),2);
                }

            }else {

                //关闭闹钟
                WarnUtil.closeWarn(mActivity,Integer.parseInt(model.getAlmIndex()));
            }
        }

    }

    @Override
    public void empty(boolean isShow) {
        // android.view.View is spelled out because View inside this class refers to the contract's
        // View interface.
        emptyLL.setVisibility(isShow ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the presenter and event reception and then requests the list, so
        // returning from the add screen reloads the alarms.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getAlarms();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }
    @Override
    public void setPresenter(CustomWarnContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
