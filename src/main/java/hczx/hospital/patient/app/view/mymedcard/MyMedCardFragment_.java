/*
 * Extends MyMedCardFragment so that its fields are filled from fragment arguments and saved state,
 * its RecyclerView and empty-state layout are bound, and the add menu item calls add(). onCreate
 * runs init_ first, which registers the notifier listener, injects arguments, restores saved state
 * and enables the options menu. onCreateView supplies the root view. onViewCreated then fires the
 * notifier, and onViewChanged binds rv and emptyLL before calling initViews. onDestroyView drops
 * every view reference, and FragmentBuilder_ builds the arguments Bundle using the same keys as
 * the *_ARG constants.
 */
package hczx.hospital.patient.app.view.mymedcard;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.OfficeModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMedCardFragment_
    extends MyMedCardFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The argument keys double as saved-state keys, and FragmentBuilder_ writes the same strings
     * as literals.
     */
    public final static String TYPE_ARG = "type";
    public final static String INTENT_SAVE_ARG = "intentSave";
    public final static String OFFICE_MODEL_ARG = "officeModel";
    public final static String TAGE_ARG = "tage";
    public final static String IS_SAVE_ARG = "isSave";
    public final static String NAME_ARG = "Name";
    public final static String RELATION_ARG = "Relation";
    public final static String ID_CARD_ARG = "IdCard";
    public final static String CARD_NO_ARG = "CardNo";
    public final static String VACANCY_ARG = "Vacancy";
    public final static String BIND_TIME_ARG = "BindTime";
    public final static String BIND_TYPE_ARG = "BindType";
    public final static String HANG_NUM_ARG = "HangNum";
    public final static String PAY_TOTAL_ARG = "PayTotal";
    /**
     * Root view for the current view lifecycle. It is null before onCreateView and after
     * onDestroyView, and in both cases internalFindViewById returns null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in so that registering in init_ ties this fragment to its own
        // notifier, and the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is preferred. Only if it returns null is fragment_rv inflated, with
        // attachToRoot false because the fragment system attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_rv, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing contentView_, rv and emptyLL means views from a destroyed view hierarchy are
        // not kept, for example while the fragment sits on the back stack. The next onViewCreated
        // binds them again.
        super.onDestroyView();
        contentView_ = null;
        rv = null;
        emptyLL = null;
    }

    /**
     * Arguments are applied before saved state, so saved values win after recreation.
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu get called.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated lets the parent's code run before rv, emptyLL and
        // initViews are handled.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MyMedCardFragment_ .FragmentBuilder_ builder() {
        return new MyMedCardFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups go through contentView_, so if the layout lacks R.id.rv or R.id.ll_empty the
        // field is null. initViews runs after both are bound, once per view creation.
        rv = ((RecyclerView) hasViews.internalFindViewById(R.id.rv));
        emptyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
        initViews();
    }

    private void injectFragmentArguments_() {
        // getArguments is null when the fragment was created without setArguments, and then the
        // fields keep their defaults. Only keys that are present overwrite a field.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
            if (args_.containsKey(INTENT_SAVE_ARG)) {
                intentSave = args_.getString(INTENT_SAVE_ARG);
            }
            if (args_.containsKey(OFFICE_MODEL_ARG)) {
                officeModel = ((OfficeModel) args_.getSerializable(OFFICE_MODEL_ARG));
            }
            if (args_.containsKey(TAGE_ARG)) {
                tage = args_.getString(TAGE_ARG);
            }
            if (args_.containsKey(IS_SAVE_ARG)) {
                isSave = args_.getBoolean(IS_SAVE_ARG);
            }
            if (args_.containsKey(NAME_ARG)) {
                Name = args_.getString(NAME_ARG);
            }
            if (args_.containsKey(RELATION_ARG)) {
                Relation = args_.getString(RELATION_ARG);
            }
            if (args_.containsKey(ID_CARD_ARG)) {
                IdCard = args_.getString(ID_CARD_ARG);
            }
            if (args_.containsKey(CARD_NO_ARG)) {
                CardNo = args_.getString(CARD_NO_ARG);
            }
            if (args_.containsKey(VACANCY_ARG)) {
                Vacancy = args_.getString(VACANCY_ARG);
            }
            if (args_.containsKey(BIND_TIME_ARG)) {
                BindTime = args_.getString(BIND_TIME_ARG);
            }
            if (args_.containsKey(BIND_TYPE_ARG)) {
                BindType = args_.getString(BIND_TYPE_ARG);
            }
            if (args_.containsKey(HANG_NUM_ARG)) {
                HangNum = args_.getString(HANG_NUM_ARG);
            }
            if (args_.containsKey(PAY_TOTAL_ARG)) {
                PayTotal = args_.getString(PAY_TOTAL_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Inflating menu_add before calling super puts the add item first, ahead of anything the
        // parent adds.
        menuInflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Selecting R.id.action_add calls add() and returns true to consume the event. Any other
        // item is passed to the parent.
        boolean returnValue = true;
        if (item.getItemId() == R.id.action_add) {
            add();
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        // All fields are saved, including nulls and false, and restoreSavedInstanceState_ reads
        // each key back without checking whether it exists.
        super.onSaveInstanceState(bundle_);
        bundle_.putString(TYPE_ARG, type);
        bundle_.putString(INTENT_SAVE_ARG, intentSave);
        bundle_.putSerializable(OFFICE_MODEL_ARG, officeModel);
        bundle_.putString(TAGE_ARG, tage);
        bundle_.putBoolean(IS_SAVE_ARG, isSave);
        bundle_.putString(NAME_ARG, Name);
        bundle_.putString(RELATION_ARG, Relation);
        bundle_.putString(ID_CARD_ARG, IdCard);
        bundle_.putString(CARD_NO_ARG, CardNo);
        bundle_.putString(VACANCY_ARG, Vacancy);
        bundle_.putString(BIND_TIME_ARG, BindTime);
        bundle_.putString(BIND_TYPE_ARG, BindType);
        bundle_.putString(HANG_NUM_ARG, HangNum);
        bundle_.putString(PAY_TOTAL_ARG, PayTotal);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on first creation, which keeps the argument values. Otherwise every field is
        // replaced from the Bundle.
        if (savedInstanceState!= null) {
            type = savedInstanceState.getString(TYPE_ARG);
            intentSave = savedInstanceState.getString(INTENT_SAVE_ARG);
            officeModel = ((OfficeModel) savedInstanceState.getSerializable(OFFICE_MODEL_ARG));
            tage = savedInstanceState.getString(TAGE_ARG);
            isSave = savedInstanceState.getBoolean(IS_SAVE_ARG);
            Name = savedInstanceState.getString(NAME_ARG);
            Relation = savedInstanceState.getString(RELATION_ARG);
            IdCard = savedInstanceState.getString(ID_CARD_ARG);
            CardNo = savedInstanceState.getString(CARD_NO_ARG);
            Vacancy = savedInstanceState.getString(VACANCY_ARG);
            BindTime = savedInstanceState.getString(BIND_TIME_ARG);
            BindType = savedInstanceState.getString(BIND_TYPE_ARG);
            HangNum = savedInstanceState.getString(HANG_NUM_ARG);
            PayTotal = savedInstanceState.getString(PAY_TOTAL_ARG);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MyMedCardFragment>
    {


        @Override
        public MyMedCardFragment build() {
            // A MyMedCardFragment_ is created, though the return type is the parent, so the
            // injection and view binding above still run.
            MyMedCardFragment_ fragment_ = new MyMedCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Setters write into the shared args Bundle and return this. Passing null still stores the
         * key, so injectFragmentArguments_ finds it and sets the field to null. For example,
         * type(null) clears type instead of leaving its default.
         */
        public MyMedCardFragment_ .FragmentBuilder_ type(String type) {
            args.putString("type", type);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ intentSave(String intentSave) {
            args.putString("intentSave", intentSave);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ officeModel(OfficeModel officeModel) {
            args.putSerializable("officeModel", officeModel);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ tage(String tage) {
            args.putString("tage", tage);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ isSave(boolean isSave) {
            args.putBoolean("isSave", isSave);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ Name(String Name) {
            args.putString("Name", Name);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ Relation(String Relation) {
            args.putString("Relation", Relation);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ IdCard(String IdCard) {
            args.putString("IdCard", IdCard);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ CardNo(String CardNo) {
            args.putString("CardNo", CardNo);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ Vacancy(String Vacancy) {
            args.putString("Vacancy", Vacancy);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ BindTime(String BindTime) {
            args.putString("BindTime", BindTime);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ BindType(String BindType) {
            args.putString("BindType", BindType);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ HangNum(String HangNum) {
            args.putString("HangNum", HangNum);
            return this;
        }

        public MyMedCardFragment_ .FragmentBuilder_ PayTotal(String PayTotal) {
            args.putString("PayTotal", PayTotal);
            return this;
        }

    }

}
