/*
 * Hosts the card help page: it puts the web fragment in the content frame with the tage flag and
 * both help URLs from its extras, attaches a presenter and titles the toolbar.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common)
public class MyMedVisitingCardWebActivity extends BaseAppCompatActivity {

    /**
     * Passed to the fragment, which loads newCardHelpUrl only when this equals "添加".
     */
    @Extra
    @InstanceState
    String tage;

    @Extra @InstanceState
    String newCardHelpUrl ;

    @Extra @InstanceState
    String bindCardHelpUrl ;

    MyMedVisitingCardWebContract.Presenter mPresenter;

    @AfterViews
    void initViews() {

        MyMedVisitingCardWebFragment myMedVisitingCardWebFragment = (MyMedVisitingCardWebFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // Only a missing fragment is built; a reused one keeps its own saved arguments, and the
        // presenter below is attached either way.
        if (myMedVisitingCardWebFragment == null) {

            myMedVisitingCardWebFragment = MyMedVisitingCardWebFragment_
                    .builder()
                    .tage(tage)
                    .newCardHelpUrl(newCardHelpUrl)
                    .bindCardHelpUrl(bindCardHelpUrl)
                    .build();
            loadRootFragment(R.id.content_frame, myMedVisitingCardWebFragment);

        }

        mPresenter = new MyMedVisitingCardWebPresenterImpl(myMedVisitingCardWebFragment);

        setupToolbarReturn("示例");
    }
}
