/*
 * Wires the office detail fragment at runtime: a builder packs url, html, param, needHtmlTitle and
 * zoom into an arguments bundle, onCreate copies them into fields, and after the view exists the
 * web view and progress bar are bound and initViews runs. It also inflates the register menu and
 * routes its item to register(). A fragment made through builder() carries its arguments before
 * onCreate reads them.
 */
package hczx.hospital.patient.app.view.officeintro.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfficeInfoFragment_
    extends OfficeInfoFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_, so both sides must
     * use the same names.
     */
    public final static String HTML_ARG = "html";
    public final static String NEED_HTML_TITLE_ARG = "needHtmlTitle";
    public final static String PARAM_ARG = "param";
    public final static String URL_ARG = "url";
    public final static String ZOOM_ARG = "zoom";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(
        Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ lands here, then restores
        // the previous one afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the argument fields are filled before the base class's
        // onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is kept when it has one; otherwise the web layout is inflated here.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_webview, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references so they are not held after the view is torn down.
        contentView_ = null;
        webview = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, which binds the views before initViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OfficeInfoFragment_.FragmentBuilder_ builder() {
        return new OfficeInfoFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        webview = ((WebView) hasViews.internalFindViewById(R.id.webview));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        // Called only after both views are looked up, so initViews sees them bound.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Only keys present in the bundle overwrite fields, so absent ones keep their defaults; a
        // builder given only url sets just url.
        if (args_!= null) {
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
            if (args_.containsKey(HTML_ARG)) {
                html = args_.getString(HTML_ARG);
            }
            if (args_.containsKey(PARAM_ARG)) {
                param = args_.getString(PARAM_ARG);
            }
            if (args_.containsKey(NEED_HTML_TITLE_ARG)) {
                needHtmlTitle = args_.getBoolean(NEED_HTML_TITLE_ARG);
            }
            if (args_.containsKey(ZOOM_ARG)) {
                zoom = args_.getBoolean(ZOOM_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_examination_register, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The register item is reported handled; any other item goes to the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.examination_register:
                this.register();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OfficeInfoFragment_.FragmentBuilder_, OfficeInfoFragment>
    {


        @Override
        public OfficeInfoFragment build() {
            // The builder's bundle becomes the fragment's arguments, read back in onCreate.
            OfficeInfoFragment_ fragment_ = new OfficeInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter adds one key and returns the builder so calls can be chained, as in
         * builder().url(u).build().
         */
        public OfficeInfoFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        public OfficeInfoFragment_.FragmentBuilder_ html(String html) {
            args.putString(HTML_ARG, html);
            return this;
        }

        public OfficeInfoFragment_.FragmentBuilder_ param(String param) {
            args.putString(PARAM_ARG, param);
            return this;
        }

        public OfficeInfoFragment_.FragmentBuilder_ needHtmlTitle(boolean needHtmlTitle) {
            args.putBoolean(NEED_HTML_TITLE_ARG, needHtmlTitle);
            return this;
        }

        public OfficeInfoFragment_.FragmentBuilder_ zoom(boolean zoom) {
            args.putBoolean(ZOOM_ARG, zoom);
            return this;
        }

    }

}
