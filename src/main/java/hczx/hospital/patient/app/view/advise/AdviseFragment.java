/*
 * Feedback form view: the commit button checks the text box and hands non-empty text to the
 * presenter, whose success callback calls finish to show a toast and close the activity. Presenter
 * events and lifecycle follow onResume and onPause.
 */
package hczx.hospital.patient.app.view.advise;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_advise)
public class AdviseFragment extends BaseFragment implements AdviseContract.View {

    AdviseContract.Presenter mPresenter;

    @ViewById(R.id.et_advise)
    EditText et_advise;

    public static AdviseFragment newInstance(){
        return AdviseFragment_.builder().build();
    }

    @AfterViews
    void initViews(){
    }

    @Click(R.id.btn_commit)
    void commitClick(){
        // Empty text only shows the hint toast; nothing is sent.
        if (TextUtils.isEmpty(et_advise.getText().toString())){
            Toast.makeText(getActivity(),getString(R.string.advise_hint),Toast.LENGTH_SHORT).show();
        }else {
            mPresenter.saveAdvise(et_advise.getText().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event reception and the presenter are switched on here and off in onPause, as a matching
        // pair.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(AdviseContract.Presenter presenter) {
        // Called from the presenter's constructor; mPresenter stays null until then.
        mPresenter = presenter;
    }

    @Override
    public void finish() {
        Toast.makeText(getActivity(),getString(R.string.advise_success),Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }
}
