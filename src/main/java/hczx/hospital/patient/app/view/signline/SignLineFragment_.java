/*
 * Binds the fragment's views, arguments and saved state around the Android lifecycle. onCreate
 * installs its own view-change notifier while it reads the registration argument and any saved
 * copy. onCreateView inflates the layout when the parent class supplies none. onViewCreated then
 * fires onViewChanged, which looks up every view, hooks the queue button and finally calls
 * initViews. onDestroyView drops all view references, and the nested builder packs the
 * registration into the arguments before the fragment is attached.
 */
package hczx.hospital.patient.app.view.signline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.util.CircleImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SignLineFragment_
    extends SignLineFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The arguments and the saved state both use this key, so both paths store the registration
     * under the same name.
     */
    public final static String M_TODAY_MEN_CODE_MODEL_ARG = "mTodayMenCodeModel";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so this fragment registers with its
        // own notifier and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed, so lookups made then
        // give null views.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_sign_line, container, false);
        }
        return contentView_;
    }

    /**
     * Clearing the fields stops them from holding destroyed views; onViewChanged fills them again
     * when a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        clinicNumberTv = null;
        clinicNameTv = null;
        clinicKindTv = null;
        patientNameTv = null;
        patientAgeTv = null;
        patientSexTv = null;
        hisnoTv = null;
        doctorNameTv = null;
        levelTv = null;
        waitNumTv = null;
        waitTimeTv = null;
        doctorIconIv = null;
        ratingBar = null;
        typeIcon = null;
    }

    /**
     * Saved state is read after the arguments, so on recreation the saved registration replaces
     * the argument value.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Runs once for each created view. Every field is set before initViews is called at the end,
     * so initViews can use them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        clinicNumberTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info_clinic_number));
        clinicNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info_clinic));
        clinicKindTv = ((TextView) hasViews.internalFindViewById(R.id.tv_info_clinic_kind));
        patientNameTv = ((TextView) hasViews.internalFindViewById(R.id.sign_line_name_tv));
        patientAgeTv = ((TextView) hasViews.internalFindViewById(R.id.sign_line_age_tv));
        patientSexTv = ((TextView) hasViews.internalFindViewById(R.id.sign_line_gender_tv));
        hisnoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_hisno));
        doctorNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_doctor_name));
        levelTv = ((TextView) hasViews.internalFindViewById(R.id.tv_level));
        waitNumTv = ((TextView) hasViews.internalFindViewById(R.id.tv_wait_num));
        waitTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_wait_time));
        doctorIconIv = ((CircleImageView) hasViews.internalFindViewById(R.id.icon_doctor));
        ratingBar = ((RatingBar) hasViews.internalFindViewById(R.id.rating));
        typeIcon = ((ImageView) hasViews.internalFindViewById(R.id.icon_type));
        {
            View view = hasViews.internalFindViewById(R.id.btn_queue);
            // A layout without the queue button gets no click handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        SignLineFragment_.this.queue();
                    }

                }
                );
            }
        }
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_TODAY_MEN_CODE_MODEL_ARG)) {
                mTodayMenCodeModel = ((TodayMenCodeModel) args_.getSerializable(M_TODAY_MEN_CODE_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putSerializable(M_TODAY_MEN_CODE_MODEL_ARG, mTodayMenCodeModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // onSaveInstanceState always writes this key, so a restored bundle carries the value
            // saved by the previous instance.
            mTodayMenCodeModel = ((TodayMenCodeModel) savedInstanceState.getSerializable(M_TODAY_MEN_CODE_MODEL_ARG));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SignLineFragment>
    {


        /**
         * Builds the subclass rather than the plain fragment, so the binding above takes effect.
         */
        @Override
        public SignLineFragment build() {
            SignLineFragment_ fragment_ = new SignLineFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * injectFragmentArguments_ reads this back under the same key when the fragment is
         * created.
         */
        public FragmentBuilder_ mTodayMenCodeModel(TodayMenCodeModel mTodayMenCodeModel) {
            args.putSerializable(M_TODAY_MEN_CODE_MODEL_ARG, mTodayMenCodeModel);
            return this;
        }

    }

}
