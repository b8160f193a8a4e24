/*
 * Hosts the medical card list screen. Launch extras, also kept across state restore, are copied as
 * arguments into a newly built fragment, and a presenter is then attached. Activity results are
 * relayed to the fragment. The toolbar title depends on type: "0" gives the card title and any
 * other value gives the change-patient title.
 */
package hczx.hospital.patient.app.view.mymedcard;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.OfficeModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class MyMedCardActivity extends BaseAppCompatActivity {

    /**
     * Must be present: initViews calls type.equals, so a missing extra throws a
     * NullPointerException.
     */
    @Extra
    @InstanceState
    String type;
    @Extra
    @InstanceState
    boolean isSave;
    @Extra
    @InstanceState
    String intentSave;

    @Extra
    @InstanceState
    OfficeModel officeModel;

    @Extra
    @InstanceState
    String tage;

    @Extra
    @InstanceState
    String Name;
    @Extra
    @InstanceState
    String Relation;
    @Extra
    @InstanceState
    String IdCard;
    @Extra
    @InstanceState
    String CardNo;
    @Extra
    @InstanceState
    String Vacancy;
    @Extra
    @InstanceState
    String BindTime;
    @Extra
    @InstanceState
    String BindType;
    @Extra
    @InstanceState
    String HangNum;
    @Extra
    @InstanceState
    String PayTotal;

    MyMedCardContract.Presenter mPresenter;

    private MyMedCardFragment fragment;

    @AfterViews
    void initViews() {
        // After recreation the existing fragment is reused, so the extras are applied as arguments
        // only the first time it is created.
        fragment = (MyMedCardFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (null == fragment) {
            fragment = MyMedCardFragment_.builder()
                    .type(type)
                    .intentSave(intentSave)
                    .isSave(isSave)
                    .tage(tage)
                    .officeModel(officeModel)
                    .Name(Name)
                    .Relation(Relation)
                    .IdCard(IdCard)
                    .CardNo(CardNo)
                    .Vacancy(Vacancy)
                    .BindTime(BindTime)
                    .BindType(BindType)
                    .HangNum(HangNum)
                    .PayTotal(PayTotal)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new MyMedCardPresenterImpl(fragment);
        setupToolbarReturn(type.equals("0")?"就诊卡":"更换就诊人");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment starts the add screen with this activity as context, so its result arrives
        // here and must be passed on by hand.
        fragment.onActivityResult(requestCode,resultCode,data);
    }
}
