/*
 * Subclass of LineInfoFragment that carries out the wiring its annotations declare. It reads
 * queueId from the arguments and from saved state, inflates fragment_line_info, looks up every
 * view and click target once the view exists, and routes the refresh menu item. onCreate registers
 * this instance with a notifier, onViewCreated fires it, and onViewChanged then binds the views
 * and calls initViews. FragmentBuilder_ creates the fragment with its queueId argument, as the
 * activity does.
 */
package hczx.hospital.patient.app.view.lineinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LineInfoFragment_ extends LineInfoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onViewCreated fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public static final String QUEUE_ID_ARG = "queueId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration inside init_ lands on it,
        // then puts the previous notifier back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so queueId and the options-menu flag are already set
        // when the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, that is before onCreateView or after
        // onDestroyView, so lookups give null views instead of failing.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself when the superclass supplies no view; attachToRoot is false
        // because the fragment manager attaches the returned view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_line_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the root and every bound view so the fragment keeps no references to a destroyed
        // hierarchy; these fields read null until the next onViewChanged.
        contentView_ = null;
        cancelBtn = null;
        deleteBtn = null;
        rexamBtn = null;
        queueNoTv = null;
        createTime = null;
        typeTv = null;
        statusTv = null;
        titleTv = null;
        officeTv = null;
        doctorTv = null;
        levelTv = null;
        dateTv = null;
        timeTv = null;
        waitNumTv = null;
        waitTimeTv = null;
        waitPeopleTv = null;
        nameTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so a queueId saved after
        // putQueueConfirm overrides the original argument on recreation.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        // Required for onCreateOptionsMenu to be called and the refresh item to appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only now that contentView_ is set, so internalFindViewById can find
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LineInfoFragment_.FragmentBuilder_ builder() {
        return new LineInfoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field receives null if its id is not found in the layout.
        cancelBtn = hasViews.internalFindViewById(R.id.line_cancel_btn);
        deleteBtn = hasViews.internalFindViewById(R.id.line_delete_btn);
        rexamBtn = hasViews.internalFindViewById(R.id.btn_rexam);
        queueNoTv = hasViews.internalFindViewById(R.id.queue_no_tv);
        createTime = hasViews.internalFindViewById(R.id.line_info_create_time);
        typeTv = hasViews.internalFindViewById(R.id.tv_type);
        statusTv = hasViews.internalFindViewById(R.id.tv_status);
        titleTv = hasViews.internalFindViewById(R.id.tv_title);
        officeTv = hasViews.internalFindViewById(R.id.tv_office);
        doctorTv = hasViews.internalFindViewById(R.id.tv_doctor);
        levelTv = hasViews.internalFindViewById(R.id.tv_level);
        dateTv = hasViews.internalFindViewById(R.id.tv_date);
        timeTv = hasViews.internalFindViewById(R.id.tv_time);
        waitNumTv = hasViews.internalFindViewById(R.id.tv_wait_num);
        waitTimeTv = hasViews.internalFindViewById(R.id.tv_wait_time);
        waitPeopleTv = hasViews.internalFindViewById(R.id.tv_wait_people);
        nameTv = hasViews.internalFindViewById(R.id.tv_name);
        {
            // A click handler is attached only when the view exists; each one forwards to the
            // matching annotated method.
            View view = hasViews.internalFindViewById(R.id.btn_rexam);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LineInfoFragment_.this.rexam();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.line_cancel_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LineInfoFragment_.this.onCancelLineClick();
                    }

                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.line_delete_btn);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        LineInfoFragment_.this.onDeleteClick();
                    }

                });
            }
        }
        // initViews runs last, after every view field and listener is in place.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // containsKey leaves queueId unchanged when the argument was never set.
            if (args_.containsKey("queueId")) {
                queueId = args_.getString("queueId");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the refresh item declared by the menu annotation, then lets the base class add its
        // own items.
        inflater.inflate(R.menu.menu_refresh, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Only the refresh item is handled here; every other id goes to the superclass.
            case R.id.action_refresh:
                refresh();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Saved so that restoreSavedInstanceState_ can bring back the current id, including one
        // replaced by putQueueConfirm.
        bundle_.putString("queueId", queueId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // A bundle without the key gives null here, which replaces any value read from the
            // arguments.
            queueId = savedInstanceState.getString("queueId");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LineInfoFragment_.FragmentBuilder_, LineInfoFragment>
    {


        @Override
        public LineInfoFragment build() {
            // Always builds the subclass so the wiring above runs, returned as a LineInfoFragment;
            // the bundle filled by queueId becomes its arguments.
            LineInfoFragment_ fragment_ = new LineInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LineInfoFragment_.FragmentBuilder_ queueId(String queueId) {
            // Stores the id under the same key that injectFragmentArguments_ reads, and returns
            // the builder so calls can be chained.
            args.putString("queueId", queueId);
            return this;
        }

    }

}
