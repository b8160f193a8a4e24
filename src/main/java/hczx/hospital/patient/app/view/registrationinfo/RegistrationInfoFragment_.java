/*
 * Concrete fragment for the registration detail screen: it reads the registration id from its
 * arguments or saved state, inflates the detail layout, looks up every view into the parent's
 * fields, attaches the click handlers, and only then calls the parent's initViews. Control runs
 * onCreate for arguments and state, onCreateView to inflate, and onViewCreated, where the notifier
 * fires onViewChanged. onDestroyView drops all view references. FragmentBuilder_ is the way to
 * create it with a registration id.
 */
package hczx.hospital.patient.app.view.registrationinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegistrationInfoFragment_
        extends RegistrationInfoFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Single key used both for the fragment argument and for the saved-state entry, so the
     * builder, injectFragmentArguments_ and the save and restore pair must all agree on it.
     */
    public static final String REG_ID_ARG = "regId";
    /**
     * Root view of the fragment; null before onCreateView and again after onDestroyView, which is
     * what makes internalFindViewById return null in those phases.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier as the current one while init_ runs, so the
        // registration in init_ lands on it, and puts the previous notifier back afterwards so
        // other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so regId is already set when the parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Views are looked up only inside this fragment's own root, not the whole activity.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gives the parent the first chance to supply a view; the layout is inflated only when it
        // returns null, with attachToRoot false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_registration_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every view field after the view is gone keeps the fragment, which can outlive
        // its view, from holding the old hierarchy; any code touching these fields after this
        // point sees null.
        contentView_ = null;
        layout_pay_time = null;
        registrationTypeTv = null;
        priceTv = null;
        countDownTv = null;
        payLayout = null;
        cancelRegistrationTv = null;
        goPayTv = null;
        queueBtn = null;
        queueInfoBtn = null;
        createTime = null;
        payTime = null;
        guahaofeiTv = null;
        wechatBtn = null;
        alipayBtn = null;
        officeTv = null;
        doctorTv = null;
        dateTv = null;
        timeTv = null;
        pathTv = null;
        hisnoTv = null;
        mennoTv = null;
        memoTv = null;
        payMetLL = null;
        payMethodLL = null;
        tradeTv = null;
        payMethodTv = null;
        payOrderTv = null;
        returnTimeTv = null;
        payLL = null;
        returnLL = null;
        payInfoLL = null;
        numLL = null;
        numTv = null;
        cardNameTv = null;
        ChoiceRelationBtn = null;
        idCardTv = null;
        hosCardNoTv = null;
        doPayLL = null;
        otherPayBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier onCreate installed, that is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are applied first and saved state second, so a restored value replaces the
        // builder's regId.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the view source, once the root view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast assumes the ID maps to that widget type in the layout; an ID missing from the
        // layout leaves its field null.
        layout_pay_time = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_pay_time));
        registrationTypeTv = ((TextView) hasViews.internalFindViewById(R.id.registration_type_tv));
        priceTv = ((TextView) hasViews.internalFindViewById(R.id.registration_info_price_tv));
        countDownTv = ((TextView) hasViews.internalFindViewById(R.id.registration_pay_time_countdown_tv));
        payLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.registration_info_from_list_layout));
        cancelRegistrationTv = ((TextView) hasViews.internalFindViewById(R.id.registration_cancel_btn));
        goPayTv = ((TextView) hasViews.internalFindViewById(R.id.registration_go_pay_btn));
        queueBtn = ((Button) hasViews.internalFindViewById(R.id.btn_queue));
        queueInfoBtn = ((Button) hasViews.internalFindViewById(R.id.btn_queue_info));
        createTime = ((TextView) hasViews.internalFindViewById(R.id.reg_time));
        payTime = ((TextView) hasViews.internalFindViewById(R.id.pay_time));
        guahaofeiTv = ((TextView) hasViews.internalFindViewById(R.id.tv_guahaofei));
        wechatBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_wechat));
        alipayBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_alipay));
        officeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_office));
        doctorTv = ((TextView) hasViews.internalFindViewById(R.id.tv_doctor));
        dateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        pathTv = ((TextView) hasViews.internalFindViewById(R.id.tv_path));
        hisnoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_hisno));
        mennoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_menno));
        memoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_memo));
        payMetLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_met));
        payMethodLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_method));
        tradeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_trade));
        payMethodTv = ((TextView) hasViews.internalFindViewById(R.id.tv_pay_method));
        payOrderTv = ((TextView) hasViews.internalFindViewById(R.id.tv_pay_order));
        returnTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_return_time));
        payLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay));
        returnLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_return));
        payInfoLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_info));
        numLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_num));
        numTv = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        cardNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_cardName));
        ChoiceRelationBtn = ((Button) hasViews.internalFindViewById(R.id.btn_choice_relation));
        idCardTv = ((TextView) hasViews.internalFindViewById(R.id.tv_idCard));
        hosCardNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_hosCardNo));
        doPayLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_do_pay));
        otherPayBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_pay_other));
        // Each listener is attached only when its view was found, so a layout without that button
        // stays without a handler instead of failing.
        if (cancelRegistrationTv != null) {
            cancelRegistrationTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.onCancelRegistrationClick();
                }
            });
        }
        if (goPayTv != null) {
            goPayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.onPayClick();
                }
            });
        }
        if (queueInfoBtn != null) {
            queueInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.queueInfo();
                }
            });
        }
        if (queueBtn != null) {
            queueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.queue();
                }
            });
        }
        if (otherPayBtn != null) {
            otherPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.otherPay();
                }
            });
        }
        if (wechatBtn != null) {
            wechatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.wechatClick();
                }
            });
        }
        if (alipayBtn != null) {
            alipayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationInfoFragment_.this.alipayClick();
                }
            });
        }
        // Called last so that the parent's setup code can rely on all fields and click handlers
        // being in place.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // regId keeps its current value when there are no arguments or the key is absent.
            if (args_.containsKey(REG_ID_ARG)) {
                regId = args_.getString(REG_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that restoreSavedInstanceState_ reads on the next onCreate.
        outState.putString(REG_ID_ARG, regId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Overwrites regId whenever any saved state exists; if the bundle lacks the key,
            // getString returns null and regId becomes null.
            regId = savedInstanceState.getString(REG_ID_ARG);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegistrationInfoFragment> {

        @Override
        public RegistrationInfoFragment build() {
            // Arguments collected by the builder become the fragment's arguments, which
            // injectFragmentArguments_ reads in onCreate.
            RegistrationInfoFragment_ fragment_ = new RegistrationInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ regId(String regId) {
            // Stores the id under REG_ID_ARG; build can be called without it, leaving regId unset.
            args.putString(REG_ID_ARG, regId);
            return this;
        }
    }
}
