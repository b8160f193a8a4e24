/*
 * Shows a help page in the inherited web view, picking the page from its tage argument and
 * starting and stopping a presenter with its lifecycle.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb;

import android.text.TextUtils;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;

@EFragment(R.layout.fragment_my_med_visiting_card_web)
public class MyMedVisitingCardWebFragment extends WebFragment implements MyMedVisitingCardWebContract.View {

    MyMedVisitingCardWebContract.Presenter mPresenter;

    @FragmentArg
    @InstanceState
    String tage;

    @FragmentArg
    @InstanceState
    String newCardHelpUrl ;

    @FragmentArg
    @InstanceState
    String bindCardHelpUrl ;

    public static MyMedVisitingCardWebFragment newInstance() {
        return MyMedVisitingCardWebFragment_
                .builder()
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must be set through setPresenter before this runs, since there is no null
        // check.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();

        // Reloads on every resume: "添加" selects newCardHelpUrl, and any other tage, null or empty,
        // selects bindCardHelpUrl, so tage "绑定" loads the bind help page.
        webview.loadUrl(!TextUtils.isEmpty(tage)&&tage.equals("添加") ? newCardHelpUrl:bindCardHelpUrl);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyMedVisitingCardWebContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
