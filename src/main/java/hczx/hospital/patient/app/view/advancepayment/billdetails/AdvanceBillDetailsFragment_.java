/*
 * Subclass that does the wiring behind AdvanceBillDetailsFragment's annotations. In onCreate it
 * reads the card arguments and then any saved state into the parent's fields. It inflates the
 * layout when the parent returns no view, and once the view exists it looks up the widgets and
 * attaches the click and editor listeners that call the parent's methods. Only after that does it
 * call initViews. It clears the view references when the view is destroyed, and its builder stores
 * the two card arguments in the fragment's arguments bundle.
 */
package hczx.hospital.patient.app.view.advancepayment.billdetails;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.common.recyclerview.PullRefreshRecyclerView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvanceBillDetailsFragment_ extends AdvanceBillDetailsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys used both for fragment arguments and for saved state.
     */
    public static final String CARD_NAME_TV_ARG = "cardNameTv";
    public static final String CARD_NO_TV_ARG = "cardNoTv";
    /**
     * Root view searched by internalFindViewById; null before onCreateView and after
     * onDestroyView.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the card fields are filled before any parent code uses
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent supplies no view, so the fragment's own layout is inflated without attaching
        // it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_bill_details_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Widget references are cleared so that none of them outlive their view.
        super.onDestroyView();
        contentView_ = null;
        rv = null;
        switchingBetweenPatientsBtn = null;
        searchRegistrationEt = null;
        sortBtn = null;
        visibilityLl = null;
        emptyLl = null;
        signStartBtn = null;
        signEndBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read before saved state, so a saved value replaces the argument after
        // recreation.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Binds each widget field and attaches listeners only to widgets that exist; initViews runs
     * last because it uses the bound views.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        rv = (PullRefreshRecyclerView) hasViews.internalFindViewById(R.id.rv);
        switchingBetweenPatientsBtn = (TextView) hasViews.internalFindViewById(R.id.btn_switching_between_patients);
        searchRegistrationEt = (EditText) hasViews.internalFindViewById(R.id.search_registration_et);
        sortBtn = (TextView) hasViews.internalFindViewById(R.id.btn_sort);
        visibilityLl = (LinearLayout) hasViews.internalFindViewById(R.id.ll_visibility);
        emptyLl = (LinearLayout) hasViews.internalFindViewById(R.id.ll_empty);
        signStartBtn = (Button) hasViews.internalFindViewById(R.id.btn_signStart);
        signEndBtn = (Button) hasViews.internalFindViewById(R.id.btn_signEnd);
        View view_registration_list_search_btn = hasViews.internalFindViewById(R.id.registration_list_search_btn);
        View view_txt_complete = hasViews.internalFindViewById(R.id.txt_complete);
        View view_txt_reset = hasViews.internalFindViewById(R.id.txt_reset);
        if (view_registration_list_search_btn != null) {
            view_registration_list_search_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.search();
                }
            });
        }
        if (switchingBetweenPatientsBtn != null) {
            switchingBetweenPatientsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.betweenPatients(view);
                }
            });
        }
        if (sortBtn != null) {
            sortBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.sort();
                }
            });
        }
        if (view_txt_complete != null) {
            view_txt_complete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.complete();
                }
            });
        }
        if (signStartBtn != null) {
            signStartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.startData();
                }
            });
        }
        if (signEndBtn != null) {
            signEndBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.signEnd();
                }
            });
        }
        if (view_txt_reset != null) {
            view_txt_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.reset();
                }
            });
        }
        if (visibilityLl != null) {
            visibilityLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceBillDetailsFragment_.this.setVisibilityLl();
                }
            });
        }
        if (searchRegistrationEt != null) {
            searchRegistrationEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    AdvanceBillDetailsFragment_.this.searchData();
                    // Returning true consumes every editor action in the search field after
                    // starting the search.
                    return true;
                }
            });
        }
        initViews();
    }

    /**
     * Copies only keys that are present, so an absent argument leaves the field null.
     */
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
        bundle_.putString( CARD_NAME_TV_ARG, cardNameTv);
        bundle_.putString( CARD_NO_TV_ARG, cardNoTv);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cardNameTv = savedInstanceState.getString(CARD_NAME_TV_ARG);
            cardNoTv = savedInstanceState.getString(CARD_NO_TV_ARG);
        }
    }

    /**
     * Builds the fragment with optional card name and number arguments; the setters chain and
     * build attaches the bundle.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AdvanceBillDetailsFragment> {

        @Override
        public AdvanceBillDetailsFragment build() {
            AdvanceBillDetailsFragment_ fragment_ = new AdvanceBillDetailsFragment_();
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
