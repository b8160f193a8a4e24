/*
 * Subclass that wires the annotated fragment at run time. It reads revId and docId from the
 * arguments and the saved state, inflates the notice layout, binds each view field and the button
 * click, then calls initViews. onCreate registers this fragment with a notifier installed only for
 * that call, and onViewCreated fires that notifier so onViewChanged looks up views inside
 * contentView_. onDestroyView clears the view fields, and the nested builder puts the ids in the
 * argument bundle before build.
 */
package hczx.hospital.patient.app.view.main.mess.notice.review.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoticeReviewDetailFragment_ extends NoticeReviewDetailFragment
    implements HasViews, OnViewChangedListener
{

    public final static String REV_ID_ARG = "revId";
    public final static String DOC_ID_ARG = "docId";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this fragment's notifier lets init_ register the listener on it; the previous
        // notifier is put back once creation finishes.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before the saved state is restored, so on recreation the saved
        // values overwrite the arguments.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed. The cast is unchecked,
        // so a wrong type shows up at the caller's assignment.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout when the superclass returns no view; attachToRoot is false because
        // the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_notice_review, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the view references are dropped here;
        // onViewChanged binds them again when the next view is created.
        contentView_ = null;
        titleTv = null;
        contentTv = null;
        startTv = null;
        startTextTv = null;
        endTextTv = null;
        cycleTextTv = null;
        endTv = null;
        cycleTv = null;
        promtTv = null;
        btn = null;
        timeRl = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views can be found only after contentView_ was set in onCreateView; this call runs
        // onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NoticeReviewDetailFragment_.FragmentBuilder_ builder() {
        return new NoticeReviewDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null.
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        contentTv = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        startTv = ((TextView) hasViews.internalFindViewById(R.id.tv_start_datetime));
        startTextTv = ((TextView) hasViews.internalFindViewById(R.id.tv_text_start_datetime));
        endTextTv = ((TextView) hasViews.internalFindViewById(R.id.tv_text_end_datetime));
        cycleTextTv = ((TextView) hasViews.internalFindViewById(R.id.tv_text_cycle));
        endTv = ((TextView) hasViews.internalFindViewById(R.id.tv_end_datetime));
        cycleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_cycle));
        promtTv = ((TextView) hasViews.internalFindViewById(R.id.tv_promt));
        btn = ((Button) hasViews.internalFindViewById(R.id.btn));
        timeRl = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_time));
        {
            View view = hasViews.internalFindViewById(R.id.btn);
            // The click listener is attached only if the button exists in the layout.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NoticeReviewDetailFragment_.this.setClick();
                    }

                }
                );
            }
        }
        // initViews runs last so every view field is bound before it.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // containsKey keeps a field's existing value when its argument is absent.
            if (args_.containsKey(REV_ID_ARG)) {
                revId = args_.getString(REV_ID_ARG);
            }
            if (args_.containsKey(DOC_ID_ARG)) {
                docId = args_.getString(DOC_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys must match the ones read in restoreSavedInstanceState_.
        bundle_.putString("revId", revId);
        bundle_.putString("docId", docId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // A missing key sets the field to null here, unlike argument injection, which skips
            // absent keys.
            this.revId = savedInstanceState.getString("revId");
            this.docId = savedInstanceState.getString("docId");
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NoticeReviewDetailFragment_.FragmentBuilder_, NoticeReviewDetailFragment>
    {


        @Override
        public NoticeReviewDetailFragment build() {
            // Returns a new instance of this subclass, typed as the base fragment, carrying the
            // arguments collected by the setters.
            NoticeReviewDetailFragment_ fragment_ = new NoticeReviewDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NoticeReviewDetailFragment_.FragmentBuilder_ revId(String revId) {
            // Calling a setter again replaces the earlier value stored under the same key.
            args.putString(REV_ID_ARG, revId);
            return this;
        }

        public NoticeReviewDetailFragment_.FragmentBuilder_ docId(String docId) {
            args.putString(DOC_ID_ARG, docId);
            return this;
        }

    }

}
