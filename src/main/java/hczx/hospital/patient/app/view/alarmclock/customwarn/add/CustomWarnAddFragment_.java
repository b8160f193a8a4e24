/*
 * Turns the add-reminder fragment into a working screen by binding its form views and click
 * handlers once its layout exists. While onCreate runs, this instance's notifier is made the
 * current one, so init_ registers the fragment as its own view-changed listener. onCreateView
 * keeps the root view in contentView_, and onViewCreated fires the notifier. That runs
 * onViewChanged, which looks up every view through internalFindViewById, attaches the date, time
 * and save handlers and then calls initViews. onDestroyView drops the root and all bound views,
 * and FragmentBuilder_ creates instances.
 */
package hczx.hospital.patient.app.view.alarmclock.customwarn.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Callers should create this subclass rather than CustomWarnAddFragment itself, because only this
 * subclass binds the view fields and click handlers.
 */
public final class CustomWarnAddFragment_ extends CustomWarnAddFragment implements HasViews, OnViewChangedListener {

    /**
     * Holds the root view from onCreateView until onDestroyView; every view lookup searches inside
     * it.
     */
    private View contentView_;
    /**
     * Per-instance notifier. It is current only during onCreate, so the listener registration in
     * init_ lands on this fragment alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this instance's notifier and returns the old one. The old one
        // is restored after super.onCreate, so registrations made elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no root view exists, which happens before onCreateView or after
        // onDestroyView. Callers therefore null-check what they get.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, fragment_add_custom is inflated without attaching
        // it, because the fragment manager adds it to the container itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_add_custom, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the bound views keeps no stale view hierarchy alive. Later lookups
        // return null until the view is created again.
        contentView_ = null;
        mCont = null;
        mDate = null;
        mTime = null;
        mRing = null;
        mRemark = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after contentView_ is set, so the lookups in onViewChanged find real views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout ids have these widget types; an id that is absent leaves its
        // field null.
        mCont = ((EditText) hasViews.internalFindViewById(R.id.warn_cont));
        mDate = ((TextView) hasViews.internalFindViewById(R.id.warn_date));
        mTime = ((TextView) hasViews.internalFindViewById(R.id.warn_time));
        mRing = ((TextView) hasViews.internalFindViewById(R.id.warn_ring));
        mRemark = ((EditText) hasViews.internalFindViewById(R.id.warn_remark));
        View view_warn_date_ly = hasViews.internalFindViewById(R.id.warn_date_ly);
        View view_warn_time_ly = hasViews.internalFindViewById(R.id.warn_time_ly);
        View view_warn_save = hasViews.internalFindViewById(R.id.warn_save);
        // Each handler is attached only when its view exists in the layout, and a click just
        // forwards to the superclass method.
        if (view_warn_date_ly!= null) {
            view_warn_date_ly.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomWarnAddFragment_.this.mDateClick();
                }

            }
            );
        }
        if (view_warn_time_ly!= null) {
            view_warn_time_ly.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomWarnAddFragment_.this.mTimeClick();
                }

            }
            );
        }
        if (view_warn_save!= null) {
            view_warn_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CustomWarnAddFragment_.this.mSaveClick();
                }

            }
            );
        }
        // Runs last, so initViews sees every bound field and attached listener.
        initViews();
    }

    /**
     * Collects arguments in the inherited args bundle; build hands them to a new instance of the
     * binding subclass.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CustomWarnAddFragment>
    {


        @Override
        public CustomWarnAddFragment build() {
            CustomWarnAddFragment_ fragment_ = new CustomWarnAddFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
