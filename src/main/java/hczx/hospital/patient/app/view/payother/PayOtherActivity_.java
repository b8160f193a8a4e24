/*
 * Binds the payment activity's string and int extras under fixed keys, saves and restores them
 * across recreation, and offers a fluent builder that puts the same keys into an intent and starts
 * the screen. In onCreate, extras are read first, then saved state is laid over them. Only after
 * that does setting the layout notify this activity's view notifier, which calls initViews once
 * views exist. The builder's setters and the injector share the key constants, so a key renamed in
 * one place must match the other.
 */
package hczx.hospital.patient.app.view.payother;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class PayOtherActivity_
        extends PayOtherActivity
        implements HasViews, OnViewChangedListener {

    /**
     * These keys are used for the intent extras and for the saved-state bundle alike. Changing one
     * breaks both the launch and the restore of that field.
     */
    public static final String CARD_NAME_TV_EXTRA = "cardNameTv";
    public static final String CARD_NO_TV_EXTRA = "cardNoTv";
    public static final String REG_ID_EXTRA = "regId";
    public static final String PAY_ID_EXTRA = "payId";
    public static final String OUT_TRADE_NO_EXTRA = "outTradeNo";
    public static final String QR_URL_EXTRA = "qrUrl";
    public static final String MONEY_EXTRA = "money";
    public static final String CONTENT_EXTRA = "content";
    public static final String TYPE_EXTRA = "type";
    public static final String TAG_EXTRA = "tag";
    /**
     * Per-instance notifier. onCreate makes it current while init_ runs, so the listener
     * registered there is attached to it rather than to another screen's notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Order matters. Fields are filled before super.onCreate, so anything the superclass does
     * already sees them. The previous notifier is put back before setContentView, so only this
     * instance's notifier fires and runs initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_common);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Intent extras are read first and saved state second, so after a process restart the saved
     * values win over whatever the relaunch intent carries.
     */
    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView overload notifies after the view tree is set. Calling any of them again
     * would run initViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Entry points for callers. Each returns a builder whose setters write the extras read in
     * injectExtras_.
     */
    public static PayOtherActivity_.IntentBuilder_ intent(Context context) {
        return new PayOtherActivity_.IntentBuilder_(context);
    }

    public static PayOtherActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PayOtherActivity_.IntentBuilder_(fragment);
    }

    public static PayOtherActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new PayOtherActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Only keys actually present overwrite fields. A missing key keeps the current value, which
     * for a fresh activity is null for strings and 0 for type.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TAG_EXTRA)) {
                tag = extras_.getString(TAG_EXTRA);
            }
            if (extras_.containsKey(CARD_NAME_TV_EXTRA)) {
                cardNameTv = extras_.getString(CARD_NAME_TV_EXTRA);
            }
            if (extras_.containsKey(CARD_NO_TV_EXTRA)) {
                cardNoTv = extras_.getString(CARD_NO_TV_EXTRA);
            }
            if (extras_.containsKey(REG_ID_EXTRA)) {
                regId = extras_.getString(REG_ID_EXTRA);
            }
            if (extras_.containsKey(PAY_ID_EXTRA)) {
                payId = extras_.getString(PAY_ID_EXTRA);
            }
            if (extras_.containsKey(OUT_TRADE_NO_EXTRA)) {
                outTradeNo = extras_.getString(OUT_TRADE_NO_EXTRA);
            }
            if (extras_.containsKey(QR_URL_EXTRA)) {
                qrUrl = extras_.getString(QR_URL_EXTRA);
            }
            if (extras_.containsKey(MONEY_EXTRA)) {
                money = extras_.getString(MONEY_EXTRA);
            }
            if (extras_.containsKey(CONTENT_EXTRA)) {
                content = extras_.getString(CONTENT_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    /**
     * A replacement intent refreshes the fields. It does not rebuild an existing fragment, which
     * keeps its own arguments.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Every field is written unconditionally, so null strings are saved as null and restored as
     * null.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(TAG_EXTRA, tag);
        bundle_.putString(CARD_NAME_TV_EXTRA, cardNameTv);
        bundle_.putString(CARD_NO_TV_EXTRA, cardNoTv);
        bundle_.putString(REG_ID_EXTRA, regId);
        bundle_.putString(PAY_ID_EXTRA, payId);
        bundle_.putString(OUT_TRADE_NO_EXTRA, outTradeNo);
        bundle_.putString(QR_URL_EXTRA, qrUrl);
        bundle_.putString(MONEY_EXTRA, money);
        bundle_.putString(CONTENT_EXTRA, content);
        bundle_.putInt(TYPE_EXTRA, type);
    }

    /**
     * Unlike injectExtras_, keys are not checked. A bundle lacking a key yields null, or 0 for
     * type, replacing the value taken from the intent.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            tag = savedInstanceState.getString(TAG_EXTRA);
            cardNameTv = savedInstanceState.getString(CARD_NAME_TV_EXTRA);
            cardNoTv = savedInstanceState.getString(CARD_NO_TV_EXTRA);
            regId = savedInstanceState.getString(REG_ID_EXTRA);
            payId = savedInstanceState.getString(PAY_ID_EXTRA);
            outTradeNo = savedInstanceState.getString(OUT_TRADE_NO_EXTRA);
            qrUrl = savedInstanceState.getString(QR_URL_EXTRA);
            money = savedInstanceState.getString(MONEY_EXTRA);
            content = savedInstanceState.getString(CONTENT_EXTRA);
            type = savedInstanceState.getInt(TYPE_EXTRA);
        }
    }

    /**
     * Fired by the notifier after setContentView, once the layout's views exist.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    /**
     * Remembers which kind of fragment, if any, started the builder, so a result goes back to that
     * fragment.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PayOtherActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayOtherActivity_.class);
        }

        /**
         * The context comes from fragment.getActivity(), so the fragment must be attached when the
         * builder is made.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PayOtherActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), PayOtherActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Precedence is support fragment, then platform fragment, then an Activity context. A
         * context that is not an Activity can only call startActivity, so no result comes back and
         * requestCode is unused. For example, a builder made from an application context ignores
         * any request code.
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
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores one extra under its shared key and returns the builder for chaining.
         */
        public PayOtherActivity_.IntentBuilder_ tag(String tag) {
            return super.extra(TAG_EXTRA, tag);
        }

        public PayOtherActivity_.IntentBuilder_ cardNameTv(String cardNameTv) {
            return super.extra(CARD_NAME_TV_EXTRA, cardNameTv);
        }

        public PayOtherActivity_.IntentBuilder_ cardNoTv(String cardNoTv) {
            return super.extra(CARD_NO_TV_EXTRA, cardNoTv);
        }

        public PayOtherActivity_.IntentBuilder_ regId(String regId) {
            return super.extra(REG_ID_EXTRA, regId);
        }

        public PayOtherActivity_.IntentBuilder_ payId(String payId) {
            return super.extra(PAY_ID_EXTRA, payId);
        }

        public PayOtherActivity_.IntentBuilder_ outTradeNo(String outTradeNo) {
            return super.extra(OUT_TRADE_NO_EXTRA, outTradeNo);
        }

        public PayOtherActivity_.IntentBuilder_ qrUrl(String qrUrl) {
            return super.extra(QR_URL_EXTRA, qrUrl);
        }

        public PayOtherActivity_.IntentBuilder_ money(String money) {
            return super.extra(MONEY_EXTRA, money);
        }

        public PayOtherActivity_.IntentBuilder_ content(String content) {
            return super.extra(CONTENT_EXTRA, content);
        }

        public PayOtherActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }
    }
}
