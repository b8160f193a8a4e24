/*
 * Subclass of PayOrderFragment that adds the lifecycle wiring. It loads the four string arguments
 * into fields and saves and restores them across recreation. It also inflates fragment_payorder
 * when the parent supplies no view, then binds view fields and click handlers before calling
 * initViews. The steps run in order: onCreate registers this object on its own notifier and fills
 * fields, and onViewCreated fires that notifier, which drives onViewChanged. FragmentBuilder_ is
 * how callers create it with arguments.
 */
package hczx.hospital.patient.app.view.payorder;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayOrderFragment_
        extends PayOrderFragment
        implements HasViews, OnViewChangedListener
{

    public static final String REC_ORD_ID_ARG = "recOrdId";
    public static final String CARD_NO_ARG = "cardNo";
    public static final String IDS_ARG = "ids";
    public static final String CARD_NAME_ARG = "cardName";
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PayOrderFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ attaches here. The
        // previous notifier is put back afterwards so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the parent's onCreate already sees the argument and restored
        // values.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks every lookup before adding a listener.
        return ((contentView == null)?((T) null):((T) contentView.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes priority; the payment layout is inflated only when the
        // parent returns null.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_payorder, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so a fragment whose view is destroyed, for example one on the
        // back stack, does not keep the old views alive.
        contentView = null;
        totalTv = null;
        wechatBtn = null;
        alipayBtn = null;
        numTv = null;
        rv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after the arguments are injected, so saved values overwrite them. It assigns all
        // four fields unconditionally, so a key missing from the saved bundle leaves that field
        // null.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, the only listener registered on this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PayOrderFragment_.FragmentBuilder_ builder() {
        return new PayOrderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup gives null when the layout lacks that id. Buttons then get no listener, and the
        // field stays null.
        totalTv = ((TextView) hasViews.internalFindViewById(R.id.total_tv));
        wechatBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_wechat));
        alipayBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_alipay));
        numTv = ((TextView) hasViews.internalFindViewById(R.id.tv_num));
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        // These three views are not kept in fields; they are only looked up here to receive click
        // handlers.
        View view_confirm_btn = hasViews.internalFindViewById(R.id.confirm_btn);
        View view_btn_pay_other = hasViews.internalFindViewById(R.id.btn_pay_other);
        View view_cancel_btn = hasViews.internalFindViewById(R.id.btn_cancel);
        if (view_confirm_btn!= null) {
            view_confirm_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PayOrderFragment_.this.clickConfirm();
                }
            });
        }
        if (wechatBtn!= null) {
            wechatBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PayOrderFragment_.this.wechatClick();
                }
            });
        }
        if (alipayBtn!= null) {
            alipayBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PayOrderFragment_.this.alipayClick();
                }
            });
        }
        if (view_btn_pay_other!= null) {
            view_btn_pay_other.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PayOrderFragment_.this.otherPay();
                }
            });
        }
        if (view_cancel_btn!= null) {
            view_cancel_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Only the cancel handler passes the clicked view to its target method.
                    PayOrderFragment_.this.cancelPay(view);
                }
            });
        }
        // Called last, so initViews sees every bound field and listener.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // When the fragment was created without a builder, args is null and the fields keep their
        // defaults. Each key is checked so an absent argument leaves its field untouched.
        if (args!= null) {
            if (args.containsKey(IDS_ARG)) {
                ids = args.getString(IDS_ARG);
            }
            if (args.containsKey(REC_ORD_ID_ARG)) {
                recOrdId = args.getString(REC_ORD_ID_ARG);
            }
            if (args.containsKey(CARD_NAME_ARG)) {
                cardName = args.getString(CARD_NAME_ARG);
            }
            if (args.containsKey(CARD_NO_ARG)) {
                cardNo = args.getString(CARD_NO_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same keys as the arguments, so restoreSavedInstanceState_ can read them
        // back.
        outState.putString(IDS_ARG, ids);
        outState.putString(REC_ORD_ID_ARG, recOrdId);
        outState.putString(CARD_NAME_ARG, cardName);
        outState.putString(CARD_NO_ARG, cardNo);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ids = savedInstanceState.getString(IDS_ARG);
            recOrdId = savedInstanceState.getString(REC_ORD_ID_ARG);
            cardName = savedInstanceState.getString(CARD_NAME_ARG);
            cardNo = savedInstanceState.getString(CARD_NO_ARG);
        }
    }

    /**
     * Collects arguments in the args bundle it inherits from FragmentBuilder. Each setter returns
     * the builder so calls can be chained, as in PayOrderActivity.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<PayOrderFragment_.FragmentBuilder_, PayOrderFragment>
    {


        @Override
        public PayOrderFragment build() {
            // Each call makes a new fragment that receives the builder's current args bundle.
            PayOrderFragment_ fragment_ = new PayOrderFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public PayOrderFragment_.FragmentBuilder_ ids(String ids) {
            // Storing null still creates the key, so injectFragmentArguments_ will then set the
            // field to null.
            args.putString(IDS_ARG, ids);
            return this;
        }

        public PayOrderFragment_.FragmentBuilder_ recOrdId(String recOrdId) {
            args.putString(REC_ORD_ID_ARG, recOrdId);
            return this;
        }

        public PayOrderFragment_.FragmentBuilder_ cardName(String cardName) {
            args.putString(CARD_NAME_ARG, cardName);
            return this;
        }

        public PayOrderFragment_.FragmentBuilder_ cardNo(String cardNo) {
            args.putString(CARD_NO_ARG, cardNo);
            return this;
        }
    }

}
