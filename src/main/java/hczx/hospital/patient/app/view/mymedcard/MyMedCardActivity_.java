/*
 * Extends MyMedCardActivity so that its fields are filled from launch Intent extras and saved
 * instance state, and so that initViews runs once the content view is set. In onCreate, init_
 * injects the extras, then overlays any saved state, then registers this activity with the
 * view-change notifier, all before super.onCreate runs. setContentView(R.layout.activity_common)
 * then fires the notifier, which calls onViewChanged and so initViews. Callers launch the screen
 * through intent(...) and the IntentBuilder_ setters, whose key strings must match the *_EXTRA
 * constants below.
 */
package hczx.hospital.patient.app.view.mymedcard;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.OfficeModel;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMedCardActivity_
    extends MyMedCardActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are used for both the Intent extras and the saved-state Bundle, and the
     * IntentBuilder_ setters write the same strings as literals, so renaming a key means changing
     * both places.
     */
    public final static String TYPE_EXTRA = "type";
    public final static String OFFICE_MODEL_EXTRA = "officeModel";
    public final static String TAGE_EXTRA = "tage";
    public final static String IS_SAVE_EXTRA = "isSave";
    public final static String NAME_EXTRA = "Name";
    public final static String RELATION_EXTRA = "Relation";
    public final static String ID_CARD_EXTRA = "IdCard";
    public final static String CARD_NO_EXTRA = "CardNo";
    public final static String VACANCY_EXTRA = "Vacancy";
    public final static String BIND_TIME_EXTRA = "BindTime";
    public final static String BIND_TYPE_EXTRA = "BindType";
    public final static String HANG_NUM_EXTRA = "HangNum";
    public final static String PAY_TOTAL_EXTRA = "PayTotal";
    public final static String INTENT_SAVE_EXTRA = "intentSave";
    /**
     * Only listeners registered while this instance is the current static notifier, that is during
     * init_, are told when setContentView runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this activity's notifier as the current one and returns the old
        // one. That old one is put back right after super.onCreate, so later registrations
        // elsewhere do not attach to this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // The parent's onCreate runs after extras and saved state are already in the fields, so it
        // can read them, but views are not yet bound.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The setContentView override below notifies listeners, which leads to onViewChanged and
        // then initViews, so initViews runs after every field is set.
        setContentView(R.layout.activity_common);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Extras are applied before saved state, so after recreation the saved values win. For
     * example, an Intent with type "a" and saved state holding type "b" leave type as "b".
     */
    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each setContentView variant notifies after the view is in place, so calling any of them
     * again reruns initViews.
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
     * Which intent overload is used decides how startForResult launches the activity and where the
     * result is delivered.
     */
    public static MyMedCardActivity_ .IntentBuilder_ intent(Context context) {
        return new MyMedCardActivity_ .IntentBuilder_(context);
    }

    public static MyMedCardActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyMedCardActivity_ .IntentBuilder_(fragment);
    }

    public static MyMedCardActivity_ .IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MyMedCardActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Only keys that are present overwrite a field, and absent keys keep the current value. If the
     * Intent carries no extras Bundle, nothing changes. A non-OfficeModel value stored under
     * "officeModel" throws a ClassCastException at the cast.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getString(TYPE_EXTRA);
            }
            if (extras_.containsKey(IS_SAVE_EXTRA)) {
                isSave = extras_.getBoolean(IS_SAVE_EXTRA);
            }
            if (extras_.containsKey(OFFICE_MODEL_EXTRA)) {
                officeModel = ((OfficeModel) extras_.getSerializable(OFFICE_MODEL_EXTRA));
            }
            if (extras_.containsKey(TAGE_EXTRA)) {
                tage = extras_.getString(TAGE_EXTRA);
            }
            if (extras_.containsKey(NAME_EXTRA)) {
                Name = extras_.getString(NAME_EXTRA);
            }
            if (extras_.containsKey(RELATION_EXTRA)) {
                Relation = extras_.getString(RELATION_EXTRA);
            }
            if (extras_.containsKey(ID_CARD_EXTRA)) {
                IdCard = extras_.getString(ID_CARD_EXTRA);
            }
            if (extras_.containsKey(CARD_NO_EXTRA)) {
                CardNo = extras_.getString(CARD_NO_EXTRA);
            }
            if (extras_.containsKey(VACANCY_EXTRA)) {
                Vacancy = extras_.getString(VACANCY_EXTRA);
            }
            if (extras_.containsKey(BIND_TIME_EXTRA)) {
                BindTime = extras_.getString(BIND_TIME_EXTRA);
            }
            if (extras_.containsKey(BIND_TYPE_EXTRA)) {
                BindType = extras_.getString(BIND_TYPE_EXTRA);
            }
            if (extras_.containsKey(HANG_NUM_EXTRA)) {
                HangNum = extras_.getString(HANG_NUM_EXTRA);
            }
            if (extras_.containsKey(PAY_TOTAL_EXTRA)) {
                PayTotal = extras_.getString(PAY_TOTAL_EXTRA);
            }
            if (extras_.containsKey(INTENT_SAVE_EXTRA)) {
                intentSave = extras_.getString(INTENT_SAVE_EXTRA);
            }
        }
    }

    /**
     * Re-injecting extras makes the fields follow the new Intent. It does not call initViews, so
     * views already shown are not refreshed by this alone.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putString(TYPE_EXTRA, type);
        bundle_.putBoolean(IS_SAVE_EXTRA, isSave);
        bundle_.putSerializable(OFFICE_MODEL_EXTRA, officeModel);
        bundle_.putString(TAGE_EXTRA, tage);
        bundle_.putString(NAME_EXTRA, Name);
        bundle_.putString(RELATION_EXTRA, Relation);
        bundle_.putString(ID_CARD_EXTRA, IdCard);
        bundle_.putString(CARD_NO_EXTRA, CardNo);
        bundle_.putString(VACANCY_EXTRA, Vacancy);
        bundle_.putString(BIND_TIME_EXTRA, BindTime);
        bundle_.putString(BIND_TYPE_EXTRA, BindType);
        bundle_.putString(HANG_NUM_EXTRA, HangNum);
        bundle_.putString(PAY_TOTAL_EXTRA, PayTotal);
        bundle_.putString(INTENT_SAVE_EXTRA, intentSave);
    }

    /**
     * The Bundle is null on first creation, which leaves the extras values in place. Otherwise
     * every field is replaced, and a key missing from the Bundle yields null or false.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            type = savedInstanceState.getString(TYPE_EXTRA);
            isSave = savedInstanceState.getBoolean(IS_SAVE_EXTRA);
            officeModel = ((OfficeModel) savedInstanceState.getSerializable(OFFICE_MODEL_EXTRA));
            tage = savedInstanceState.getString(TAGE_EXTRA);
            Name = savedInstanceState.getString(NAME_EXTRA);
            Relation = savedInstanceState.getString(RELATION_EXTRA);
            IdCard = savedInstanceState.getString(ID_CARD_EXTRA);
            CardNo = savedInstanceState.getString(CARD_NO_EXTRA);
            Vacancy = savedInstanceState.getString(VACANCY_EXTRA);
            BindTime = savedInstanceState.getString(BIND_TIME_EXTRA);
            BindType = savedInstanceState.getString(BIND_TYPE_EXTRA);
            HangNum = savedInstanceState.getString(HANG_NUM_EXTRA);
            PayTotal = savedInstanceState.getString(PAY_TOTAL_EXTRA);
            intentSave = savedInstanceState.getString(INTENT_SAVE_EXTRA);
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyMedCardActivity_ .IntentBuilder_>
    {

        /**
         * Only one launch source is set, chosen by the constructor, and startForResult checks the
         * support fragment first, then the platform fragment, then the context.
         */
        private android.support.v4.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MyMedCardActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is used as the context, so the fragment should be
            // attached when the builder is created.
            super(fragment.getActivity(), MyMedCardActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MyMedCardActivity_.class);
            fragmentSupport_ = fragment;
        }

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
                        // A plain Context cannot receive results, so requestCode is dropped here
                        // and the activity is only started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Each setter stores its value under the same string as the matching *_EXTRA constant and
         * returns the builder so calls can be chained.
         */
        public MyMedCardActivity_ .IntentBuilder_ type(String type) {
            return super.extra("type", type);
        }

        public MyMedCardActivity_ .IntentBuilder_ isSave(boolean isSave) {
            return super.extra("isSave", isSave);
        }

        public MyMedCardActivity_ .IntentBuilder_ officeModel(OfficeModel officeModel) {
            return super.extra("officeModel", officeModel);
        }

        public MyMedCardActivity_ .IntentBuilder_ tage(String tage) {
            return super.extra("tage", tage);
        }

        public MyMedCardActivity_ .IntentBuilder_ Name(String Name) {
            return super.extra("Name", Name);
        }

        public MyMedCardActivity_ .IntentBuilder_ Relation(String Relation) {
            return super.extra("Relation", Relation);
        }

        public MyMedCardActivity_ .IntentBuilder_ IdCard(String IdCard) {
            return super.extra("IdCard", IdCard);
        }

        public MyMedCardActivity_ .IntentBuilder_ CardNo(String CardNo) {
            return super.extra("CardNo", CardNo);
        }

        public MyMedCardActivity_ .IntentBuilder_ Vacancy(String Vacancy) {
            return super.extra("Vacancy", Vacancy);
        }

        public MyMedCardActivity_ .IntentBuilder_ BindTime(String BindTime) {
            return super.extra("BindTime", BindTime);
        }

        public MyMedCardActivity_ .IntentBuilder_ BindType(String BindType) {
            return super.extra("BindType", BindType);
        }

        public MyMedCardActivity_ .IntentBuilder_ HangNum(String HangNum) {
            return super.extra("HangNum", HangNum);
        }

        public MyMedCardActivity_ .IntentBuilder_ PayTotal(String PayTotal) {
            return super.extra("PayTotal", PayTotal);
        }

        public MyMedCardActivity_ .IntentBuilder_ intentSave(String intentSave) {
            return super.extra("intentSave", intentSave);
        }

    }

}
