/*
 * Binds the alarm-edit fragment's views, handlers and alarmModel argument. During onCreate, init_
 * registers the fragment on its own notifier and copies alarmModel from the arguments.
 * onCreateView keeps the root view. onViewCreated then fires onViewChanged, which looks up the
 * views, attaches the date, time and save handlers and calls initViews. FragmentBuilder_ stores
 * alarmModel in the arguments bundle that this injection reads.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.CustomAlarmModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Instances come from builder(), so the argument injection and view binding run.
 */
public final class CustomWarnDetailFragment_
    extends CustomWarnDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key shared by the builder's setter and injectFragmentArguments_.
     */
    public final static String ALARM_MODEL_ARG = "alarmModel";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is current only while init_ and super.onCreate run; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null once the root view is gone, so every bound lookup must be null-checked.
        return (contentView_ == null)?null:((T)(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated without attaching to the container, which the fragment manager does itself.
            contentView_ = inflater.inflate(R.layout.fragment_add_custom, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After this, views are null until onCreateView and onViewCreated run again.
        super.onDestroyView();
        contentView_ = null;
        mCont = null;
        mDate = null;
        mTime = null;
        mRing = null;
        mRemark = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs in onCreate, so alarmModel is set well before onViewChanged calls initViews.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ is already set here, so the lookups resolve against the new layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mCont = ((EditText) hasViews.internalFindViewById(R.id.warn_cont));
        mDate = ((TextView) hasViews.internalFindViewById(R.id.warn_date));
        mTime = ((TextView) hasViews.internalFindViewById(R.id.warn_time));
        mRing = ((TextView) hasViews.internalFindViewById(R.id.warn_ring));
        mRemark = ((EditText) hasViews.internalFindViewById(R.id.warn_remark));
        View view_warn_date_ly = hasViews.internalFindViewById(R.id.warn_date_ly);
        View view_warn_time_ly = hasViews.internalFindViewById(R.id.warn_time_ly);
        View view_warn_save = hasViews.internalFindViewById(R.id.warn_save);
        // A handler is attached only if its view exists, and a click only calls the superclass
        // method.
        if (view_warn_date_ly!= null) {
            view_warn_date_ly.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomWarnDetailFragment_.this.mDateClick();
                }

            }
            );
        }
        if (view_warn_time_ly!= null) {
            view_warn_time_ly.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomWarnDetailFragment_.this.mTimeClick();
                }

            }
            );
        }
        if (view_warn_save!= null) {
            view_warn_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomWarnDetailFragment_.this.mSaveClick();
                }

            }
            );
        }
        // Runs after all fields are bound, which initViews needs because it writes into them.
        initViews();
    }

    /**
     * When there are no arguments or the key is missing, alarmModel keeps its current value.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(ALARM_MODEL_ARG)) {
                alarmModel = ((CustomAlarmModel) args.getSerializable(ALARM_MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CustomWarnDetailFragment>
    {


        @Override
        public CustomWarnDetailFragment build() {
            CustomWarnDetailFragment_ fragment_ = new CustomWarnDetailFragment_();
            // The new instance receives the bundle that the setters below filled.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ alarmModel(CustomAlarmModel alarmModel) {
            // Stored with putSerializable, so the model travels as a Serializable value in the
            // arguments.
            args.putSerializable(ALARM_MODEL_ARG, alarmModel);
            return this;
        }

    }
}
