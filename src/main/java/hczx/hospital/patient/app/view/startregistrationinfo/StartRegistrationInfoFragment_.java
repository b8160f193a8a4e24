/*
 * Fragment subclass that builds the registration screen: it inflates the layout when the parent
 * supplies no view, binds the views into inherited fields, wires their clicks to the parent's
 * handlers, and carries fourteen string values in and out through Bundles. A caller builds it with
 * builder(); each setter puts one string into the argument Bundle under a constant key, and
 * build() attaches that Bundle to a new instance. onCreate registers this fragment for view
 * callbacks and then loads the fields, first from the arguments and then from any saved state.
 * After the view exists, onViewCreated fires onViewChanged, which binds the views and finishes
 * with initViews(). onDestroyView clears every view reference so nothing points at a destroyed
 * layout.
 */
package hczx.hospital.patient.app.view.startregistrationinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds argument handling and view binding to StartRegistrationInfoFragment; the parent holds the
 * fields and the click handlers, and this class only fills them and wires them up.
 */
public final class StartRegistrationInfoFragment_
        extends StartRegistrationInfoFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Each key serves three purposes: it is the argument key the builder writes, the key
     * injectFragmentArguments_ reads, and the saved-state key, so renaming one changes all three
     * at once.
     */
    public final static String OFFICE_ID_ARG = "officeId";
    public final static String DOC_ID_ARG = "docId";
    public final static String DATE_ARG = "date";
    public final static String TIME_ID_ARG = "timeId";
    public final static String CARD_NO_ARG = "cardNo";
    public final static String CARD_NAME_ARG = "cardName";
    public final static String RELATION_ARG = "relation";
    public final static String ID_CARD_ARG = "idCard";
    public final static String PRICE_ARG = "price";
    public final static String DAY_TIME_ARG = "dayTime";
    public final static String OFFICE_NAME_ARG = "officeName";
    public final static String DOCTOR_NAME_ARG = "doctorName";
    public final static String REG_LEVEL_ARG = "regLevel";
    public final static String REST_SEC_ARG = "restSec";
    /**
     * Notifier owned by this instance; it forwards onViewCreated to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view of the fragment; it is null before onCreateView and after onDestroyView, and
     * internalFindViewById depends on that.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ registers with whichever notifier is current, so
        // this instance's notifier is swapped in first and the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the parent's onCreate already sees the fields
        // loaded from arguments or saved state.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no root view, and onViewChanged then leaves the matching
        // field null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the registration layout is inflated only when the
        // parent returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_start_registration, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields lets the old view hierarchy be released; onViewChanged binds them
        // again when a new view is created.
        contentView_ = null;
        registrationTypeTv = null;
        priceTv = null;
        wechatBtn = null;
        alipayBtn = null;
        countDownTv = null;
        registrationConfirmBtn = null;
        officeTv = null;
        doctorTv = null;
        dateTv = null;
        timeTv = null;
        cardNameTv = null;
        relationBtn = null;
        idCardTv = null;
        cardNoTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Saved state is applied after the arguments, so after recreation the saved values replace
        // the ones the builder passed.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, which binds the fields and
        // wires the clicks.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        // Typical use: builder().officeId(a).docId(b)...build(); any key left unset stays absent
        // from the arguments.
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the type of the parent's field, so a layout element of a
        // different class under that id would throw ClassCastException here.
        registrationTypeTv = ((TextView) hasViews.internalFindViewById(R.id.registration_type_tv));
        priceTv = ((TextView) hasViews.internalFindViewById(R.id.registration_info_price_tv));
        wechatBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_wechat));
        alipayBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_alipay));
        countDownTv = ((TextView) hasViews.internalFindViewById(R.id.registration_pay_time_countdown_tv));
        registrationConfirmBtn = ((TextView) hasViews.internalFindViewById(R.id.registration_confirm_btn));
        officeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_office));
        doctorTv = ((TextView) hasViews.internalFindViewById(R.id.tv_doctor));
        dateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        cardNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_cardName));
        relationBtn = ((Button) hasViews.internalFindViewById(R.id.btn_choice_relation));
        idCardTv = ((TextView) hasViews.internalFindViewById(R.id.tv_idCard));
        cardNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_cardNo));
        // These four views are kept only as locals, because they are used just to attach click
        // listeners.
        View view_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        View view_ll_advance_payment = hasViews.internalFindViewById(R.id.ll_advance_payment);
        View view_registration_go_pay_btn = hasViews.internalFindViewById(R.id.registration_go_pay_btn);
        View view_registration_cancel_btn = hasViews.internalFindViewById(R.id.registration_cancel_btn);
        {
            // Every listener is attached only when its view exists, so an id missing from the
            // layout silently leaves that click unwired.
            View view = view_btn_back;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        back();
                    }

                }
                );
            }
        }
        {
            View view = view_ll_advance_payment;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        advancePayment();
                    }

                }
                );
            }
        }
        {
            // The confirm button is also a field, so the parent can read it, while its click still
            // goes to onConfirmClick.
            View view = registrationConfirmBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onConfirmClick();
                    }

                }
                );
            }
        }
        {
            View view = view_registration_go_pay_btn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onPayClick();
                    }

                }
                );
            }
        }
        {
            View view = view_registration_cancel_btn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onCancelRegistrationClick();
                    }

                }
                );
            }
        }
        {
            View view = wechatBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        wechatClick();
                    }

                }
                );
            }
        }
        {
            View view = alipayBtn;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        alipayClick();
                    }

                }
                );
            }
        }
        // Runs last so initViews sees every field bound and every listener attached.
        initViews();
    }

    private void injectFragmentArguments_() {
        // A fragment created without the builder has no arguments, and all fields keep the
        // parent's initial values.
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each field is set only when its key is present; a key that was never set leaves that
            // field's initial value in place, while a key set with null makes the field null.
            if (args_.containsKey(OFFICE_ID_ARG)) {
                officeId = args_.getString(OFFICE_ID_ARG);
            }
            if (args_.containsKey(DOC_ID_ARG)) {
                docId = args_.getString(DOC_ID_ARG);
            }
            if (args_.containsKey(DATE_ARG)) {
                date = args_.getString(DATE_ARG);
            }
            if (args_.containsKey(TIME_ID_ARG)) {
                timeId = args_.getString(TIME_ID_ARG);
            }
            if (args_.containsKey(CARD_NO_ARG)) {
                cardNo = args_.getString(CARD_NO_ARG);
            }
            if (args_.containsKey(CARD_NAME_ARG)) {
                cardName = args_.getString(CARD_NAME_ARG);
            }
            if (args_.containsKey(RELATION_ARG)) {
                relation = args_.getString(RELATION_ARG);
            }
            if (args_.containsKey(ID_CARD_ARG)) {
                idCard = args_.getString(ID_CARD_ARG);
            }
            if (args_.containsKey(PRICE_ARG)) {
                price = args_.getString(PRICE_ARG);
            }
            if (args_.containsKey(DAY_TIME_ARG)) {
                dayTime = args_.getString(DAY_TIME_ARG);
            }
            if (args_.containsKey(OFFICE_NAME_ARG)) {
                officeName = args_.getString(OFFICE_NAME_ARG);
            }
            if (args_.containsKey(DOCTOR_NAME_ARG)) {
                doctorName = args_.getString(DOCTOR_NAME_ARG);
            }
            if (args_.containsKey(REG_LEVEL_ARG)) {
                regLevel = args_.getString(REG_LEVEL_ARG);
            }
            if (args_.containsKey(REST_SEC_ARG)) {
                restSec = args_.getString(REST_SEC_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // All fourteen fields are written, nulls included, under the same keys the arguments use.
        bundle_.putString(OFFICE_ID_ARG, officeId);
        bundle_.putString(DOC_ID_ARG, docId);
        bundle_.putString(DATE_ARG, date);
        bundle_.putString(TIME_ID_ARG, timeId);
        bundle_.putString(CARD_NO_ARG, cardNo);
        bundle_.putString(CARD_NAME_ARG, cardName);
        bundle_.putString(RELATION_ARG, relation);
        bundle_.putString(ID_CARD_ARG, idCard);
        bundle_.putString(PRICE_ARG, price);
        bundle_.putString(DAY_TIME_ARG, dayTime);
        bundle_.putString(OFFICE_NAME_ARG, officeName);
        bundle_.putString(DOCTOR_NAME_ARG, doctorName);
        bundle_.putString(REG_LEVEL_ARG, regLevel);
        bundle_.putString(REST_SEC_ARG, restSec);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation the Bundle is null and the argument values stand.
        if (savedInstanceState != null) {
            // Reads are unconditional: Bundle.getString gives null for an absent key, so a saved
            // Bundle without a key clears the value taken from the arguments.
            officeId = savedInstanceState.getString(OFFICE_ID_ARG);
            docId = savedInstanceState.getString(DOC_ID_ARG);
            date = savedInstanceState.getString(DATE_ARG);
            timeId = savedInstanceState.getString(TIME_ID_ARG);
            cardNo = savedInstanceState.getString(CARD_NO_ARG);
            cardName = savedInstanceState.getString(CARD_NAME_ARG);
            relation = savedInstanceState.getString(RELATION_ARG);
            idCard = savedInstanceState.getString(ID_CARD_ARG);
            price = savedInstanceState.getString(PRICE_ARG);
            dayTime = savedInstanceState.getString(DAY_TIME_ARG);
            officeName = savedInstanceState.getString(OFFICE_NAME_ARG);
            doctorName = savedInstanceState.getString(DOCTOR_NAME_ARG);
            regLevel = savedInstanceState.getString(REG_LEVEL_ARG);
            restSec = savedInstanceState.getString(REST_SEC_ARG);
        }
    }

    /**
     * Builder whose inherited args Bundle collects the values; the setters can be called in any
     * order, and a repeated setter keeps the last value.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, StartRegistrationInfoFragment>
    {


        @Override
        public StartRegistrationInfoFragment build() {
            // The concrete subclass is created, because only it reads the arguments and binds the
            // views, even though the return type is the parent.
            StartRegistrationInfoFragment_ fragment_ = new StartRegistrationInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key and returns this so calls can be chained.
         */
        public FragmentBuilder_ officeId(String officeId) {
            args.putString(OFFICE_ID_ARG, officeId);
            return this;
        }

        public FragmentBuilder_ docId(String docId) {
            args.putString(DOC_ID_ARG, docId);
            return this;
        }

        public FragmentBuilder_ date(String date) {
            args.putString(DATE_ARG, date);
            return this;
        }

        public FragmentBuilder_ timeId(String timeId) {
            args.putString(TIME_ID_ARG, timeId);
            return this;
        }

        public FragmentBuilder_ cardNo(String cardNo) {
            args.putString(CARD_NO_ARG, cardNo);
            return this;
        }

        public FragmentBuilder_ cardName(String cardName) {
            args.putString(CARD_NAME_ARG, cardName);
            return this;
        }

        public FragmentBuilder_ relation(String relation) {
            args.putString(RELATION_ARG, relation);
            return this;
        }

        public FragmentBuilder_ idCard(String idCard) {
            args.putString(ID_CARD_ARG, idCard);
            return this;
        }

        public FragmentBuilder_ price(String price) {
            args.putString(PRICE_ARG, price);
            return this;
        }

        public FragmentBuilder_ dayTime(String dayTime) {
            args.putString(DAY_TIME_ARG, dayTime);
            return this;
        }

        public FragmentBuilder_ officeName(String officeName) {
            args.putString(OFFICE_NAME_ARG, officeName);
            return this;
        }

        public FragmentBuilder_ doctorName(String doctorName) {
            args.putString(DOCTOR_NAME_ARG, doctorName);
            return this;
        }

        public FragmentBuilder_ regLevel(String regLevel) {
            args.putString(REG_LEVEL_ARG, regLevel);
            return this;
        }

        public FragmentBuilder_ restSec(String restSec) {
            args.putString(REST_SEC_ARG, restSec);
            return this;
        }

    }

}
