/*
 * Subclass of HomeFragment that carries out the view binding its annotations ask for: it inflates
 * fragment_tab_home, finds the carousel and nine click targets, routes each click to the matching
 * HomeFragment method, then calls initViews. Binding is driven by an OnViewChangedNotifier:
 * onCreate registers this fragment on its own notifier and onViewCreated fires it, which calls
 * onViewChanged with this fragment as the HasViews source. Lookups go through contentView_, which
 * exists only between onCreateView and onDestroyView. Instances come from builder(), which
 * attaches any arguments.
 */
package hczx.hospital.patient.app.view.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_ extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view used by internalFindViewById; null before onCreateView and after onDestroyView.
     */
    private View contentView_;
    /**
     * One notifier per instance, so the listener registered in init_ is bound only to this
     * fragment's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the one it replaced,
        // so init_ registers into the right notifier; restoring previousNotifier afterwards leaves
        // the outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists yet or the id is absent; the cast to T is unchecked, so
        // a wrong type fails where the result is assigned.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class gets the first chance to supply a view; when it returns null the layout
        // is inflated here with attachToRoot false, since the fragment manager adds the view to
        // the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tab_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references releases the destroyed view tree; internalFindViewById returns
        // null from now on.
        contentView_ = null;
        mRollViewPager = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the base class has handled the new view; contentView_ was set
        // in onCreateView, so lookups find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragment_.FragmentBuilder_ builder() {
        return new HomeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The carousel is bound first because initViews at the end of this method configures it.
        mRollViewPager = ((RollPagerView) hasViews.internalFindViewById(R.id.roll_view_pager));
        View view_btn_register = hasViews.internalFindViewById(R.id.btn_register);
        View view_btn_pay = hasViews.internalFindViewById(R.id.btn_pay);
        View view_btn_queue = hasViews.internalFindViewById(R.id.btn_queue);
        View view_btn_ass_report = hasViews.internalFindViewById(R.id.btn_ass_report);
        View view_btn_ins_report = hasViews.internalFindViewById(R.id.btn_ins_report);
        View view_layout_charge_inquiry = hasViews.internalFindViewById(R.id.layout_charge_inquiry);
        View view_layout_intelligent_reminder = hasViews.internalFindViewById(R.id.layout_intelligent_reminder);
        View view_layout_advance_payment = hasViews.internalFindViewById(R.id.layout_advance_payment);
        View view_btn_print = hasViews.internalFindViewById(R.id.btn_print);

        // Each listener is attached only if the layout holds that id, so a missing view has no
        // click handler; each handler calls the HomeFragment method, which applies checkLogin()
        // itself.
        if (view_btn_register!= null) {
            view_btn_register.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.examinationRegisterClick();
                }
            });
        }
        if (view_btn_pay!= null) {
            view_btn_pay.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.onPayClick();
                }
            });
        }
        if (view_btn_queue!= null) {
            view_btn_queue.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.onLineAssistantClick();
                }
            });
        }
        if (view_btn_ass_report!= null) {
            view_btn_ass_report.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.assReport();
                }
            });
        }
        if (view_btn_ins_report!= null) {
            view_btn_ins_report.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.insReport();
                }
            });
        }
        if (view_layout_charge_inquiry!= null) {
            view_layout_charge_inquiry.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.check();
                }
            });
        }
        if (view_layout_intelligent_reminder!= null) {
            view_layout_intelligent_reminder.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.onLineAssistantClickS();
                }
            });
        }
        if (view_layout_advance_payment!= null) {
            view_layout_advance_payment.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.onAdvancePayment();
                }
            });
        }
        if (view_btn_print!= null) {
            view_btn_print.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    HomeFragment_.this.print();
                }
            });
        }
        // Runs last, once mRollViewPager is bound, since initViews configures the pager and sets
        // its adapter.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HomeFragment_.FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            // Builds this subclass so the binding above takes place; args is the Bundle collected
            // by the FragmentBuilder base class.
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
