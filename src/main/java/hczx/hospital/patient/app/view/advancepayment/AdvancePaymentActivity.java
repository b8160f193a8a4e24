/*
 * Hosts the advance-payment screen: it takes nine string values from its launch extras, builds a
 * fragment from them in the content frame, and gives that fragment to a new presenter. When the
 * activity is recreated, the fragment already in the frame is reused rather than rebuilt. Activity
 * results are passed on to the fragment.
 */
package hczx.hospital.patient.app.view.advancepayment;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class AdvancePaymentActivity extends BaseAppCompatActivity {

    @Extra
    @InstanceState
    String Name,Relation,IdCard,CardNo,Vacancy,BindTime,BindType,HangNum,PayTotal;


    AdvancePaymentFragment fragment;

    AdvancePaymentContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids stacking a second copy in the frame.
        fragment=(AdvancePaymentFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(fragment==null){
            fragment=AdvancePaymentFragment_.builder().Name(Name).Relation(Relation)
                    .IdCard(IdCard).CardNo(CardNo).Vacancy(Vacancy).BindTime(BindTime)
                    .BindType(BindType).HangNum(HangNum).PayTotal(PayTotal).build();

            loadRootFragment(R.id.content_frame,fragment);
        }
        // A new presenter is made each time initViews runs, and it is always bound to whichever
        // fragment now fills the frame.
        mPresenter=new AdvancePaymentPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.advancepayment));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the fragment; initViews must have run first, or fragment is null
        // here.
        fragment.onActivityResult(requestCode,resultCode,data);
    }
}
