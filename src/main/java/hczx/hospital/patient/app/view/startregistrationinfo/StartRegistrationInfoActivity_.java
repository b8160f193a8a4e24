/*
 * Wires up StartRegistrationInfoActivity. onCreate first reads the intent extras, then the saved
 * bundle, and registers the pay-success receiver, all before the base onCreate. setContentView
 * then notifies the view-changed listener, which calls initViews. The order matters: initViews
 * reads fields that must already be filled. The receiver registered in onCreate is unregistered in
 * onDestroy. IntentBuilder_ builds a launch intent that stores each field under the same key that
 * injectExtras_ reads back.
 */
package hczx.hospital.patient.app.view.startregistrationinfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartRegistrationInfoActivity_ 
    extends StartRegistrationInfoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These key strings equal the literals used in injectExtras_, onSaveInstanceState,
     * restoreSavedInstanceState_ and the builder setters. Renaming one without the others silently
     * drops that value.
     */
    public static final String CARD_NAME_EXTRA = "cardName";
    public static final String CARD_NO_EXTRA = "cardNo";
    public static final String DATE_EXTRA = "date";
    public static final String DAY_TIME_EXTRA = "dayTime";
    public static final String DOCTOR_NAME_EXTRA = "doctorName";
    public static final String DOC_ID_EXTRA = "docId";
    public static final String ID_CARD_EXTRA = "idCard";
    public static final String OFFICE_ID_EXTRA = "officeId";
    public static final String OFFICE_NAME_EXTRA = "officeName";
    public static final String PRICE_EXTRA = "price";
    public static final String REG_LEVEL_EXTRA = "regLevel";
    public static final String RELATION_EXTRA = "relation";
    public static final String REST_SEC_EXTRA = "restSec";
    public static final String TIME_ID_EXTRA = "timeId";
    /**
     * Collects listeners registered during onCreate and tells them when a content view has been
     * set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final IntentFilter intentFilter1_ = new IntentFilter();
    /**
     * Registered in init_ and unregistered in onDestroy, so it only lives between those two calls.
     */
    private final BroadcastReceiver onPaySuccessReceiver_ = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Delegates to onPaySuccess, which finishes the activity.
            onPaySuccess();
        }

    }
    ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that listener registration during init_ and the
        // base onCreate lands here. The previous notifier is put back afterwards so that any
        // nesting stays intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that the fields are set before any base-class or fragment
        // restoration code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored. It fires notifyViewChanged, then onViewChanged,
        // then initViews, once per onCreate.
        setContentView(R.layout.activity_common);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type only fails with
        // ClassCastException at the caller.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first and the saved bundle second, so on recreation the saved values
        // win. For example, docId "A" in the intent and "B" in the bundle ends as "B".
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        // This must stay identical to the action named in the @Receiver annotation.
        intentFilter1_.addAction("hczx.hospital.patient.app:ACTION_PAY_SUCCESS");
        // Registers with the notifier swapped in by onCreate, which is the one setContentView
        // later triggers.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        registerReceiver(onPaySuccessReceiver_, intentFilter1_);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies. Calling any of them again reruns initViews,
        // which builds another presenter but reuses the fragment it finds by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry points for building the launch intent, from a Context, a platform Fragment or a
     * support Fragment.
     */
    public static StartRegistrationInfoActivity_.IntentBuilder_ intent(Context context) {
        return new StartRegistrationInfoActivity_.IntentBuilder_(context);
    }

    public static StartRegistrationInfoActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new StartRegistrationInfoActivity_.IntentBuilder_(fragment);
    }

    public static StartRegistrationInfoActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new StartRegistrationInfoActivity_.IntentBuilder_(supportFragment);
    }

    private void injectExtras_() {
        // With no extras at all, every field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A key that is absent leaves its field unchanged. A key that is present but holds
            // null sets the field to null.
            if (extras_.containsKey("officeId")) {
                officeId = extras_.getString("officeId");
            }
            if (extras_.containsKey("docId")) {
                docId = extras_.getString("docId");
            }
            if (extras_.containsKey("date")) {
                date = extras_.getString("date");
            }
            if (extras_.containsKey("timeId")) {
                timeId = extras_.getString("timeId");
            }
            if (extras_.containsKey("cardNo")) {
                cardNo = extras_.getString("cardNo");
            }
            if (extras_.containsKey("cardName")) {
                cardName = extras_.getString("cardName");
            }
            if (extras_.containsKey("relation")) {
                relation = extras_.getString("relation");
            }
            if (extras_.containsKey("idCard")) {
                idCard = extras_.getString("idCard");
            }
            if (extras_.containsKey("price")) {
                price = extras_.getString("price");
            }
            if (extras_.containsKey("dayTime")) {
                dayTime = extras_.getString("dayTime");
            }
            if (extras_.containsKey("officeName")) {
                officeName = extras_.getString("officeName");
            }
            if (extras_.containsKey("doctorName")) {
                doctorName = extras_.getString("doctorName");
            }
            if (extras_.containsKey("regLevel")) {
                regLevel = extras_.getString("regLevel");
            }
            if (extras_.containsKey("restSec")) {
                restSec = extras_.getString("restSec");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent overwrites the fields, but initViews is not rerun, so the existing
        // fragment keeps the arguments it was built with.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // All fourteen values are written, even nulls, so restoreSavedInstanceState_ always finds
        // every key.
        bundle_.putString("officeId", officeId);
        bundle_.putString("docId", docId);
        bundle_.putString("date", date);
        bundle_.putString("timeId", timeId);
        bundle_.putString("cardNo", cardNo);
        bundle_.putString("cardName", cardName);
        bundle_.putString("relation", relation);
        bundle_.putString("idCard", idCard);
        bundle_.putString("price", price);
        bundle_.putString("dayTime", dayTime);
        bundle_.putString("officeName", officeName);
        bundle_.putString("doctorName", doctorName);
        bundle_.putString("regLevel", regLevel);
        bundle_.putString("restSec", restSec);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // This is null on first launch, so intent values stand. Otherwise every field is
        // overwritten, and a missing key yields null from getString.
        if (savedInstanceState!= null) {
            officeId = savedInstanceState.getString("officeId");
            docId = savedInstanceState.getString("docId");
            date = savedInstanceState.getString("date");
            timeId = savedInstanceState.getString("timeId");
            cardNo = savedInstanceState.getString("cardNo");
            cardName = savedInstanceState.getString("cardName");
            relation = savedInstanceState.getString("relation");
            idCard = savedInstanceState.getString("idCard");
            price = savedInstanceState.getString("price");
            dayTime = savedInstanceState.getString("dayTime");
            officeName = savedInstanceState.getString("officeName");
            doctorName = savedInstanceState.getString("doctorName");
            regLevel = savedInstanceState.getString("regLevel");
            restSec = savedInstanceState.getString("restSec");
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registerReceiver call in init_.
        unregisterReceiver(onPaySuccessReceiver_);
        super.onDestroy();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached through onViewChangedNotifier_ each time a content view is set.
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StartRegistrationInfoActivity_.IntentBuilder_>
    {

        /**
         * Each constructor sets at most one of these. startForResult checks them in order to pick
         * which component starts the activity.
         */
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StartRegistrationInfoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the context. A fragment not attached to an
            // activity gives null here.
            super(fragment.getActivity(), StartRegistrationInfoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), StartRegistrationInfoActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment is tried first, then the platform fragment, then an Activity
         * context. A plain Context falls back to startActivity, where requestCode is ignored and
         * no result comes back. lastOptions is not passed on the support-fragment path.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the key injectExtras_ reads and returns the builder,
         * so the calls can be chained.
         */
        public StartRegistrationInfoActivity_.IntentBuilder_ officeId(String officeId) {
            return super.extra("officeId", officeId);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ docId(String docId) {
            return super.extra("docId", docId);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ date(String date) {
            return super.extra("date", date);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ timeId(String timeId) {
            return super.extra("timeId", timeId);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ cardNo(String cardNo) {
            return super.extra("cardNo", cardNo);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ cardName(String cardName) {
            return super.extra("cardName", cardName);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ relation(String relation) {
            return super.extra("relation", relation);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ idCard(String idCard) {
            return super.extra("idCard", idCard);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ price(String price) {
            return super.extra("price", price);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ dayTime(String dayTime) {
            return super.extra("dayTime", dayTime);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ officeName(String officeName) {
            return super.extra("officeName", officeName);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ doctorName(String doctorName) {
            return super.extra("doctorName", doctorName);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ regLevel(String regLevel) {
            return super.extra("regLevel", regLevel);
        }

        public StartRegistrationInfoActivity_.IntentBuilder_ restSec(String restSec) {
            return super.extra("restSec", restSec);
        }

    }

}
