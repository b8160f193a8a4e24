/*
 * Extends the web fragment with argument injection, state saving and view binding, and supplies
 * the builder used to create it. In onCreate it reads the arguments into fields and then overlays
 * any saved state. When the view is created, the notifier calls onViewChanged, which binds the web
 * view and runs initViews. The builder stores each value in the arguments bundle under the key
 * constants below, and the injection step reads them back by the same names.
 */
package hczx.hospital.patient.app.view.mymedcard.add.visitingcard.MyMedVisitingCardWeb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMedVisitingCardWebFragment_
    extends MyMedVisitingCardWebFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder, argument injection and saved state; url and zoom are read only
     * from arguments and are not saved.
     */
    public final static String URL_ARG = "url";
    public final static String ZOOM_ARG = "zoom";
    public final static String NEW_CARD_HELP_URL_ARG = "newCardHelpUrl";
    public final static String BIND_CARD_HELP_URL_ARG = "bindCardHelpUrl";
    public final static String TAGE_ARG = "tage";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is made current while init_ runs, so the listener registered
        // there attaches to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView or after onDestroyView, when no content view is held.
     */
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the parent's view if it returns one and inflates this layout only when it returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_my_med_visiting_card_web, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the web view, so internalFindViewById returns null until a new
        // view is created.
        contentView_ = null;
        webview = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first and saved state second, so a saved value for the three
        // saved fields replaces the argument value.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyMedVisitingCardWebFragment_.FragmentBuilder_ builder() {
        return new MyMedVisitingCardWebFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once onViewCreated notifies; the web view is looked up in the new view before
        // initViews is called.
        webview = ((WebView) hasViews.internalFindViewById(R.id.webview));
        initViews();
    }

    /**
     * Each field is set only when its key is present, so a missing key keeps the field's current
     * value.
     */
    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            if (args.containsKey(URL_ARG)) {
                url = args.getString(URL_ARG);
            }
            if (args.containsKey(ZOOM_ARG)) {
                zoom = args.getBoolean(ZOOM_ARG);
            }
            if (args.containsKey(NEW_CARD_HELP_URL_ARG)) {
                newCardHelpUrl = args.getString(NEW_CARD_HELP_URL_ARG);
            }
            if (args.containsKey(BIND_CARD_HELP_URL_ARG)) {
                bindCardHelpUrl = args.getString(BIND_CARD_HELP_URL_ARG);
            }
            if (args.containsKey(TAGE_ARG)) {
                tage = args.getString(TAGE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(NEW_CARD_HELP_URL_ARG, newCardHelpUrl);
        bundle_.putString(BIND_CARD_HELP_URL_ARG, bindCardHelpUrl);
        bundle_.putString(TAGE_ARG, tage);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle leaves every field alone; otherwise the three fields are read back without
        // key checks.
        if (savedInstanceState!= null) {
            newCardHelpUrl = savedInstanceState.getString(NEW_CARD_HELP_URL_ARG);
            bindCardHelpUrl = savedInstanceState.getString(BIND_CARD_HELP_URL_ARG);
            tage = savedInstanceState.getString(TAGE_ARG);
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<MyMedVisitingCardWebFragment_.FragmentBuilder_, MyMedVisitingCardWebFragment> {


        public MyMedVisitingCardWebFragment build() {
            // Each build creates a new fragment carrying the builder's args bundle.
            MyMedVisitingCardWebFragment_ fragment_ = new MyMedVisitingCardWebFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MyMedVisitingCardWebFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        public MyMedVisitingCardWebFragment_.FragmentBuilder_ zoom(boolean zoom) {
            args.putBoolean(ZOOM_ARG, zoom);
            return this;
        }

        public MyMedVisitingCardWebFragment_.FragmentBuilder_ newCardHelpUrl(String newCardHelpUrl) {
            args.putString(NEW_CARD_HELP_URL_ARG, newCardHelpUrl);
            return this;
        }

        public MyMedVisitingCardWebFragment_.FragmentBuilder_ bindCardHelpUrl(String bindCardHelpUrl) {
            args.putString(BIND_CARD_HELP_URL_ARG, bindCardHelpUrl);
            return this;
        }

        public MyMedVisitingCardWebFragment_.FragmentBuilder_ tage(String tage) {
            args.putString(TAGE_ARG, tage);
            return this;
        }

    }

}
