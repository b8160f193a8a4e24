/*
 * Wires the fragment to its layout. onCreate reads the report from the arguments and then from
 * saved state. onCreateView inflates the layout unless the base class already returned a view.
 * Once the view exists, onViewChanged looks up the views, attaches the three click handlers and
 * runs initViews. The builder puts the report into the arguments under the same key that saved
 * state uses.
 */
package hczx.hospital.patient.app.view.mymedreport.edit;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.MedreportDetailModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMedreportEditFragment_
        extends MyMedreportEditFragment
        implements HasViews, OnViewChangedListener
{

    public static final String MEDREPORT_MODEL_ARG = "medreportModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is in place only during init_ and the base onCreate, so the
        // listener registered in init_ lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // then yields null.
        if (this.contentView_ == null) {
            return null;
        }
        return ((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // Inflated only when the base class returned no view.
            this.contentView_ = inflater.inflate(R.layout.fragment_myrecord_edit, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the old view hierarchy go while the fragment itself
        // lives on without a view.
        this.contentView_ = null;
        this.clinicTypeTv = null;
        this.recordTypeTv = null;
        this.countTv = null;
        this.remarkEt = null;
        this.recordPictureLv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before saved state, so after a recreation the saved report replaces
        // the argument copy. A non-null saved bundle wins even when it lacks the key, which yields
        // null.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This notification runs onViewChanged, so view injection and initViews happen only after
        // the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyMedreportEditFragment_.FragmentBuilder_ builder() {
        return new MyMedreportEditFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when its id is absent from the layout, and a click handler is
        // attached only to a view that was found.
        clinicTypeTv = (TextView) hasViews.internalFindViewById(R.id.tv_clinic_type);
        recordTypeTv = (TextView) hasViews.internalFindViewById(R.id.tv_record_type);
        countTv = (TextView) hasViews.internalFindViewById(R.id.tv_count);
        remarkEt = (EditText) hasViews.internalFindViewById(R.id.et_remark);
        recordPictureLv = (RecyclerView) hasViews.internalFindViewById(R.id.lv_record_picture);
        View btnSubmit = hasViews.internalFindViewById(R.id.btn_submit);
        if (btnSubmit != null) {
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyMedreportEditFragment_.this.submit();
                }
            });
        }
        if (clinicTypeTv != null) {
            clinicTypeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyMedreportEditFragment_.this.clinicTypeTvClick();
                }
            });
        }
        if (recordTypeTv != null) {
            recordTypeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyMedreportEditFragment_.this.recordTypeTvClick();
                }
            });
        }
        // Runs last so the injected views are set before initViews uses them.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(MEDREPORT_MODEL_ARG)) {
                medreportModel = ((MedreportDetailModel) args.getParcelable(MEDREPORT_MODEL_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the argument key so restoreSavedInstanceState_ reads it back after
        // recreation.
        outState.putParcelable(MEDREPORT_MODEL_ARG, medreportModel);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            medreportModel = ((MedreportDetailModel) savedInstanceState.getParcelable(MEDREPORT_MODEL_ARG));
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<MyMedreportEditFragment_.FragmentBuilder_, MyMedreportEditFragment> {


        public FragmentBuilder_ medreportModel(MedreportDetailModel medreportModel) {
            // Stored under the key injectFragmentArguments_ looks for.
            args.putParcelable(MEDREPORT_MODEL_ARG, medreportModel);
            return this;
        }

        @Override
        public MyMedreportEditFragment build() {
            // Returns this subclass, so every fragment made through the builder gets the wiring
            // above.
            MyMedreportEditFragment_ fragment_ = new MyMedreportEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
