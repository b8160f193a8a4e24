/*
 * Extends the detail fragment with view binding, argument injection and state saving. A builder
 * creates it with recipeNo stored in its arguments bundle. In onCreate, recipeNo is taken from the
 * arguments, and saved state overrides it when present. After the view is created, every annotated
 * field is looked up in the content view and initViews runs. Saving writes recipeNo back under the
 * same key, and destroying the view clears the references.
 */
package hczx.hospital.patient.app.view.payment.detail;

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

public final class PaymentDetailFragment_
        extends PaymentDetailFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * One key names recipeNo in both the arguments bundle and the saved-state bundle.
     */
    public final static String RECIPE_NO_ARG = "recipeNo";
    /**
     * Holds the inflated root; lookups return null while it is null, before creation or after the
     * view is destroyed.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed during init_ so that the listener registration
        // lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so recipeNo is already injected when the parent's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here only if the parent returned no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_payment_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the root and every bound view lets the old hierarchy be collected; a new view
        // is bound again in onViewChanged.
        contentView_ = null;
        chargeTv = null;
        hisCardNoTv = null;
        menCodeTv = null;
        recipeTv = null;
        officeTv = null;
        docNameTv = null;
        timeTv = null;
        backtimeTv = null;
        useMethodLL = null;
        codeNoTv = null;
        getMedicineTv = null;
        payMethodLL = null;
        payLL = null;
        createDateLL = null;
        payTimeLL = null;
        billNumberLL = null;
        backTimeLL = null;
        orderLL = null;
        payOrderLL = null;
        getMedicineLL = null;
        rv = null;
        rv1 = null;
        orderNumTv = null;
        payNumTv = null;
        createDateTv = null;
        payMethodTv = null;
        payDateTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first so that a non-null saved bundle can replace recipeNo after
        // recreation.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, which binds the fields from the new content view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PaymentDetailFragment_.FragmentBuilder_ builder() {
        return new PaymentDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chargeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_charge));
        hisCardNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_hisCardNo));
        menCodeTv = ((TextView) hasViews.internalFindViewById(R.id.menCode_tv));
        recipeTv = ((TextView) hasViews.internalFindViewById(R.id.recipe_tv));
        officeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_office));
        docNameTv = ((TextView) hasViews.internalFindViewById(R.id.docName_tv));
        timeTv = ((TextView) hasViews.internalFindViewById(R.id.time_tv));
        backtimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_datetime_back));
        useMethodLL = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_useMethod));
        codeNoTv = ((TextView) hasViews.internalFindViewById(R.id.codeNo_tv));
        getMedicineTv = ((TextView) hasViews.internalFindViewById(R.id.tv_get_medicine));
        payMethodLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_method));
        payLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay));
        createDateLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_createdate));
        payTimeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_time));
        billNumberLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_bill_number));
        backTimeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_backtime));
        orderLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_order));
        payOrderLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_order));
        getMedicineLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_get_medicine));
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        rv1 = ((RecyclerView) hasViews.internalFindViewById(R.id.rv1));
        orderNumTv = ((TextView) hasViews.internalFindViewById(R.id.tv_num_order));
        payNumTv = ((TextView) hasViews.internalFindViewById(R.id.tv_num_pay));
        createDateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_date_create));
        payMethodTv = ((TextView) hasViews.internalFindViewById(R.id.tv_pay_method));
        payDateTv = ((TextView) hasViews.internalFindViewById(R.id.tv_date_pay));
        // Runs only after every field is bound, since it uses rv and rv1.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(RECIPE_NO_ARG)) {
                // A missing key leaves recipeNo unchanged.
                recipeNo = args_.getString(RECIPE_NO_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(RECIPE_NO_ARG, recipeNo);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // Saved state always carries the key, since onSaveInstanceState writes it, even when
            // the value is null.
            recipeNo = savedInstanceState.getString(RECIPE_NO_ARG);
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<PaymentDetailFragment_.FragmentBuilder_, PaymentDetailFragment>
    {


        @Override
        public PaymentDetailFragment build() {
            PaymentDetailFragment_ fragment_ = new PaymentDetailFragment_();
            // The bundle filled through recipeNo becomes the fragment's arguments, which
            // injectFragmentArguments_ reads back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public PaymentDetailFragment_.FragmentBuilder_ recipeNo(String recipeNo) {
            args.putString(RECIPE_NO_ARG, recipeNo);
            return this;
        }

    }

}
