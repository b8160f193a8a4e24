/*
 * Builds on AdvanceDetailsFragment and does the wiring its annotations ask for. In onCreate it
 * reads the invoice number from the arguments and then from saved state. onCreateView inflates the
 * layout. onViewCreated fires the view-changed notifier, which binds every view field and then
 * runs initViews. onDestroyView clears those fields, and FragmentBuilder_ creates instances with
 * the invoice number stored as an argument.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvanceDetailsFragment_ extends AdvanceDetailsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * The same key names both the fragment argument and the saved-state entry.
     */
    public static final String INVOICE_NO_ARG = "invoiceNo";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed while init_ runs, so the listener registered
        // there goes to this fragment; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so invoiceNo is already set when the parent's creation code
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, when there is no content view.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one, and otherwise inflates
        // fragment_advance_details without attaching it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_advance_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears every view reference, so the fragment keeps no widgets once its view is gone.
        super.onDestroyView();
        contentView_ = null;
        nameTv = null;
        moneyTv = null;
        payModeIv = null;
        payModeNameTv = null;
        createTimeTv = null;
        tradeNoTv = null;
        outTradeNoTv = null;
        payNameTv = null;
        payTimeTv = null;
        invoiceNoTv = null;
        payTypeNameTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Saved state is applied after the arguments, so a saved bundle overrides the argument.
        // Bundle.getString gives null for a missing key, so invoiceNo becomes null if the key was
        // never saved.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which binds the views while the content view is
        // set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AdvanceDetailsFragment_.FragmentBuilder_ builder() {
        return new AdvanceDetailsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in contentView_ through internalFindViewById. initViews runs
        // only after all of them are set.
        nameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        moneyTv = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
        payModeIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_payMode));
        payModeNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_payModeName));
        createTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_createTime));
        tradeNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_tradeNo));
        outTradeNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_outTradeNo));
        payNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_payName));
        payTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_payTime));
        invoiceNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_invoiceNo));
        payTypeNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_payTypeName));
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(INVOICE_NO_ARG)) {
                invoiceNo = args_.getString(INVOICE_NO_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the invoice number so restoreSavedInstanceState_ can read it after recreation.
        outState.putString(INVOICE_NO_ARG, invoiceNo);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            invoiceNo = savedInstanceState.getString(INVOICE_NO_ARG);
        }
    }

    /**
     * Collects arguments in the inherited args bundle; build hands that bundle to a new fragment.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AdvanceDetailsFragment> {

        @Override
        public AdvanceDetailsFragment build() {
            AdvanceDetailsFragment_ fragment_ = new AdvanceDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ invoiceNo(String invoiceNo) {
            args.putString(INVOICE_NO_ARG, invoiceNo);
            return this;
        }
    }
}
