/*
 * Binds UserDetailsFragment to its layout, arguments and saved state. The builder packs url, zoom,
 * type and userId into the argument bundle. onCreate copies those arguments into fields and then
 * overwrites type and userId with any saved state, so saved values win. After the view is created,
 * the notifier calls onViewChanged, which looks up every view field and then calls initViews;
 * onDestroyView clears the fields again.
 */
package hczx.hospital.patient.app.view.userdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserDetailsFragment_ extends UserDetailsFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bundle keys shared by the builder setters and injectFragmentArguments_.
     */
    public static final String URL_ARG = "url";
    public static final String ZOOM_ARG = "zoom";
    public static final String TYPE_ARG = "type";
    public static final String USER_ID_ARG = "userId";
    /**
     * The root view used for lookups; it is null before onCreateView and after onDestroyView.
     */
    private android.view.View contentView_;

    public static UserDetailsFragment_.FragmentBuilder_ builder() {
        return new UserDetailsFragment_.FragmentBuilder_();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass's view when it supplies one, otherwise inflates this fragment's
        // layout without attaching it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_user_details, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the destroyed views; they are found again in onViewChanged when a new view is
        // created.
        webview = null;
        mUserHead = null;
        mUserName = null;
        mUserSex = null;
        mUserAge = null;
        mUserSexHint = null;
        mUserAgeHint = null;
        mUserCons = null;
        rvTrace = null;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ registers listeners, so the registration
        // lands on it, then puts the previous notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment so that notifyViewChanged in onViewCreated calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after argument injection, so after recreation the saved type and userId replace the
        // arguments' values.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null when no view exists, so any lookup made then leaves its field null.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        webview = hasViews.internalFindViewById(R.id.webview);
        mUserHead = hasViews.internalFindViewById(R.id.user_head);
        mUserName = hasViews.internalFindViewById(R.id.user_name);
        mUserSex = hasViews.internalFindViewById(R.id.user_sex);
        mUserAge = hasViews.internalFindViewById(R.id.user_age);
        mUserSexHint = hasViews.internalFindViewById(R.id.user_sex_hint);
        mUserAgeHint = hasViews.internalFindViewById(R.id.user_age_hint);
        mUserCons = hasViews.internalFindViewById(R.id.user_consulting);
        rvTrace = hasViews.internalFindViewById(R.id.rvTrace);
        // initViews runs only after every field above is assigned, so it may use any of them.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments leave url, zoom, type and userId at their current values.
        if (args_ != null) {
            if (args_.containsKey(URL_ARG)) {
                url = args_.getString(URL_ARG);
            }
            if (args_.containsKey(ZOOM_ARG)) {
                zoom = args_.getBoolean(ZOOM_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
            if (args_.containsKey(USER_ID_ARG)) {
                userId = args_.getString(USER_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // These keys must match the ones read in restoreSavedInstanceState_.
        bundle_.putString("type", type);
        bundle_.putString("userId", userId);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A key absent from the bundle yields null, which replaces any injected argument.
            type = savedInstanceState.getString("type");
            userId = savedInstanceState.getString("userId");
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<UserDetailsFragment_.FragmentBuilder_, UserDetailsFragment> {

        @Override
        public UserDetailsFragment build() {
            UserDetailsFragment_ fragment_ = new UserDetailsFragment_();
            // args is the bundle filled by the setters below; zoom is stored as a boolean and the
            // rest as strings.
            fragment_.setArguments(args);
            return fragment_;
        }

        public UserDetailsFragment_.FragmentBuilder_ url(String url) {
            args.putString(URL_ARG, url);
            return this;
        }

        public UserDetailsFragment_.FragmentBuilder_ zoom(boolean zoom) {
            args.putBoolean(ZOOM_ARG, zoom);
            return this;
        }

        public UserDetailsFragment_.FragmentBuilder_ type(String type) {
            args.putString(TYPE_ARG, type);
            return this;
        }

        public UserDetailsFragment_.FragmentBuilder_ userId(String userId) {
            args.putString(USER_ID_ARG, userId);
            return this;
        }
    }
}
