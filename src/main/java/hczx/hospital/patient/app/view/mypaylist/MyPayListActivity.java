/*
 * Hosts the outpatient payment list. On first creation it builds the list fragment with the card
 * name and number extras, then binds a presenter to it. Back navigation either finishes or, when
 * needBackToMainUser is set, returns to the main screen's user tab.
 */
package hczx.hospital.patient.app.view.mypaylist;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class MyPayListActivity extends BaseAppCompatActivity {
    MyPayListContract.Presenter mPresenter;
    @Extra
    @InstanceState
    String cardNameTv;
    @Extra
    @InstanceState
    String cardNoTv;
    /**
     * Defaults to false, so callers that omit this extra get a plain finish on back.
     */
    @Extra
    @InstanceState
    boolean needBackToMainUser = false;

    @AfterViews
    void initViews() {
        MyPayListFragment fragment = (MyPayListFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = MyPayListFragment_.builder().cardNameTv(cardNameTv).cardNoTv(cardNoTv).build();
            loadRootFragment(R.id.content_frame, fragment);

        }
        mPresenter = new MyPayListPresenterImpl(fragment);
        setupToolbarReturn("我的门诊缴费");
    }

    @Override
    public void onBackPressedSupport() {
        if(needBackToMainUser){
            MainActivity_.intent(this)
                    .selectTabIndex(MainActivity.USER)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start();
        }else{
            finish();
        }
    }
}
