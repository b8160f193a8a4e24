/*
 * Hosts the screen for binding an existing medical card: it places the card fragment in the
 * content frame, hands it the help URL extra, then attaches a presenter and sets the toolbar
 * title.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class MyMedVisitingCardActivity extends BaseAppCompatActivity {

    MyMedVisitingCardContract.Presenter mPresenter;

    @Extra @InstanceState
    String bindCardHelpUrl ;

    @AfterViews
    void initViews(){

        MyMedVisitingCardFragment myMedVisitingCardFragment = (MyMedVisitingCardFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        // An existing fragment, for example one kept across recreation, is reused, so a new one is
        // built and loaded only when none is found.
        if (myMedVisitingCardFragment == null) {
            myMedVisitingCardFragment = MyMedVisitingCardFragment_
                    .builder()
                    .bindCardHelpUrl(bindCardHelpUrl)
                    .build();
            loadRootFragment(R.id.content_frame, myMedVisitingCardFragment);
        }

        // Built on every pass, because the constructor calls setPresenter on the fragment, so a
        // reused fragment gets a presenter too.
        mPresenter = new MyMedVisitingCardPresenterImpl(myMedVisitingCardFragment);

        setupToolbarReturn("绑定已有就诊卡");
    }
}
