/*
 * Minimal presenter for the alarm home screen: its constructor rejects a null view and registers
 * itself as that view's presenter; other behaviour comes from BasePresenterClass.
 */
package hczx.hospital.patient.app.view.alarmclock;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import hczx.hospital.patient.app.base.BasePresenterClass;

public class AlarmClockPresenterImpl extends BasePresenterClass implements AlarmClockContract.Presenter {

    AlarmClockContract.View mView;

    AlarmClockPresenterImpl(@NonNull AlarmClockContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
    }
}
