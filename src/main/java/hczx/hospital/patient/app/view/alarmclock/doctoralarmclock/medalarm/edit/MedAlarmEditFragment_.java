/*
 * Subclass of MedAlarmEditFragment that performs what its annotations declare. It reads the grpId
 * argument, inflates the layout, binds views and click handlers, and routes the save menu item.
 * onCreate registers this fragment on its own notifier and injects the arguments. After the view
 * exists, onViewCreated fires that notifier, and onViewChanged looks up each view, attaches the
 * listeners and finally calls initViews. builder() creates instances and stores grpId under
 * GRP_ID_ARG.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.medalarm.edit;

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

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MedAlarmEditFragment_ extends MedAlarmEditFragment implements HasViews, OnViewChangedListener {
    /**
     * Bundle key shared by the builder's grpId setter and injectFragmentArguments_.
     */
    public static final String GRP_ID_ARG = "grpId";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previous notifier. This fragment's own notifier is swapped
        // in while init_ runs so that registerOnViewChangedListener attaches to it, and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is unset.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_add_advicealarmclock, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view field is cleared so the fragment holds no views after they are
        // destroyed.
        contentView_ = null;
        mTextContent = null;
        mTimeList = null;
        memoEt = null;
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
        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the save item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the view exists, so the lookups in onViewChanged can find it through
        // contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Missing views leave their field null, and click listeners are attached only to views
        // that are found.
        mTextContent = (TextView) hasViews.internalFindViewById(R.id.tv_content);
        mTimeList = (ListView) hasViews.internalFindViewById(R.id.pharmacy_add_time);
        memoEt = (EditText) hasViews.internalFindViewById(R.id.add_remind_memo);
        everydayTv = (TextView) hasViews.internalFindViewById(R.id.tv_everyday);
        oneTv = (TextView) hasViews.internalFindViewById(R.id.tv_one);
        passageTv = (TextView) hasViews.internalFindViewById(R.id.tv_passage);
        startTv = (TextView) hasViews.internalFindViewById(R.id.tv_start);
        endTv = (TextView) hasViews.internalFindViewById(R.id.tv_end);
        startll = (LinearLayout) hasViews.internalFindViewById(R.id.ll_start);
        endll = (LinearLayout) hasViews.internalFindViewById(R.id.ll_end);
        View view_alm_adv_add_content = hasViews.internalFindViewById(R.id.alm_adv_add_content);
        View view_btn_step = hasViews.internalFindViewById(R.id.btn_step);
        View view_alarm_advice_add_time = hasViews.internalFindViewById(R.id.alarm_advice_add_time);
        if (view_alm_adv_add_content != null) {
            view_alm_adv_add_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MedAlarmEditFragment_.this.mContentLinear();
                }
            });
        }
        if (view_btn_step != null) {
            view_btn_step.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MedAlarmEditFragment_.this.mFrequencyLinear();
                }
            });
        }
        if (view_alarm_advice_add_time != null) {
            view_alarm_advice_add_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MedAlarmEditFragment_.this.mAddTime();
                }
            });
        }
        // Called last because the adapter setup needs mTimeList to be bound already.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(GRP_ID_ARG)) {
                // grpId is overwritten only when the key is present; otherwise it keeps its
                // current value.
                grpId = args_.getString(GRP_ID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The save item calls save and is consumed; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_my_save) {
            save();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MedAlarmEditFragment> {
        @Override
        public MedAlarmEditFragment build() {
            // The builder's accumulated args, including any grpId, become the fragment's
            // arguments, which onCreate later reads.
            MedAlarmEditFragment_ fragment_ = new MedAlarmEditFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ grpId(String grpId) {
            args.putString(GRP_ID_ARG, grpId);
            return this;
        }
    }
}
