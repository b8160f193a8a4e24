/*
 * Subclass of EvaluationFragment that does the wiring its annotations call for. It reads
 * doctorModel from the arguments and from saved state, and inflates fragment_evaluation when the
 * parent supplies no view. Once the view exists it binds each view field and then runs initViews.
 * It also inflates the eva menu, routes its release item to releaseClick, and offers a builder
 * that puts the doctor into the arguments. The order is onCreate, then onCreateView, then
 * onViewCreated, which triggers the binding.
 */
package hczx.hospital.patient.app.view.evaluation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.util.CircleImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluationFragment_ extends EvaluationFragment
    implements HasViews, OnViewChangedListener {

  public static final String DOCTOR_MODEL_ARG = "doctorModel";

  private View contentView_;

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_, so that registerOnViewChangedListener attaches
    // this fragment to its own notifier; the previous notifier is then restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null until onCreateView has set the content view, and again after onDestroyView.
    return (contentView_ == null ? null : (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_evaluation, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropping the view references lets the old view hierarchy go; onViewChanged sets them again
    // when a new view is created.
    contentView_ = null;
    mRatingBar = null;
    headIv = null;
    et_evaluation = null;
    evaPotTv = null;
    mGrid = null;
    docNameTv = null;
    levelTv = null;
    officeTv = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Arguments are read before saved state, so a value restored from the bundle replaces the one
    // taken from the arguments.
    injectFragmentArguments_();
    restoreSavedInstanceState_(savedInstanceState);
    // Without this, onCreateOptionsMenu would not be called and the release item would not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires onViewChanged, which binds the fields and then calls initViews.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mRatingBar = (RatingBar) hasViews.internalFindViewById(R.id.ratingbar);
    headIv = (CircleImageView) hasViews.internalFindViewById(R.id.eva_doctors_head);
    et_evaluation = (EditText) hasViews.internalFindViewById(R.id.et_evaluation);
    evaPotTv = (TextView) hasViews.internalFindViewById(R.id.eva_points_tv);
    mGrid = (GridView) hasViews.internalFindViewById(R.id.gridview);
    docNameTv = (TextView) hasViews.internalFindViewById(R.id.docName_tv);
    levelTv = (TextView) hasViews.internalFindViewById(R.id.level_tv);
    officeTv = (TextView) hasViews.internalFindViewById(R.id.office_tv);
    initViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey(DOCTOR_MODEL_ARG)) {
        // The field is set only when the key is present, so a builder call without doctorModel
        // leaves it null.
        doctorModel = ((DoctorModel) args_.getSerializable("doctorModel"));
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_eva, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.eva_release) {
      releaseClick();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle bundle_) {
    super.onSaveInstanceState(bundle_);
    // Saved under the same key as the argument, so restoreSavedInstanceState_ reads it back on
    // recreation.
    bundle_.putSerializable("doctorModel", doctorModel);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    doctorModel = ((DoctorModel) savedInstanceState.getSerializable("doctorModel"));
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, EvaluationFragment> {

    @Override
    public EvaluationFragment build() {
      EvaluationFragment_ fragment_ = new EvaluationFragment_();
      // args holds what builder calls such as doctorModel put in, and becomes the new fragment's
      // arguments.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ doctorModel(DoctorModel doctorModel) {
      args.putSerializable("doctorModel", doctorModel);
      return this;
    }

  }

}
