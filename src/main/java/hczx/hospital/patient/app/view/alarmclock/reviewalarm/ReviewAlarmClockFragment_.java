/*
 * Subclass that wires ReviewAlarmClockFragment into the Android lifecycle. It reads the four ids
 * from fragment arguments and saved state, inflates the list layout, looks up the RecyclerView and
 * empty panel, then calls initViews. It also installs the add menu and routes that item to add,
 * while FragmentBuilder_ creates instances with the ids stored as arguments. Views are bound in
 * onViewCreated and released in onDestroyView, so the view fields are null outside that span.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReviewAlarmClockFragment_
        extends ReviewAlarmClockFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * These key strings serve both as argument keys and as saved-state keys.
     */
    public final static String DOC_ID_ARG = "docId";
    public final static String REVFLAG_ARG = "revflag";
    public final static String REV_ID_ARG = "revId";
    public final static String RING_ID_ARG = "ringId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's own notifier is made current while init_ registers the listener, then
        // the previous one is put back, so the registration lands on this instance only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the ids and the options-menu flag are set before the base
        // class's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_rv when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        contentView_ = null;
        rv = null;
        emptyLL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so a restored value overrides the
        // argument: for example, a revId argument of "a" is replaced by whatever was saved,
        // including null.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so view lookup and initViews happen only after the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReviewAlarmClockFragment_.FragmentBuilder_ builder() {
        return new ReviewAlarmClockFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        emptyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A key absent from the arguments leaves its field at its current value.
        if (args_!= null) {
            if (args_.containsKey(REV_ID_ARG)) {
                revId = args_.getString(REV_ID_ARG);
            }
            if (args_.containsKey(DOC_ID_ARG)) {
                docId = args_.getString(DOC_ID_ARG);
            }
            if (args_.containsKey(RING_ID_ARG)) {
                ringId = args_.getString(RING_ID_ARG);
            }
            if (args_.containsKey(REVFLAG_ARG)) {
                revflag = args_.getString(REVFLAG_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than action_add goes to the superclass, which decides whether it was
        // handled.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_add:
                add();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(REV_ID_ARG, revId);
        bundle_.putString(DOC_ID_ARG, docId);
        bundle_.putString(RING_ID_ARG, ringId);
        bundle_.putString(REVFLAG_ARG, revflag);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Each field is overwritten, even when its saved value is null.
            revId = savedInstanceState.getString(REV_ID_ARG);
            docId = savedInstanceState.getString(DOC_ID_ARG);
            ringId = savedInstanceState.getString(RING_ID_ARG);
            revflag = savedInstanceState.getString(REVFLAG_ARG);
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ReviewAlarmClockFragment_.FragmentBuilder_, ReviewAlarmClockFragment>
    {


        @Override
        public ReviewAlarmClockFragment build() {
            // Each build returns a new fragment carrying the ids set so far.
            ReviewAlarmClockFragment_ fragment_ = new ReviewAlarmClockFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ReviewAlarmClockFragment_.FragmentBuilder_ revId(String revId) {
            // Setting the same id twice keeps only the last value, as Bundle keys are unique.
            args.putString(REV_ID_ARG, revId);
            return this;
        }

        public ReviewAlarmClockFragment_.FragmentBuilder_ docId(String docId) {
            args.putString(DOC_ID_ARG, docId);
            return this;
        }

        public ReviewAlarmClockFragment_.FragmentBuilder_ ringId(String ringId) {
            args.putString(RING_ID_ARG, ringId);
            return this;
        }

        public ReviewAlarmClockFragment_.FragmentBuilder_ revflag(String revflag) {
            args.putString(REVFLAG_ARG, revflag);
            return this;
        }

    }
}
