/*
 * Screen for entering a member's real name and ID card number. It registers itself in the app's
 * activity list, reuses the form fragment already in information_frame or builds one from its
 * extras, then wraps that fragment in a new presenter and sets a back-arrow toolbar. Extras are
 * also saved as instance state, so they survive recreation.
 */
package hczx.hospital.patient.app.view.information;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.util.SysApplication;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_informationadd)
public class InformationAddActivity extends BaseAppCompatActivity {

    @InstanceState
    @Extra
    String type;

    @InstanceState
    @Extra
    String tage;

    @InstanceState
    @Extra
    String memo;

    /**
     * Not injected; created in initViews around whichever fragment is in the frame.
     */
    InformationAddContract.Presenter mPresenter;

    @InstanceState
    @Extra
    MemberInfoModel memberInfoModel;

    @InstanceState
    @Extra
    OfficeModel officeModel;

    @InstanceState
    @Extra
    String Vacancy, Name, Relation, IdCard, CardNo, BindTime, BindType, HangNum, PayTotal;

    @AfterViews
    void initViews() {

        SysApplication.getInstance().addActivity(this);

        InformationAddFragment informationAddFragment = (InformationAddFragment) getSupportFragmentManager()
                .findFragmentById(R.id.information_frame);

        // A fragment exists after recreation, so it is kept with its own saved arguments and the
        // extras are not applied again.
        if (informationAddFragment == null) {
            informationAddFragment = InformationAddFragment_
                    .builder()
                    .memberInfoModel(memberInfoModel)
                    .officeModel(officeModel)
                    .type(type)
                    .tage(tage)
                    .memo(memo)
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

            loadRootFragment(R.id.information_frame, informationAddFragment);
        }

        // A fresh presenter is made on each initViews call, for either the found or the newly
        // built fragment.
        mPresenter = new InformationAddPresenterImpl(informationAddFragment);
        // Toolbar title comes from the information string, with a return action.
        setupToolbarReturn(getResources().getString(R.string.information));
    }
}
