/*
 * Supplies the wiring for BarcodeFragment. During onCreate it reads the type, code and money
 * arguments and any saved state. It inflates the layout when the base returns no view. After the
 * view is created it looks up each view, attaches the click handlers and calls initViews. The
 * nested builder packs the three values into the argument bundle that onCreate later reads back.
 */
package hczx.hospital.patient.app.view.barcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BarcodeFragment_
    extends BarcodeFragment
    implements HasViews, OnViewChangedListener
{

    public final static String MONEY_ARG = "money";
    public final static String CODE_ARG = "code";
    public final static String TYPE_ARG = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only around onCreate, so the registration in init_
        // goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are filled before super.onCreate runs, so the base sees the arguments and
        // restored values.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after onDestroyView, which is when
        // contentView_ is unset.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only if the base supplied none. attachToRoot is false because the
        // fragment manager adds the view to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_get_medicine, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference once the view is gone; onViewChanged reassigns them if a new
        // view is created.
        super.onDestroyView();
        contentView_ = null;
        codeIv = null;
        bigCodeIv = null;
        bigRL = null;
        rootFL = null;
        titleTv = null;
        codeTv = null;
        bigCodeTv = null;
        moneyTv = null;
        memoTv = null;
        bodyLL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Saved state is restored after the arguments, so saved values override them. When a
        // bundle exists, all three fields are replaced, even by null.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which was registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BarcodeFragment_.FragmentBuilder_ builder() {
        return new BarcodeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        codeIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_code));
        bigCodeIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_code_big));
        bigRL = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_big));
        rootFL = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_root));
        titleTv = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        codeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_code));
        bigCodeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_code_big));
        moneyTv = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
        memoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_memo));
        bodyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_body));
        View view_btn_back = hasViews.internalFindViewById(R.id.btn_back);
        // A click handler is attached only when its view exists in the layout.
        if (codeIv!= null) {
            codeIv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BarcodeFragment_.this.showBig();
                }

            }
            );
        }
        if (bigRL!= null) {
            bigRL.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BarcodeFragment_.this.hideBig();
                }

            }
            );
        }
        if (view_btn_back!= null) {
            view_btn_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BarcodeFragment_.this.back();
                }

            }
            );
        }
        // initViews runs last, after every view field has been looked up.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Keys missing from the arguments leave the matching field unchanged.
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
            if (args_.containsKey(CODE_ARG)) {
                code = args_.getString(CODE_ARG);
            }
            if (args_.containsKey(MONEY_ARG)) {
                money = args_.getString(MONEY_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys are the same strings as the argument constants and are read back in
        // restoreSavedInstanceState_.
        bundle_.putString("type", type);
        bundle_.putString("code", code);
        bundle_.putString("money", money);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = (savedInstanceState.getString("type"));
            code = (savedInstanceState.getString("code"));
            money = (savedInstanceState.getString("money"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BarcodeFragment_.FragmentBuilder_, BarcodeFragment>
    {


        @Override
        public BarcodeFragment build() {
            // Returns the subclass, so the lifecycle wiring above applies to the built fragment.
            BarcodeFragment_ fragment_ = new BarcodeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter stores one value under its argument key and returns the builder so calls can
         * be chained.
         */
        public BarcodeFragment_.FragmentBuilder_ type(String type) {
            args.putString(TYPE_ARG, type);
            return this;
        }

        public BarcodeFragment_.FragmentBuilder_ code(String code) {
            args.putString(CODE_ARG, code);
            return this;
        }

        public BarcodeFragment_.FragmentBuilder_ money(String money) {
            args.putString(MONEY_ARG, money);
            return this;
        }

    }

}
