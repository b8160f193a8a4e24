/*
 * Hosts the card-adding fragment. It reuses a fragment already in the content frame or builds one
 * from the type and two help URLs received as extras, then creates a MyMedCardAddPresenterImpl
 * that attaches itself to that fragment. Activity results are passed on to the fragment, which
 * handles the ID card camera result.
 */
package hczx.hospital.patient.app.view.mymedcard.add;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class MyMedCardAddActivity extends BaseAppCompatActivity {

    @InstanceState
    @Extra
    String type;
    @InstanceState
    @Extra
    String newCardHelpUrl;

    @InstanceState
    @Extra
    String bindCardHelpUrl;


    MyMedCardAddFragment fragment;

    MyMedCardAddContract.Presenter mPresenter;

    @AfterViews
    void initViews(){
        fragment = (MyMedCardAddFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A new fragment is built only when none is in the frame, so a recreated activity does not
        // add a second one. A new presenter is still created every time.
        if (fragment == null){
            fragment = MyMedCardAddFragment_.builder()
                    .type(type)
                    .newCardHelpUrl(newCardHelpUrl)
                    .bindCardHelpUrl(bindCardHelpUrl)
                    .build();
            loadRootFragment(R.id.content_frame, fragment);
        }
        mPresenter = new MyMedCardAddPresenterImpl(fragment);

        setupToolbarReturn("添加就诊卡");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result straight to the fragment, where the camera result code is checked.
        fragment.onActivityResult(requestCode, resultCode, data);
    }


}
