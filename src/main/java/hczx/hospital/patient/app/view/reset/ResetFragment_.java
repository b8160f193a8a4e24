/*
 * Generated subclass that binds the ResetFragment views and listeners. onCreate registers this
 * fragment with its own notifier. onCreateView keeps the root view, and onViewCreated fires the
 * notifier, which runs onViewChanged: there every annotated field is looked up, click and focus
 * listeners are attached, and initViews is called last. onDestroyView clears the root and every
 * bound field. The static builder is how callers get an instance.
 */
package hczx.hospital.patient.app.view.reset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ResetFragment_
	extends ResetFragment
	implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while init_ runs, so the registration in init_
        // lands on this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view exists or after onDestroyView, so the lookups in
        // onViewChanged yield null instead of throwing.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefers a view from the superclass and inflates fragment_forget only when that returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_forget, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and the fields after the view is destroyed is why ResetFragment
        // null-checks its views in the timer tick and the focus handler.
        contentView_ = null;
        editTextUserName = null;
        etPassword = null;
        etRePassWord = null;
        tvUserMemo = null;
        tvCodeMemo = null;
        btnGetCode = null;
        etCode = null;
        btnReplace = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here runs onViewChanged with this fragment as the view source, after the root
        // view has been stored.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ResetFragment_.FragmentBuilder_ builder() {
        return new ResetFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id through internalFindViewById, so a field stays null when
        // its id is missing from the inflated layout.
        editTextUserName = ((EditText) hasViews.internalFindViewById(R.id.edittext_user_name));
        etPassword = ((EditText) hasViews.internalFindViewById(R.id.et_password));
        etRePassWord = ((EditText) hasViews.internalFindViewById(R.id.et_password_again));
        tvUserMemo = ((TextView) hasViews.internalFindViewById(R.id.textview_user_name_memo));
        tvCodeMemo = ((TextView) hasViews.internalFindViewById(R.id.textview_code_memo));
        btnGetCode = ((Button) hasViews.internalFindViewById(R.id.btn_get_code));
        etCode = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        btnReplace = ((Button) hasViews.internalFindViewById(R.id.button_replace));
        {
            // Listeners are attached only when the view exists; each one forwards to the matching
            // annotated method in ResetFragment.
            View view = hasViews.internalFindViewById(R.id.button_replace);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ResetFragment_.this.replace();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_get_code);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ResetFragment_.this.getCode();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.et_code);
            if (view!= null) {
                view.setOnFocusChangeListener(new View.OnFocusChangeListener() {


                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        ResetFragment_.this.codeFocusChange(hasFocus);
                    }

                }
                );
            }
        }
        // Called last, so the length filters and the timer setup in initViews see the bound
        // fields.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ResetFragment_.FragmentBuilder_, ResetFragment>
    {


        @Override
        public ResetFragment build() {
            // Any arguments collected by the builder are attached before the instance is returned.
            ResetFragment_ fragment_ = new ResetFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
