/*
 * Subclass that does the fragment's plumbing. It reads the card name and number from arguments and
 * saved state, inflates the payment list layout, looks up the views, attaches the click and editor
 * listeners, and finally calls initViews. onCreate installs its own notifier so that init_
 * registers this fragment, and onViewCreated fires that notifier to run onViewChanged once the
 * view exists. The nested builder packs the card values into the argument bundle.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.common.recyclerview.PullRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvancePaymentDetailsFragment_
        extends AdvancePaymentDetailsFragment
        implements HasViews, OnViewChangedListener {

    public static final String CARD_NAME_TV_ARG = "cardNameTv";
    public static final String CARD_NO_TV_ARG = "cardNoTv";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in only for init_ and super.onCreate, and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why onViewChanged
        // checks each listener target for null.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list layout is inflated only when the superclass supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_payment_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references when the view is torn down; the next onViewChanged looks them up
        // again.
        contentView_ = null;
        switchingBetweenPatientsBtn = null;
        searchInputEt = null;
        searchRecyclerList = null;
        emptyLL = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before saved state, so saved values win on recreation. Example: built
        // with cardNoTv "A" and saved with "B", cardNoTv ends up "B".
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after contentView_ is set in onCreateView, so the view lookups can find their
        // targets.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are looked up first so that initViews, called last, can use them.
        switchingBetweenPatientsBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_switching_between_patients));
        searchInputEt = ((EditText) hasViews.internalFindViewById(R.id.search_registration_et));
        searchRecyclerList = ((PullRefreshRecyclerView) hasViews.internalFindViewById(R.id.search_recycler_view));
        emptyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        {
            View view = hasViews.internalFindViewById(R.id.registration_list_search_btn);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdvancePaymentDetailsFragment_.this.onSearchClick();
                    }
                });
            }
        }
        if (switchingBetweenPatientsBtn != null) {
            switchingBetweenPatientsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvancePaymentDetailsFragment_.this.betweenPatients(view);
                }
            });
        }
        if (searchInputEt != null) {
            searchInputEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    AdvancePaymentDetailsFragment_.this.search();
                    // Returning true marks the editor action as handled for any action id.
                    return true;
                }
            });
        }
        // initViews runs again each time the view is recreated, resetting refresh and the list
        // setup.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(CARD_NAME_TV_ARG)) {
                cardNameTv = args_.getString(CARD_NAME_TV_ARG);
            }
            if (args_.containsKey(CARD_NO_TV_ARG)) {
                cardNoTv = args_.getString(CARD_NO_TV_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(CARD_NAME_TV_ARG, cardNameTv);
        bundle_.putString(CARD_NO_TV_ARG, cardNoTv);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A missing key gives null, which initViews turns into "".
            cardNameTv = savedInstanceState.getString(CARD_NAME_TV_ARG);
            cardNoTv = savedInstanceState.getString(CARD_NO_TV_ARG);
        }
    }

    /**
     * Each setter writes one argument key. build attaches the bundle to a new fragment, and the
     * values come back through injectFragmentArguments_.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AdvancePaymentDetailsFragment> {


        @Override
        public AdvancePaymentDetailsFragment build() {
            AdvancePaymentDetailsFragment_ fragment_ = new AdvancePaymentDetailsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ cardNameTv(String cardNameTv) {
            args.putString(CARD_NAME_TV_ARG, cardNameTv);
            return this;
        }

        public FragmentBuilder_ cardNoTv(String cardNoTv) {
            args.putString(CARD_NO_TV_ARG, cardNoTv);
            return this;
        }

    }

}
