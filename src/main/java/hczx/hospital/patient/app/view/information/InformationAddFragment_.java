/*
 * Wires up the information-add fragment's views, arguments and saved state using
 * AndroidAnnotations. During onCreate it installs its own notifier, registers itself on it, copies
 * any fragment arguments into the inherited fields, and then applies a saved-state Bundle on top,
 * so saved values win over arguments. onCreateView keeps the root view. onViewCreated fires the
 * notifier, which calls onViewChanged to look up the views, attach the save handler and run
 * initViews. onDestroyView drops those references, and FragmentBuilder_ fills the argument Bundle
 * under the same keys that the injection step reads.
 */
package hczx.hospital.patient.app.view.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.OfficeModel;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InformationAddFragment_
    extends InformationAddFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys that the builder writes and injectFragmentArguments_ reads; onSaveInstanceState and
     * restoreSavedInstanceState_ repeat the same strings as literals, so changing a value here
     * must be matched there.
     */
    public final static String MEMBER_INFO_MODEL_ARG = "memberInfoModel";
    public final static String OFFICE_MODEL_ARG = "officeModel";
    public final static String TYPE_ARG = "type";
    public final static String TAGE_ARG = "tage";
    public final static String MEMO_ARG = "memo";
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
     * Owned by this instance; listeners registered while it is the current notifier are the ones
     * told when the view is created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Null before onCreateView and after onDestroyView, so internalFindViewById returns null
     * outside that window.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the previous one, so
        // the registration inside init_ goes to onViewChangedNotifier_; the previous one is put
        // back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments and saved state are copied into the fields before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of another class only fails at the caller's explicit
        // cast in onViewChanged, with a ClassCastException.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view; fragment_informationadd is inflated only when that
        // returns null, with attachToRoot false because the fragment manager attaches the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_informationadd, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // After super.onDestroyView, the root and every view field are cleared; they are assigned
        // again from the next view in onViewChanged.
        super.onDestroyView();
        contentView_ = null;
        mEdtRealName = null;
        mEdtIdCordNo = null;
        btn_save = null;
        tipsTv = null;
        memoTv = null;
        txtName = null;
        txtIdcard = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registering while onViewChangedNotifier_ is current is what lets notifyViewChanged in
        // onViewCreated reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so a recreated fragment keeps its
        // latest values; for example, type "1" from arguments and "2" from saved state ends as
        // "2".
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated and passes this as HasViews, so every lookup goes
        // through contentView_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static InformationAddFragment_.FragmentBuilder_ builder() {
        return new InformationAddFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when the layout lacks that id, and the field then stays null.
        mEdtRealName = ((EditText) hasViews.internalFindViewById(R.id.edittext_real_name));
        mEdtIdCordNo = ((EditText) hasViews.internalFindViewById(R.id.edittext_number));
        btn_save = ((Button) hasViews.internalFindViewById(R.id.button_save));
        tipsTv = ((TextView) hasViews.internalFindViewById(R.id.tv_tips));
        memoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_memo));
        txtName = ((TextView) hasViews.internalFindViewById(R.id.txt_name));
        txtIdcard = ((TextView) hasViews.internalFindViewById(R.id.txt_idcard));
        // With no save button in the layout, no click handler is attached and save is never
        // triggered from here.
        if (btn_save!= null) {
            btn_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    InformationAddFragment_.this.save();
                }

            }
            );
        }
        // Called last so that initViews sees every view field already assigned.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without a Bundle all fields keep their current values; with one, only keys that are
        // present overwrite them, and a serializable of the wrong class under a model key throws
        // ClassCastException.
        if (args_!= null) {
            if (args_.containsKey(MEMBER_INFO_MODEL_ARG)) {
                memberInfoModel = ((MemberInfoModel) args_.getSerializable(MEMBER_INFO_MODEL_ARG));
            }
            if (args_.containsKey(OFFICE_MODEL_ARG)) {
                officeModel = ((OfficeModel) args_.getSerializable(OFFICE_MODEL_ARG));
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getString(TYPE_ARG);
            }
            if (args_.containsKey(TAGE_ARG)) {
                tage = args_.getString(TAGE_ARG);
            }
            if (args_.containsKey(MEMO_ARG)) {
                memo = args_.getString(MEMO_ARG);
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
    public void onSaveInstanceState(Bundle bundle_) {
        // Writes all fourteen fields, nulls included, so the restore step gets back exactly what
        // was held, null or not.
        super.onSaveInstanceState(bundle_);
        bundle_.putSerializable("memberInfoModel", memberInfoModel);
        bundle_.putSerializable("officeModel", officeModel);
        bundle_.putString("type", type);
        bundle_.putString("tage", tage);
        bundle_.putString("memo", memo);
        bundle_.putString("Name", Name);
        bundle_.putString("Relation", Relation);
        bundle_.putString("IdCard", IdCard);
        bundle_.putString("CardNo", CardNo);
        bundle_.putString("Vacancy", Vacancy);
        bundle_.putString("BindTime", BindTime);
        bundle_.putString("BindType", BindType);
        bundle_.putString("HangNum", HangNum);
        bundle_.putString("PayTotal", PayTotal);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on a fresh creation, which leaves the argument values in place; otherwise every
        // field is overwritten, and a key missing from the Bundle yields null.
        if (savedInstanceState!= null) {
            memberInfoModel = ((MemberInfoModel) savedInstanceState.getSerializable("memberInfoModel"));
            officeModel = ((OfficeModel) savedInstanceState.getSerializable("officeModel"));
            type = savedInstanceState.getString("type");
            tage = savedInstanceState.getString("tage");
            memo = savedInstanceState.getString("memo");
            Name = savedInstanceState.getString("Name");
            Relation = savedInstanceState.getString("Relation");
            IdCard = savedInstanceState.getString("IdCard");
            CardNo = savedInstanceState.getString("CardNo");
            Vacancy = savedInstanceState.getString("Vacancy");
            BindTime = savedInstanceState.getString("BindTime");
            BindType = savedInstanceState.getString("BindType");
            HangNum = savedInstanceState.getString("HangNum");
            PayTotal = savedInstanceState.getString("PayTotal");
        }
    }

    /**
     * Each setter stores one value in args under its key and returns this for chaining; for
     * example builder().type("1").memo("x").build() yields a fragment whose type is "1" and memo
     * "x" once onCreate runs.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<InformationAddFragment_.FragmentBuilder_, InformationAddFragment>
    {


        @Override
        public InformationAddFragment build() {
            InformationAddFragment_ fragment_ = new InformationAddFragment_();
            // The arguments are attached right after construction, before the fragment can be
            // added, so injectFragmentArguments_ finds them in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public InformationAddFragment_.FragmentBuilder_ memberInfoModel(MemberInfoModel memberInfoModel) {
            args.putSerializable(MEMBER_INFO_MODEL_ARG, memberInfoModel);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ officeModel(OfficeModel officeModel) {
            args.putSerializable(OFFICE_MODEL_ARG, officeModel);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ type(String type) {
            args.putString(TYPE_ARG, type);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ tage(String tage) {
            args.putString(TAGE_ARG, tage);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ memo(String memo) {
            args.putString(MEMO_ARG, memo);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ Name(String Name) {
            args.putString(NAME_ARG, Name);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ Relation(String Relation) {
            args.putString(RELATION_ARG, Relation);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ IdCard(String IdCard) {
            args.putString(ID_CARD_ARG, IdCard);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ CardNo(String CardNo) {
            args.putString(CARD_NO_ARG, CardNo);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ Vacancy(String Vacancy) {
            args.putString(VACANCY_ARG, Vacancy);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ BindTime(String BindTime) {
            args.putString(BIND_TIME_ARG, BindTime);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ BindType(String BindType) {
            args.putString(BIND_TYPE_ARG, BindType);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ HangNum(String HangNum) {
            args.putString(HANG_NUM_ARG, HangNum);
            return this;
        }

        public InformationAddFragment_.FragmentBuilder_ PayTotal(String PayTotal) {
            args.putString(PAY_TOTAL_ARG, PayTotal);
            return this;
        }

    }

}
