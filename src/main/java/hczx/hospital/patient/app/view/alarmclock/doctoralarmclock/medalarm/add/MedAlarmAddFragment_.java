/*
 * Extends MedAlarmAddFragment to wire its lifecycle to views, arguments and the menu. During
 * onCreate it installs its own notifier, reads the "adv" and "advId" arguments, restores them from
 * saved state and turns on the options menu. onCreateView falls back to inflating the add-alarm
 * layout when the superclass returns no view. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up the superclass's view fields, attach three click handlers and call
 * initViews. onDestroyView clears every view field assigned there, and FragmentBuilder_ packs the
 * two arguments into a Bundle before the fragment is constructed.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.AlarmMecsListModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MedAlarmAddFragment_
    extends MedAlarmAddFragment
    implements HasViews, OnViewChangedListener
{

    public final static String ADV_ARG = "adv";
    public final static String ADV_ID_ARG = "advId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registerOnViewChangedListener call inside
        // init_ attach to it; the previous notifier is put back afterwards so whatever was current
        // before stays current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so adv and advId already hold their argument or saved
        // values when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView has stored a view and again after onDestroyView, so
        // lookups made at those times return null instead of throwing.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the superclass takes precedence; the layout is inflated only when it
        // returned null, with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_add_advicealarmclock, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mTextContent = null;
        mTimeList = null;
        mMemoEdit = null;
        everydayTv = null;
        oneTv = null;
        passageTv = null;
        startTv = null;
        endTv = null;
        startll = null;
        endll = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Saved state is read after the arguments, so on re-creation the saved values overwrite
        // the argument values; a missing key there sets the field to null.
        restoreSavedInstanceState_(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying only after super.onViewCreated means contentView_ is already set, so every
        // lookup in onViewChanged can find its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MedAlarmAddFragment_.FragmentBuilder_ builder() {
        return new MedAlarmAddFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTextContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        mTimeList = ((ListView) hasViews.internalFindViewById(R.id.pharmacy_add_time));
        mMemoEdit = ((EditText) hasViews.internalFindViewById(R.id.add_remind_memo));
        everydayTv = ((TextView) hasViews.internalFindViewById(R.id.tv_everyday));
        oneTv = ((TextView) hasViews.internalFindViewById(R.id.tv_one));
        passageTv = ((TextView) hasViews.internalFindViewById(R.id.tv_passage));
        startTv = ((TextView) hasViews.internalFindViewById(R.id.tv_start));
        endTv = ((TextView) hasViews.internalFindViewById(R.id.tv_end));
        startll = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_start));
        endll = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_end));
        // These three views are used only to attach click handlers and are not kept in fields;
        // each null check skips the handler when the layout lacks that id.
        View view_alm_adv_add_content = hasViews.internalFindViewById(R.id.alm_adv_add_content);
        View view_btn_step = hasViews.internalFindViewById(R.id.btn_step);
        View view_alarm_advice_add_time = hasViews.internalFindViewById(R.id.alarm_advice_add_time);
        if (view_alm_adv_add_content!= null) {
            view_alm_adv_add_content.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    mContentLinear();
                }

            }
            );
        }
        if (view_btn_step!= null) {
            view_btn_step.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    mFrequencyLinear();
                }

            }
            );
        }
        if (view_alarm_advice_add_time!= null) {
            view_alarm_advice_add_time.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    mAddTime();
                }

            }
            );
        }
        // initViews runs last, so it can rely on all the view fields above being assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ADV_ARG)) {
                adv = ((AlarmMecsListModel) args_.getSerializable(ADV_ARG));
            }
            if (args_.containsKey(ADV_ID_ARG)) {
                advId = args_.getString(ADV_ID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_adv_add_alarm, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_;
        // The save item consumes the event by returning true; any other item falls through to the
        // superclass.
        if (item.getItemId() == R.id.alarm_adavice_add) {
            save();
            result_ = true;
        } else {
            result_ = super.onOptionsItemSelected(item);
        }
        return result_;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Stored under the same keys that restoreSavedInstanceState_ reads back.
        bundle_.putSerializable(ADV_ARG, adv);
        bundle_.putString(ADV_ID_ARG, advId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            adv = ((AlarmMecsListModel) savedInstanceState.getSerializable(ADV_ARG));
            advId = savedInstanceState.getString(ADV_ID_ARG);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MedAlarmAddFragment_.FragmentBuilder_, MedAlarmAddFragment>
    {


        @Override
        public MedAlarmAddFragment build() {
            MedAlarmAddFragment_ fragment_ = new MedAlarmAddFragment_();
            // args is the builder's Bundle, so builder().adv(m).advId("7").build() yields a
            // fragment whose arguments hold both keys, and injectFragmentArguments_ copies them
            // into adv and advId during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MedAlarmAddFragment_.FragmentBuilder_ adv(AlarmMecsListModel adv) {
            args.putSerializable(ADV_ARG, adv);
            return this;
        }

        public MedAlarmAddFragment_.FragmentBuilder_ advId(String advId) {
            args.putString(ADV_ID_ARG, advId);
            return this;
        }

    }

}
