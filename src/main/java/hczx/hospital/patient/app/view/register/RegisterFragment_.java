/*
 * Makes the registration fragment's annotations work. It fills loginName from the arguments and
 * saved state, inflates the layout, binds the view fields and the click, focus and checkbox
 * listeners, then calls initViews. It clears every view reference when the view is destroyed. The
 * order is onCreate for arguments and state, onCreateView for the layout, and onViewCreated for
 * binding and initViews. Its builder creates instances that carry loginName in the arguments
 * bundle.
 */
package hczx.hospital.patient.app.view.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 注册页面
 */

public final class RegisterFragment_
        extends RegisterFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * view lookups then return null.
     */
    private View contentView_;

    /**
     * Notifier owned by this fragment; onViewCreated uses it to call onViewChanged once the layout
     * exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers the listener, so the
        // registration lands on it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so loginName is filled before the rest of creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the registration layout when the superclass supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_register, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference together with the view; for this reason the parent's timer
        // callbacks and focus check test these fields for null.
        contentView_ = null;
        editTextUserName = null;
        etPassword = null;
        etRePassWord = null;
        tvUserMemo = null;
        tvCodeMemo = null;
        btnGetCode = null;
        etCode = null;
        btnRegister = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Saved state is read after the arguments, so a saved loginName overrides the one passed
        // at creation.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and ends by calling initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through internalFindViewById on the content view; an id missing from
        // the layout leaves its field null and its listener unset.
        editTextUserName = ((EditText) hasViews.internalFindViewById(R.id.edittext_user_name));
        etPassword = ((EditText) hasViews.internalFindViewById(R.id.et_password));
        etRePassWord = ((EditText) hasViews.internalFindViewById(R.id.et_password_again));
        tvUserMemo = ((TextView) hasViews.internalFindViewById(R.id.textview_user_name_memo));
        tvCodeMemo = ((TextView) hasViews.internalFindViewById(R.id.textview_code_memo));
        btnGetCode = ((Button) hasViews.internalFindViewById(R.id.btn_get_code));
        etCode = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        btnRegister = ((Button) hasViews.internalFindViewById(R.id.button_register));
        View view_rule = hasViews.internalFindViewById(R.id.textview_rule);
        CompoundButton view_registerCheckbox = ((CompoundButton) hasViews.internalFindViewById(R.id.checkbox_register));
        {
            if (btnRegister != null) {
                btnRegister.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        register();
                    }

                }
                );
            }
        }
        {
            if (btnGetCode != null) {
                btnGetCode.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        getCode();
                    }

                }
                );
            }
        }
        {
            if (view_rule != null) {
                view_rule.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        lookRules();
                    }

                }
                );
            }
        }
        {
            if (etCode != null) {
                etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // Focus changes on the code field go to codeFocusChange, which checks the
                        // code when focus is lost.
                        RegisterFragment_.this.codeFocusChange(hasFocus);
                    }

                }
                );
            }
        }
        {
            if (view_registerCheckbox != null) {
                view_registerCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        RegisterFragment_.this.registerCheckedChange(isChecked);
                    }

                }
                );
            }
        }
        // Called only after all fields and listeners are bound, because initViews uses the bound
        // views and the timer.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves loginName unchanged instead of setting it to null.
            if (args_.containsKey("loginName")) {
                loginName = args_.getString("loginName");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes loginName on every save, even when it is null, so restoreSavedInstanceState_
        // reads it back on recreation.
        outState.putString("loginName", loginName);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            loginName = savedInstanceState.getString("loginName");
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RegisterFragment>
    {


        @Override
        public RegisterFragment build() {
            // Creates the concrete subclass so the bindings above apply, and attaches the bundle
            // filled by the setter methods.
            RegisterFragment_ fragment_ = new RegisterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ loginName(String loginName) {
            // Stored under the same key that injectFragmentArguments_ reads.
            args.putString("loginName", loginName);
            return this;
        }

    }

}
