/*
 * Subclass of PayConsFragment that does the wiring its annotations ask for. It reads fragment
 * arguments and saved state, finds the views, hooks the confirm button to mBtn and then calls
 * initViews. onCreate registers this class as a view listener, onViewCreated fires it, and
 * onDestroyView drops the view references. The nested builder packs the two models and the flag
 * into arguments under the same keys that injection and saving use. It always builds this
 * subclass, so those hooks run.
 */
package hczx.hospital.patient.app.view.paycons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayConsFragment_ extends PayConsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the builder, argument injection, and save and restore. Changing one
     * breaks the round trip between them.
     */
    public static final String DOCTOR_MODEL_ARG = "doctorModel";
    public static final String TIME_OUT_MODEL_ARG = "timeOutModel";
    public static final String FLAGE_ARG = "flage";
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so the listener is registered on it
        // rather than on whichever notifier was current. The previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no content view is held.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating fragment_pay_cons when the parent class supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_pay_cons, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the content view and widgets stops the fragment from holding a destroyed view
        // hierarchy while it stays alive.
        contentView_ = null;
        mDocName = null;
        mDocLevel = null;
        mDocOffice = null;
        mDocPrice = null;
        mPrices = null;
        mBigPrice = null;
        aliPayCb = null;
        weChatCb = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so restored values override the
        // builder's arguments.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before initViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds each widget before initViews, which uses the checkboxes; a missing id yields null.
        mDocName = (TextView) hasViews.internalFindViewById(R.id.cons_doc_name);
        mDocLevel = (TextView) hasViews.internalFindViewById(R.id.cons_doc_level);
        mDocOffice = (TextView) hasViews.internalFindViewById(R.id.cons_doc_office);
        mDocPrice = (TextView) hasViews.internalFindViewById(R.id.cons_doc_price);
        mPrices = (TextView) hasViews.internalFindViewById(R.id.cons_prices);
        mBigPrice = (TextView) hasViews.internalFindViewById(R.id.cons_big_price);
        aliPayCb = (CheckBox) hasViews.internalFindViewById(R.id.pay_aliPay);
        weChatCb = (CheckBox) hasViews.internalFindViewById(R.id.pay_weChat);
        View view_confirm_btn = hasViews.internalFindViewById(R.id.confirm_btn);
        // The click hook is set only when the button exists in the layout.
        if (view_confirm_btn != null) {
            view_confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayConsFragment_.this.mBtn();
                }
            });
        }
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys that are present overwrite the fields, so a missing argument leaves its field
        // unchanged.
        if (args_ != null) {
            if (args_.containsKey(DOCTOR_MODEL_ARG)) {
                doctorModel = (DoctorModel) args_.getSerializable(DOCTOR_MODEL_ARG);
            }
            if (args_.containsKey(TIME_OUT_MODEL_ARG)) {
                timeOutModel = (TimeOutModel) args_.getSerializable(TIME_OUT_MODEL_ARG);
            }
            if (args_.containsKey(FLAGE_ARG)) {
                flage = args_.getString(FLAGE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Adds the two models and the flag under the argument keys so restoreSavedInstanceState_
        // can read them back.
        bundle_.putSerializable(DOCTOR_MODEL_ARG, doctorModel);
        bundle_.putSerializable(TIME_OUT_MODEL_ARG, timeOutModel);
        bundle_.putString(FLAGE_ARG, flage);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With any saved state, all three fields are overwritten, becoming null when a key is
            // absent.
            doctorModel = (DoctorModel) savedInstanceState.getSerializable(DOCTOR_MODEL_ARG);
            timeOutModel = (TimeOutModel) savedInstanceState.getSerializable(TIME_OUT_MODEL_ARG);
            flage = savedInstanceState.getString(FLAGE_ARG);
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, PayConsFragment> {
        @Override
        public PayConsFragment build() {
            // Creates this subclass rather than PayConsFragment, so the injection and binding
            // hooks above run. args is the builder's bundle from FragmentBuilder.
            PayConsFragment_ fragment_ = new PayConsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ doctorModel(DoctorModel doctorModel) {
            args.putSerializable(DOCTOR_MODEL_ARG, doctorModel);
            return this;
        }

        public FragmentBuilder_ timeOutModel(TimeOutModel timeOutModel) {
            args.putSerializable(TIME_OUT_MODEL_ARG, timeOutModel);
            return this;
        }

        public FragmentBuilder_ flage(String flage) {
            args.putString(FLAGE_ARG, flage);
            return this;
        }
    }
}
