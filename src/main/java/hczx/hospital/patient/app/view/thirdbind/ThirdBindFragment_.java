/*
 * Subclass that wires ThirdBindFragment to its layout. During onCreate it registers itself for
 * view-change events on its own notifier, and it inflates fragment_third_bind unless the
 * superclass already returned a view. In onViewCreated that notifier calls onViewChanged, which
 * looks up every annotated view and attaches the click and checkbox listeners before running
 * initViews. onDestroyView drops the view references. The nested builder is how ThirdBindActivity
 * creates instances.
 */
package hczx.hospital.patient.app.view.thirdbind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThirdBindFragment_
        extends ThirdBindFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance, so listeners registered during onCreate are notified only for this
     * fragment's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view used for every lookup. It is null before onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that init_ registers with it and not with the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere are unaffected.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T 
            extends View
        > T internalFindViewById(int id) {
        // Before the view exists, or after it is destroyed, every lookup returns null, and the
        // listener wiring below then skips that view.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the superclass's view if it provides one. The layout is inflated only when that
        // view is null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Passing false lets the fragment manager attach the view to the container later.
            contentView_ = inflater.inflate(R.layout.fragment_third_bind, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the references lets the destroyed view hierarchy be freed. Code such as the
        // timer's onTick checks for null for this reason.
        super.onDestroyView();
        contentView_ = null;
        bindPhoneBtn = null;
        bindAccountBtn = null;
        bindPhoneLine = null;
        bindAccountLine = null;
        usernameEt = null;
        codeLL = null;
        confirmPasswordLL = null;
        ruleLL = null;
        forgetPasswordBtn = null;
        bindBtn = null;
        codeEt = null;
        passwordEt = null;
        confirmPasswordEt = null;
        getCodeBtn = null;
        usernameMemoTv = null;
        cb = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs inside onCreate while this fragment's notifier is installed, so the listener lands
        // on onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the view exists, so views are bound only after onCreateView
        // has returned.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ThirdBindFragment_.FragmentBuilder_ builder() {
        return new ThirdBindFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is cast to its declared type. A missing id leaves the field null.
        bindPhoneBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_bind_phone));
        bindAccountBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_bind_account));
        bindPhoneLine = ((TextView) hasViews.internalFindViewById(R.id.line_bind_phone));
        bindAccountLine = ((TextView) hasViews.internalFindViewById(R.id.line_bind_account));
        usernameEt = ((TextView) hasViews.internalFindViewById(R.id.et_username));
        codeLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_code));
        confirmPasswordLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_confirm_password));
        ruleLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_rule));
        forgetPasswordBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_forget_password));
        bindBtn = ((Button) hasViews.internalFindViewById(R.id.btn_bind));
        codeEt = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        passwordEt = ((EditText) hasViews.internalFindViewById(R.id.et_password));
        confirmPasswordEt = ((EditText) hasViews.internalFindViewById(R.id.et_password_confirm));
        getCodeBtn = ((Button) hasViews.internalFindViewById(R.id.btn_get_code));
        usernameMemoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_username_memo));
        cb = ((CheckBox) hasViews.internalFindViewById(R.id.checkbox_register));
        // These two views have click handlers but no field, so they are looked up only as local
        // variables.
        View view_textview_rule = hasViews.internalFindViewById(R.id.textview_rule);
        View view_btn_ignore = hasViews.internalFindViewById(R.id.btn_ignore);
        // Each listener is attached only if its view was found. A missing view means its handler
        // is never wired.
        if (view_textview_rule!= null) {
            view_textview_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lookRules();
                }
            });
        }
        if (bindPhoneBtn!= null) {
            bindPhoneBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindPhoneClick();
                }
            });
        }
        if (bindAccountBtn!= null) {
            bindAccountBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindAccountClick();
                }
            });
        }
        if (bindBtn!= null) {
            bindBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bindClick();
                }
            });
        }
        if (getCodeBtn!= null) {
            getCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCodeClick();
                }
            });
        }
        if (forgetPasswordBtn!= null) {
            forgetPasswordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    forgetPasswordClick();
                }
            });
        }
        if (view_btn_ignore!= null) {
            view_btn_ignore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ignoreClick();
                }
            });
        }
        if (cb!= null) {
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    registerCheckedChange(isChecked);
                }
            });
        }
        // Runs last, so the timer is created only after every view field and listener is in place.
        initViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<ThirdBindFragment_.FragmentBuilder_, ThirdBindFragment>
    {


        @Override
        public ThirdBindFragment build() {
            ThirdBindFragment_ fragment_ = new ThirdBindFragment_();
            // Carries any arguments collected by the builder. None are added here, so the bundle
            // may be empty.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
