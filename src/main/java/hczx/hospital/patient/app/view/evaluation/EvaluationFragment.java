/*
 * Evaluation form for one doctor. It shows the doctor's name, level, office and photo, a rating
 * bar whose value is echoed in a label, a grid of attitude labels and a text box. The release menu
 * item sends the doctor id, the attitude held by the presenter, the text and the rating to the
 * presenter. finish is called back after a successful save.
 */
package hczx.hospital.patient.app.view.evaluation;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.view.adapter.EvaAdapter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_evaluation)
@OptionsMenu(R.menu.menu_eva)
public class EvaluationFragment extends BaseFragment implements EvaluationContract.View {
    @ViewById(R.id.docName_tv)
    TextView docNameTv;
    @ViewById(R.id.level_tv)
    TextView levelTv;
    @ViewById(R.id.office_tv)
    TextView officeTv;
    @ViewById(R.id.eva_doctors_head)
    CircleImageView headIv;
    @ViewById(R.id.ratingbar)
    RatingBar mRatingBar;
    @ViewById(R.id.et_evaluation)
    EditText et_evaluation;
    @ViewById(R.id.eva_points_tv)
    TextView evaPotTv;
    @ViewById(R.id.gridview)
    GridView mGrid;

    EvaluationContract.Presenter mPresenter;
    @FragmentArg
    @InstanceState
    DoctorModel doctorModel;
    private List<String> list;
    private String docId;

    @AfterViews
    void initViews() {
        docNameTv.setText(doctorModel.getName());
        levelTv.setText(doctorModel.getLevel());
        officeTv.setText(doctorModel.getOfficeName());
        Glide.with(mActivity).load(doctorModel.getPhoto()).into(headIv);
        // getRating returns a float, so 4 stars shows as "4.0"; the listener keeps the label in
        // step as the bar changes.
        evaPotTv.setText(mRatingBar.getRating() + "");
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> evaPotTv.setText(rating + ""));
        init();
    }

    /**
     * Builds the five fixed attitude labels for the grid, in this order. The adapter also receives
     * the presenter, so mPresenter must be set before the views are bound.
     */
    public void init() {
        list = new ArrayList<>();
        list.add("和蔼可亲");
        list.add("认真严谨");
        list.add("仔仔细细");
        list.add("态度一般");
        list.add("态度很差");
        EvaAdapter evaAdapter = new EvaAdapter(mActivity, list,mPresenter);
        mGrid.setAdapter(evaAdapter);
        // A click passes the position to setSeclection and redraws the grid so the selection
        // shows.
        mGrid.setOnItemClickListener((parent, view, position, id) -> {
            evaAdapter.setSeclection(position);
            evaAdapter.notifyDataSetChanged();
        });
    }

    @OptionsItem(R.id.eva_release)
    void releaseClick(){
        docId=doctorModel.getId();
        // The attitude is null if nothing has called setEvaAttitude. The score is the rating as
        // text, so 3.5 stars gives "3.5".
        mPresenter.saveEval(docId,mPresenter.gteEvaAttitude(),
                et_evaluation.getText().toString(),mRatingBar.getRating()+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // start is where the presenter obtains the repository that saveEval needs.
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
    public void setPresenter(EvaluationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void finish() {
        Toast.makeText(getActivity(), getString(R.string.eval_success), Toast.LENGTH_SHORT).show();
        mActivity.finish();
    }
}
