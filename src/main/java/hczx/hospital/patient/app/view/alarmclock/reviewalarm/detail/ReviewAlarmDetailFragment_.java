/*
 * Implements what the annotations on ReviewAlarmDetailFragment declare. onCreate runs init_, which
 * registers this fragment for view binding, reads the builder arguments and then applies any saved
 * state. onCreateView inflates the layout. onViewCreated triggers onViewChanged, which binds the
 * view fields, attaches the click handlers and finally calls initViews. onDestroyView drops every
 * view reference, and FragmentBuilder_ packs the mode and alarm into the arguments bundle.
 */
package hczx.hospital.patient.app.view.alarmclock.reviewalarm.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.NoticeReviewAlarmModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReviewAlarmDetailFragment_
    extends ReviewAlarmDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The code below uses these same strings as literals, so renaming a key means changing every
     * use.
     */
    public final static String NOTICE_MODEL_ARG = "noticeModel";
    public final static String STATE_ARG = "state";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Puts this fragment's notifier in place so that the registration inside init_ attaches to
        // it, then restores the previous notifier for whatever comes next.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView; the cast to T is unchecked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the superclass if it makes one. Otherwise it inflates the fixed layout
        // with attachToRoot false, leaving the framework to add it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_revisit_alarm_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Nulls the view fields so the destroyed view tree is not held while the fragment object
        // lives on.
        super.onDestroyView();
        contentView_ = null;
        titleTV = null;
        actionBtn = null;
        revisitDateTv = null;
        remindDateTv = null;
        remindTimeTv = null;
        revisitTitleEt = null;
        revisitDescEt = null;
        button = null;
        down1Iv = null;
        down2Iv = null;
        down3Iv = null;
        down4Iv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so on recreation the saved values
        // override the builder's.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReviewAlarmDetailFragment_.FragmentBuilder_ builder() {
        return new ReviewAlarmDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the id is missing from the layout; every listener below is
        // attached only after a null check.
        titleTV = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        actionBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_action));
        revisitDateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_revisit_date));
        remindDateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_remind_date));
        remindTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_remind_time));
        revisitTitleEt = ((EditText) hasViews.internalFindViewById(R.id.et_revisit_title));
        revisitDescEt = ((EditText) hasViews.internalFindViewById(R.id.et_revisit_desc));
        button = ((Button) hasViews.internalFindViewById(R.id.btn));
        down1Iv = ((ImageView) hasViews.internalFindViewById(R.id.iv_down1));
        down2Iv = ((ImageView) hasViews.internalFindViewById(R.id.iv_down2));
        down3Iv = ((ImageView) hasViews.internalFindViewById(R.id.iv_down3));
        down4Iv = ((ImageView) hasViews.internalFindViewById(R.id.iv_down4));
        // These two views are not kept as fields; they are looked up only to attach click
        // handlers.
        View view_tv_ring = hasViews.internalFindViewById(R.id.tv_ring);
        View view_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        if (actionBtn!= null) {
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.actionClick();
                }
            });
        }
        if (down1Iv!= null) {
            down1Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.revisitDateClick();
                }
            });
        }
        if (revisitDateTv!= null) {
            revisitDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.revisitDateClick();
                }
            });
        }
        if (down2Iv!= null) {
            down2Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.remindDateClick();
                }
            });
        }
        if (remindDateTv!= null) {
            remindDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.remindDateClick();
                }
            });
        }
        if (down3Iv!= null) {
            down3Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.remindTimeClick();
                }
            });
        }
        if (remindTimeTv!= null) {
            remindTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.remindTimeClick();
                }
            });
        }
        if (down4Iv!= null) {
            down4Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.mRing();
                }
            });
        }
        if (view_tv_ring!= null) {
            view_tv_ring.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.mRing();
                }
            });
        }
        if (button!= null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.saveClick();
                }
            });
        }
        if (view_btn_back!= null) {
            view_btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReviewAlarmDetailFragment_.this.backClick();
                }
            });
        }
        // Runs last, once every field is bound, because initViews and initUI use all of them.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // containsKey keeps the field defaults when a key is absent. A missing state therefore
            // stays 0, which is STATE_VIEW.
            if (args_.containsKey("noticeModel")) {
                noticeModel = ((NoticeReviewAlarmModel) args_.getParcelable("noticeModel"));
            }
            if (args_.containsKey("state")) {
                state = args_.getInt("state");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves state, not mState, so a recreated fragment starts in the mode it was built with.
        outState.putParcelable("noticeModel", noticeModel);
        outState.putInt("state", state);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // Unlike argument injection, there is no containsKey check; Bundle.getInt returns 0
            // for a missing key.
            noticeModel = savedInstanceState.getParcelable("noticeModel");
            state = savedInstanceState.getInt("state");
        }
    }

    /**
     * Fluent builder used by the newInstance methods. Each setter writes one key into the
     * inherited args bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ReviewAlarmDetailFragment_.FragmentBuilder_, ReviewAlarmDetailFragment>
    {

        @Override
        public ReviewAlarmDetailFragment build() {
            ReviewAlarmDetailFragment_ fragment_ = new ReviewAlarmDetailFragment_();
            // The fragment receives the builder's bundle as its arguments, which
            // injectFragmentArguments_ reads in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ReviewAlarmDetailFragment_.FragmentBuilder_ noticeModel(NoticeReviewAlarmModel noticeModel) {
            // The key must match the one read in injectFragmentArguments_ and saved in
            // onSaveInstanceState.
            args.putParcelable("noticeModel", noticeModel);
            return this;
        }

        public ReviewAlarmDetailFragment_.FragmentBuilder_ state(int state) {
            args.putInt("state", state);
            return this;
        }

    }

}
