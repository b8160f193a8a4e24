/*
 * Subclass that the builder instantiates to wire the settings fragment at runtime. onCreate reads
 * the bind argument and any saved state, onCreateView inflates the layout, and onViewCreated fires
 * the view-changed notifier so that onViewChanged looks up each view, attaches the click handlers
 * and then calls initViews. onDestroyView drops the content view and the view fields, so they are
 * looked up again for the next view. The nested builder packs bind into the arguments bundle that
 * build attaches to the new instance.
 */
package hczx.hospital.patient.app.view.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingFragment_
    extends SettingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Key shared by the arguments bundle and the saved-state bundle.
     */
    public final static String BIND_ARG = "bind";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so listener
        // registration lands on this fragment's own notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which the null checks in
        // onViewChanged tolerate.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_setting when the superclass returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_setting, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        tv_warn = null;
        tv_about = null;
        tv_quit = null;
        bindBtn = null;
        changePasswordBtn = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before saved state, so a restored bind value overrides the original
        // argument.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on the listener registered in init_, which is this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The Fragment builder.
     */
    public static SettingFragment_.FragmentBuilder_ builder() {
        return new SettingFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_warn = ((TextView) hasViews.internalFindViewById(R.id.setting_tv_warn));
        tv_about = ((TextView) hasViews.internalFindViewById(R.id.setting_tv_about));
        tv_quit = ((TextView) hasViews.internalFindViewById(R.id.setting_tv_quit));
        bindBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_bind));
        changePasswordBtn = ((TextView) hasViews.internalFindViewById(R.id.tv_change_password));
        // btn_intro has no field, so it is looked up only to attach the intro handler.
        View view_btn_intro = hasViews.internalFindViewById(R.id.btn_intro);
        if (view_btn_intro != null) {
            view_btn_intro.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingFragment_.this.intro();
                }

            }
            );
        }
        if (bindBtn!= null) {
            bindBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingFragment_.this.bind();
                }

            }
            );
        }
        if (tv_warn!= null) {
            tv_warn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingFragment_.this.warnClick();
                }

            }
            );
        }
        if (changePasswordBtn!= null) {
            changePasswordBtn.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingFragment_.this.changePasswordClick();
                }

            }
            );
        }
        if (tv_about!= null) {
            tv_about.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SettingFragment_.this.aboutClick();
                }

            }
            );
        }
        // Runs last, after every field is bound, because initViews uses bindBtn and
        // changePasswordBtn.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(BIND_ARG)) {
                // A missing key leaves bind at its current value, which is false for a new
                // instance.
                bind = args_.getBoolean(BIND_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        bundle_.putBoolean(BIND_ARG, bind);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // getBoolean yields false when the key is absent.
            bind = savedInstanceState.getBoolean(BIND_ARG);
        }
    }

    /**
     * The Fragment builder.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SettingFragment_.FragmentBuilder_, SettingFragment>
    {


        @Override
        public SettingFragment build() {
            SettingFragment_ fragment_ = new SettingFragment_();
            // args is the inherited bundle that bind() fills; without it injectFragmentArguments_
            // finds nothing.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SettingFragment_.FragmentBuilder_ bind(boolean bind) {
            // Uses the same key as BIND_ARG, so for example bind(true) makes the fragment hide its
            // bind button.
            args.putBoolean("bind", bind);
            return this;
        }

    }

}
