/*
 * Concrete subclass that the activity instantiates, doing the wiring the annotations on
 * ListDetailFragment ask for. Its builder stores payType and payTime in the arguments bundle.
 * onCreate copies them into the fields, and saved state then overrides them. After the view
 * exists, onViewChanged looks up each view, attaches the two click listeners and then calls
 * initViews. onDestroyView drops every view reference, and onSaveInstanceState writes both strings
 * back under the same keys the arguments use.
 */
package hczx.hospital.patient.app.view.listdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListDetailFragment_ extends ListDetailFragment
    implements HasViews, OnViewChangedListener {

    /**
     * One key for arguments and saved state, so restoring and injecting read the same entry.
     */
    public static final String PAY_TYPE_ARG = "payType";
    public static final String PAY_TIME_ARG = "payTime";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Puts this fragment's notifier in place while init_ runs, so the listener registration
        // inside it lands here; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so payType and payTime are already set for any code the
        // parent triggers.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, which the null checks in
        // onViewChanged tolerate.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may provide its own view; only when it returns null is the fragment layout
        // inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the FragmentManager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_listdetail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing these after the view is destroyed keeps the fragment, which can outlive its
        // view, from holding on to the old hierarchy.
        super.onDestroyView();
        contentView_ = null;
        chargeTv = null;
        hisCardNoTv = null;
        menCodeTv = null;
        recipeTv = null;
        officeTv = null;
        docNameTv = null;
        timeTv = null;
        detailLv = null;
        useMethod = null;
        useMethodLv = null;
        payTypeTv = null;
        payTimeTv = null;
        codeNoTv = null;
        payMethodLL = null;
        payTimeLL = null;
        billNumberLL = null;
        getMedBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so after recreation the saved values
        // win over the ones the builder set.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and then calls initViews, once the view
        // exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ListDetailFragment_.FragmentBuilder_ builder() {
        return new ListDetailFragment_.FragmentBuilder_();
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
        detailLv = ((ListView) hasViews.internalFindViewById(R.id.detail_lv));
        useMethod = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_useMethod));
        useMethodLv = ((ListView) hasViews.internalFindViewById(R.id.metod_lv));
        payTypeTv = ((TextView) hasViews.internalFindViewById(R.id.payType_tv));
        payTimeTv = ((TextView) hasViews.internalFindViewById(R.id.payTime_tv));
        codeNoTv = ((TextView) hasViews.internalFindViewById(R.id.codeNo_tv));
        payMethodLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_method));
        payTimeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_pay_time));
        billNumberLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_bill_number));
        getMedBtn = ((Button) hasViews.internalFindViewById(R.id.btn_passport));
        View view_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        // Each listener is attached only if its view exists in the layout, so a missing button is
        // skipped instead of throwing.
        if (getMedBtn!= null) {
            getMedBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ListDetailFragment_.this.getMed();
                }
            });
        }
        if (view_btn_back!= null) {
            view_btn_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ListDetailFragment_.this.back();
                }
            });
        }
        // Called last, after every field above is bound, because initViews reads those views right
        // away.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments bundle, or a missing key, the field keeps its current value.
        if (args_!= null) {
            if (args_.containsKey(PAY_TYPE_ARG)) {
                payType = args_.getString(PAY_TYPE_ARG);
            }
            if (args_.containsKey(PAY_TIME_ARG)) {
                payTime = args_.getString(PAY_TIME_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(PAY_TYPE_ARG, payType);
        bundle_.putString(PAY_TIME_ARG, payTime);
    }

    /**
     * Reads both keys without checking them, so a saved bundle lacking a key sets that field to
     * null.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            payType = savedInstanceState.getString(PAY_TYPE_ARG);
            payTime = savedInstanceState.getString(PAY_TIME_ARG);
        }
    }

    /**
     * For example, payType("1").payTime(t).build() yields a fragment whose arguments hold payType
     * "1" and payTime t, which initViews shows as the WeChat label.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ListDetailFragment_.FragmentBuilder_, ListDetailFragment> {


        @Override
          public ListDetailFragment build() {
            ListDetailFragment_ fragment_ = new ListDetailFragment_();
            // args is the bundle the setters below filled; it becomes the fragment arguments that
            // injectFragmentArguments_ reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ListDetailFragment_.FragmentBuilder_ payType(String payType) {
            args.putString(PAY_TYPE_ARG, payType);
            return this;
        }

        public ListDetailFragment_.FragmentBuilder_ payTime(String payTime) {
            args.putString(PAY_TIME_ARG, payTime);
            return this;
        }
    }
}
