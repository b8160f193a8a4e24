/*
 * Runtime subclass of WarnFragment that fills its annotated fields and views. onCreate reads the
 * fragment arguments, then any saved state, before the parent onCreate runs; onCreateView inflates
 * fragment_warn. onViewCreated then notifies onViewChanged, which binds the five views, wires the
 * delay click and calls initViews. FragmentBuilder_ packs the alarm fields into the arguments
 * bundle that injectFragmentArguments_ reads back.
 */
package hczx.hospital.patient.app.view.warn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WarnFragment_
    extends WarnFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Argument keys shared by the builder setters and injectFragmentArguments_;
     * onSaveInstanceState uses the same literal strings.
     */
    public final static String CONTENT_ARG = "content";
    public final static String TIME_ARG = "time";
    public final static String END_TIME_ARG = "endTime";
    public final static String INDEX_ARG = "index";
    public final static String TYPE_ARG = "type";
    public final static String SOUND_TYPE_ARG = "soundType";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then puts
        // the previous notifier back after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null outside the span between onCreateView and onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_warn only when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_warn, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view tree is not held and lookups return null
        // until a new view exists.
        contentView_ = null;
        contentTv = null;
        circleTv = null;
        stopTv = null;
        circleBtn = null;
        delayBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after argument injection, so saved values win; a missing String key yields null and
        // a missing int key yields 0.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that contentView_ is set, so internalFindViewById can find
        // the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentTv = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        circleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_circle));
        stopTv = ((TextView) hasViews.internalFindViewById(R.id.tv_stop));
        circleBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_circle));
        delayBtn = ((LinearLayout) hasViews.internalFindViewById(R.id.btn_delay));
        // The click goes through delay(), the same path ACTION_UP reaches via performClick.
        if (delayBtn!= null) {
            delayBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WarnFragment_.this.delay();
                }

            }
            );
        }
        // Called on every view creation, so vibration and sound start again if the view is
        // rebuilt.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys that are present are copied; absent ones keep the field's current value.
        if (args_!= null) {
            if (args_.containsKey(CONTENT_ARG)) {
                content = args_.getString(CONTENT_ARG);
            }
            if (args_.containsKey(TIME_ARG)) {
                time = args_.getString(TIME_ARG);
            }
            if (args_.containsKey(END_TIME_ARG)) {
                endTime = args_.getString(END_TIME_ARG);
            }
            if (args_.containsKey(INDEX_ARG)) {
                index = args_.getInt(INDEX_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getInt(TYPE_ARG);
            }
            if (args_.containsKey(SOUND_TYPE_ARG)) {
                soundType = args_.getInt(SOUND_TYPE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Saved under the same keys restoreSavedInstanceState_ reads, so a recreated fragment
        // keeps its alarm data.
        bundle_.putString("content", content);
        bundle_.putString("time", time);
        bundle_.putString("endTime", endTime);
        bundle_.putInt("index", index);
        bundle_.putInt("type", type);
        bundle_.putInt("soundType", soundType);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            content = ((String) savedInstanceState.getString("content"));
            time = ((String) savedInstanceState.getString("time"));
            endTime = ((String) savedInstanceState.getString("endTime"));
            index = savedInstanceState.getInt("index");
            type = savedInstanceState.getInt("type");
            soundType = savedInstanceState.getInt("soundType");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, WarnFragment>
    {


        @Override
        public WarnFragment build() {
            // Always returns a WarnFragment_ carrying the bundle the setters filled; each setter
            // returns the builder for chaining.
            WarnFragment_ fragment_ = new WarnFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ content(String content) {
            args.putString(CONTENT_ARG, content);
            return this;
        }

        public FragmentBuilder_ time(String time) {
            args.putString(TIME_ARG, time);
            return this;
        }

        public FragmentBuilder_ endTime(String endTime) {
            args.putString(END_TIME_ARG, endTime);
            return this;
        }

        public FragmentBuilder_ index(int index) {
            args.putInt(INDEX_ARG, index);
            return this;
        }

        public FragmentBuilder_ type(int type) {
            args.putInt(TYPE_ARG, type);
            return this;
        }

        public FragmentBuilder_ soundType(int soundType) {
            args.putInt(SOUND_TYPE_ARG, soundType);
            return this;
        }

    }

}
