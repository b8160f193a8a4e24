/*
 * Concrete subclass that builder() creates and that binds the layout to the fields and click
 * handlers of LoginFragment. During onCreate it registers itself with its own view-change
 * notifier. When the view is created, onViewChanged looks up the fields and buttons, attaches
 * listeners that call the parent's handlers and then runs initViews. onDestroyView clears the view
 * references, and the next view creation binds them again.
 */
package hczx.hospital.patient.app.view.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_
    extends LoginFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so registerOnViewChangedListener attaches
        // this fragment to its own notifier; restoring the previous one leaves any outer
        // registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why every lookup in
        // onViewChanged is null-checked.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply a view; fragment_login is inflated only when it returns null, with
        // attachToRoot false because the fragment manager adds the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the fragment from holding the old view tree after its view is
        // destroyed; onViewChanged binds them again for the next view.
        contentView_ = null;
        mUserName = null;
        mPassword = null;
        mToolbar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment now that contentView_ exists, so lookups find the
        // inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LoginFragment_.FragmentBuilder_ builder() {
        return new LoginFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mUserName = ((EditText) hasViews.internalFindViewById(R.id.edittext_user_name));
        mPassword = ((EditText) hasViews.internalFindViewById(R.id.edittext_password));
        mToolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        View view_textview_login_register = hasViews.internalFindViewById(R.id.textview_login_register);
        View view_tv_forget = hasViews.internalFindViewById(R.id.tv_forget);
        View view_button_login = hasViews.internalFindViewById(R.id.button_login);
        View view_btn_wechat = hasViews.internalFindViewById(R.id.btn_wechat);
        View view_btn_qq = hasViews.internalFindViewById(R.id.btn_qq);
        View view_btn_weibo = hasViews.internalFindViewById(R.id.btn_weibo);
        View view_btn_alipay = hasViews.internalFindViewById(R.id.btn_alipay);
        // Each listener is attached only when the layout contains that id, so a missing button is
        // skipped rather than failing.
        if (view_textview_login_register!= null) {
            view_textview_login_register.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.intentRegister();
                }

            }
            );
        }
        if (view_tv_forget!= null) {
            view_tv_forget.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.forget();
                }

            }
            );
        }
        if (view_button_login!= null) {
            view_button_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.login();
                }

            }
            );
        }
        if (view_btn_wechat!= null) {
            view_btn_wechat.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.wechatLogin();
                }

            }
            );
        }
        if (view_btn_qq!= null) {
            view_btn_qq.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.qqLogin();
                }

            }
            );
        }
        if (view_btn_weibo!= null) {
            view_btn_weibo.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.weiboLogin();
                }

            }
            );
        }
        if (view_btn_alipay!= null) {
            view_btn_alipay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginFragment_.this.alipayLogin();
                }

            }
            );
        }
        // initViews runs last because it sets input filters on mUserName and mPassword, which are
        // bound just above.
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LoginFragment_.FragmentBuilder_, LoginFragment>
    {


        @Override
        public LoginFragment build() {
            // Building the subclass rather than LoginFragment is what makes the binding above
            // happen; the builder's args become the fragment's arguments.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
