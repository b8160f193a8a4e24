package hczx.hospital.patient.app.view.main.mess;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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

/**
 * Subclass that binds the views and click handlers declared by annotations on MessFragment.
 */
public final class MessFragment_
        extends MessFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in during onCreate so that init_ registers this
        // instance with it. The previous notifier is restored afterwards so other components keep
        // theirs.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_mess only when the superclass supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_mess, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // View references are cleared so the destroyed hierarchy is not kept alive while the
        // fragment instance survives.
        super.onDestroyView();
        contentView_ = null;
        messageLv = null;
        systemMessageNumberIv = null;
        reviewIv = null;
        paperIv = null;
        medIv = null;
        unreadLL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the fields and then runs
        // initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        messageLv = ((RecyclerView) hasViews.internalFindViewById(R.id.lv_message));
        systemMessageNumberIv = ((TextView) hasViews.internalFindViewById(R.id.tv_system_message_number));
        reviewIv = ((TextView) hasViews.internalFindViewById(R.id.iv_revisit_notify));
        paperIv = ((TextView) hasViews.internalFindViewById(R.id.iv_question_notify));
        medIv = ((TextView) hasViews.internalFindViewById(R.id.iv_upload_notify));
        unreadLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_unread));
        View view_btn_system_message = hasViews.internalFindViewById(R.id.btn_system_message);
        View view_layout_subsequentvisit_remind = hasViews.internalFindViewById(R.id.layout_subsequentvisit_remind);
        View view_layout_followup_question = hasViews.internalFindViewById(R.id.layout_followup_question);
        View view_layout_medprint = hasViews.internalFindViewById(R.id.layout_medprint);
        // A view missing from the layout is skipped instead of getting a listener.
        if (view_btn_system_message != null) {
            view_btn_system_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessFragment_.this.systemClick();
                }
            });
        }
        if (view_layout_subsequentvisit_remind != null) {
            view_layout_subsequentvisit_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessFragment_.this.svremindClick();
                }
            });
        }
        if (view_layout_followup_question != null) {
            view_layout_followup_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessFragment_.this.fuquestionClick();
                }
            });
        }
        if (view_layout_medprint != null) {
            view_layout_medprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MessFragment_.this.medprintClick();
                }
            });
        }
        // Runs last so that initViews sees every field already bound.
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, MessFragment> {

        @Override
        public MessFragment build() {
            // Builds the subclass so the bindings apply, and the builder's args become the
            // fragment arguments.
            MessFragment_ fragment_ = new MessFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
