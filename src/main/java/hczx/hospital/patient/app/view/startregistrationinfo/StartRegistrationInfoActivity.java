/*
 * Hosts the registration-slip screen ("挂号单"). It takes fourteen string values from the launching
 * intent, such as doctor, office, time slot, card holder and price. It passes them into a single
 * StartRegistrationInfoFragment and builds a presenter around that fragment. The screen closes
 * when a pay-success broadcast arrives, and it forwards activity results to the fragment so that
 * screens the fragment starts can report back.
 */
package hczx.hospital.patient.app.view.startregistrationinfo;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.Receiver;

@EActivity(R.layout.activity_common)
public class StartRegistrationInfoActivity extends BaseAppCompatActivity {

    @InstanceState
    @Extra
    String officeId;
    @InstanceState
    @Extra
    String docId;
    @InstanceState
    @Extra
    String date;
    @InstanceState
    @Extra
    String timeId;
    @InstanceState
    @Extra
    String cardNo;
    @InstanceState
    @Extra
    String cardName;
    @InstanceState
    @Extra
    String relation;
    @InstanceState
    @Extra
    String idCard;
    @InstanceState
    @Extra
    String price;
    @InstanceState
    @Extra
    String dayTime;
    @InstanceState
    @Extra
    String officeName;
    @InstanceState
    @Extra
    String doctorName;
    @InstanceState
    @Extra
    String regLevel;
    @InstanceState
    @Extra
    String restSec;

    /**
     * Kept as a field because onActivityResult forwards to it, so it is only non-null once
     * initViews has run.
     */
    StartRegistrationInfoFragment fragment;

    StartRegistrationInfoContract.Presenter mPresenter;

    /**
     * Runs once the content view is set. By then the annotated fields already hold their intent or
     * restored values.
     */
    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);

        setupToolbarReturn("挂号单");

        // After recreation the fragment manager has already restored the fragment into
        // content_frame. Building a new one unconditionally would stack a second copy, so the
        // builder runs only when none is found.
        fragment = (StartRegistrationInfoFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = StartRegistrationInfoFragment_.builder()
                    .date(date).dayTime(dayTime).docId(docId).doctorName(doctorName)
                    .regLevel(regLevel).officeId(officeId).officeName(officeName)
                    .price(price).timeId(timeId).cardNo(cardNo).cardName(cardName)
                    .relation(relation).idCard(idCard).restSec(restSec)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        // A new presenter is made on every initViews call, including after recreation, and it is
        // given whichever fragment instance is current (restored or new).
        mPresenter = new StartRegistrationInfoPresenterImpl(fragment);

    }


    /**
     * The action string must match the one the subclass adds to its IntentFilter, or this method
     * is never called.
     */
    @Receiver(actions = {"hczx.hospital.patient.app:ACTION_PAY_SUCCESS"})
    public void onPaySuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragment explicitly here. This depends on initViews having assigned
        // fragment first.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
