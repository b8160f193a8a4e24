/*
 * Wires a subclass of QueueDoctorFragment to its layout, its arguments and its saved state.
 * onCreate makes this fragment's notifier current, registers the fragment with it, fills fields
 * from the arguments and then from any saved bundle, and only then runs the superclass onCreate.
 * onCreateView keeps the root view, and onViewCreated fires the notifier. That reaches
 * onViewChanged, which looks up the child views, attaches click handlers and calls initViews.
 * onDestroyView drops every view reference, and FragmentBuilder_ writes arguments under the same
 * keys that injectFragmentArguments_ reads back.
 */
package hczx.hospital.patient.app.view.queue.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.view.common.calendar.CalendarWeekly;

import java.util.Calendar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QueueDoctorFragment_
    extends QueueDoctorFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The four argument keys are also used in onSaveInstanceState, so a value given through the
     * builder and a value restored after recreation land in the same field.
     */
    public final static String OFFICE_MODEL_ARG = "officeModel";
    public final static String TYPE_ARG = "type";
    public final static String DOCTOR_TIMES_MODEL_ARG = "doctorTimesModel";
    public final static String SELECTED_DATE_ARG = "selectedDate";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current, and registration in init_ goes
        // to whichever notifier is current at that moment. Restoring the previous one on the last
        // line of this method keeps other objects from registering with this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so officeModel, type, doctorTimesModel, selectedDate
        // and the min/max calendars are already set when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so every lookup
        // returns null rather than throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may build its own view. Only when it returns null is
        // fragment_queue_doctor inflated, with attachToRoot false so that the container is used
        // just for layout parameters.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_queue_doctor, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Each field is nulled so the fragment holds no views of a destroyed hierarchy, for
        // example while it sits on the back stack. The next onViewChanged assigns them again.
        super.onDestroyView();
        contentView_ = null;
        mCalendarWeekly = null;
        emptyLL = null;
        rv = null;
        rv1 = null;
        amTimeTv = null;
        pmTimeTv = null;
        iconIv = null;
        nameTv = null;
        doctorTipsTv = null;
        levelTv = null;
        officeTv = null;
        typeIv = null;
        moneyTv = null;
        ratingBar = null;
        amLL = null;
        pmLL = null;
        nextBtn = null;
        timeTV = null;
        time = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registration is what makes notifyViewChanged in onViewCreated call onViewChanged on this
        // fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // This runs after argument injection, so a saved bundle overrides the arguments. It
        // assigns all six fields without checking keys, so a key missing from the bundle leaves
        // that field null.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after the superclass has handled onViewCreated, so the
        // superclass code there cannot yet use the injected view fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static QueueDoctorFragment_.FragmentBuilder_ builder() {
        return new QueueDoctorFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id. A view of another type under that
        // id makes the cast throw ClassCastException.
        mCalendarWeekly = ((CalendarWeekly) hasViews.internalFindViewById(R.id.calendar_weekly));
        emptyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        rv1 = ((RecyclerView) hasViews.internalFindViewById(R.id.rv1));
        amTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_time_am));
        pmTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_time_pm));
        iconIv = ((CircleImageView) hasViews.internalFindViewById(R.id.iv_icon));
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        doctorTipsTv = ((TextView) hasViews.internalFindViewById(R.id.tv_tips_doctor));
        levelTv = ((TextView) hasViews.internalFindViewById(R.id.tv_level));
        officeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_office));
        typeIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_type));
        moneyTv = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
        ratingBar = ((RatingBar) hasViews.internalFindViewById(R.id.ratingbar));
        amLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_am));
        pmLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pm));
        nextBtn = ((Button) hasViews.internalFindViewById(R.id.btn_next));
        timeTV = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_timeTV));
        time = ((ScrollView) hasViews.internalFindViewById(R.id.sv_time));
        {
            // ll_doctor is kept in no field. It is only looked up to attach the click handler, and
            // the null check skips the handler when the layout has no such view.
            View view = hasViews.internalFindViewById(R.id.ll_doctor);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        QueueDoctorFragment_.this.doctorClick();
                    }

                }
                );
            }
        }
        // The same null check applies here, so a layout without btn_next simply has no next
        // action.
        if (nextBtn!= null) {
            nextBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    QueueDoctorFragment_.this.next();
                }

            }
            );
        }
        // initViews is called last, so it sees every view field assigned and both click handlers
        // attached.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys actually present overwrite fields. A missing key keeps the field's current
        // value instead of setting it to null.
        if (args_!= null) {
            if (args_.containsKey(OFFICE_MODEL_ARG)) {
                officeModel = ((OfficeModel) args_.getSerializable(OFFICE_MODEL_ARG));
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
            if (args_.containsKey(DOCTOR_TIMES_MODEL_ARG)) {
                doctorTimesModel = ((DoctorTimesModel) args_.getSerializable(DOCTOR_TIMES_MODEL_ARG));
            }
            if (args_.containsKey(SELECTED_DATE_ARG)) {
                selectedDate = ((Calendar) args_.getSerializable(SELECTED_DATE_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(OFFICE_MODEL_ARG, officeModel);
        outState.putString(TYPE_ARG, type);
        outState.putSerializable(DOCTOR_TIMES_MODEL_ARG, doctorTimesModel);
        outState.putSerializable(SELECTED_DATE_ARG, selectedDate);
        // mMaxData and mMinData have no builder argument. They live only in saved state, under
        // literal keys matching those read in restoreSavedInstanceState_.
        outState.putSerializable("mMaxData", mMaxData);
        outState.putSerializable("mMinData", mMinData);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            officeModel = ((OfficeModel) savedInstanceState.getSerializable(OFFICE_MODEL_ARG));
            type = savedInstanceState.getString(TYPE_ARG);
            doctorTimesModel = ((DoctorTimesModel) savedInstanceState.getSerializable(DOCTOR_TIMES_MODEL_ARG));
            selectedDate = ((Calendar) savedInstanceState.getSerializable(SELECTED_DATE_ARG));
            mMaxData = ((Calendar) savedInstanceState.getSerializable("mMaxData"));
            mMinData = ((Calendar) savedInstanceState.getSerializable("mMinData"));
        }
    }

    /**
     * Chains typed setters into the inherited args bundle, and build attaches that bundle to a new
     * QueueDoctorFragment_. For example, builder().type("x").build() stores "x" under TYPE_ARG,
     * and injectFragmentArguments_ copies it into type during onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<QueueDoctorFragment_.FragmentBuilder_, QueueDoctorFragment>
    {


        @Override
        public QueueDoctorFragment build() {
            QueueDoctorFragment_ fragment_ = new QueueDoctorFragment_();
            // The whole bundle becomes the fragment's arguments, so a setter called after build
            // does not affect a fragment already built.
            fragment_.setArguments(args);
            return fragment_;
        }

        public QueueDoctorFragment_.FragmentBuilder_ officeModel(OfficeModel officeModel) {
            args.putSerializable(OFFICE_MODEL_ARG, officeModel);
            return this;
        }

        public QueueDoctorFragment_.FragmentBuilder_ type(String type) {
            args.putString(TYPE_ARG, type);
            return this;
        }

        public QueueDoctorFragment_.FragmentBuilder_ doctorTimesModel(DoctorTimesModel doctorTimesModel) {
            args.putSerializable(DOCTOR_TIMES_MODEL_ARG, doctorTimesModel);
            return this;
        }

        public QueueDoctorFragment_.FragmentBuilder_ selectedDate(Calendar selectedDate) {
            args.putSerializable(SELECTED_DATE_ARG, selectedDate);
            return this;
        }

    }

}
