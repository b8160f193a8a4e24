/*
 * Subclass of UserFragment that wires up its layout. It inflates the user-tab layout when the
 * parent supplies no view, finds the login, user, name and head views by id, attaches click
 * handlers that forward to the parent's action methods, and then calls initViews. Binding goes
 * through an OnViewChangedNotifier: onCreate registers this fragment with it and onViewCreated
 * fires it, so lookups happen only once a content view exists. onDestroyView clears the bound
 * fields, which are found again the next time the view is created. Instances come from builder(),
 * which passes on the argument bundle.
 */
package hczx.hospital.patient.app.view.main.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.util.CircleImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserFragment_
    extends UserFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that collects the listener registered during onCreate and is fired
     * from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view returned by onCreateView and used for every id lookup; it is null before creation
     * and after onDestroyView.
     */
    private View contentView_;

    public static UserFragment_.FragmentBuilder_ builder() {
        return new UserFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of init_ and the parent onCreate,
        // then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        // Returns null when no content view exists, and callers null-check each result.
        return ((T)(contentView_ == null?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the parent class takes priority; the user-tab layout is inflated only
        // as a fallback, without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_tab_user, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping these references after the view is torn down avoids holding destroyed widgets
        // until onViewChanged binds new ones.
        super.onDestroyView();
        contentView_ = null;
        layoutLogin = null;
        layoutUser = null;
        mUserName = null;
        img_head = null;
    }

    /**
     * Registers this fragment on the notifier currently swapped in by onCreate, which is this
     * instance's own.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing after the parent's onViewCreated means contentView_ is already set, so
        // onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds a UserFragment_ that carries whatever arguments were put into the builder's bundle.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<UserFragment_.FragmentBuilder_, UserFragment>
    {


        @Override
        public UserFragment build() {
            UserFragment_ fragment_ = new UserFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    /**
     * Binds the four fields, then attaches a click handler to each of fourteen views, the head
     * image included, skipping any id the layout lacks.
     */
    public void onViewChanged(HasViews hasViews) {
        layoutLogin = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_login));
        layoutUser = ((LinearLayout) hasViews.internalFindViewById(R.id.layout_user));
        mUserName = ((TextView) hasViews.internalFindViewById(R.id.tv_username));
        img_head = ((CircleImageView) hasViews.internalFindViewById(R.id.image_view_head));
        View view_tv_login = hasViews.internalFindViewById(R.id.tv_login);
        View view_tv_register = hasViews.internalFindViewById(R.id.tv_register);
        View view_layout_payment = hasViews.internalFindViewById(R.id.layout_payment);
        View view_layout_my_wifi = hasViews.internalFindViewById(R.id.layout_my_wifi);
        View view_layout_advice = hasViews.internalFindViewById(R.id.layout_advice);
        View view_btn_info = hasViews.internalFindViewById(R.id.btn_info);
        View view_layout_setting = hasViews.internalFindViewById(R.id.layout_setting);
        View view_layout_myRegister = hasViews.internalFindViewById(R.id.layout_myRegister);
        View view_layout_myQueue = hasViews.internalFindViewById(R.id.layout_myQueue);
        View view_layout_evaluate = hasViews.internalFindViewById(R.id.layout_evaluate);
        View view_layout_myquestion = hasViews.internalFindViewById(R.id.layout_myquestion);
        View view_layout_myrevisit = hasViews.internalFindViewById(R.id.layout_myrevisit);
        View view_btn_my_medcard = hasViews.internalFindViewById(R.id.btn_my_medcard);
        if (view_tv_login!= null) {
            // Each handler calls the parent method at click time, so it acts on the fragment's
            // state at that moment rather than at binding.
            view_tv_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.login();
                }

            });
        }
        if (view_tv_register!= null) {
            view_tv_register.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.register();
                }

            });
        }
        if (view_layout_payment!= null) {
            view_layout_payment.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.clickPay();
                }

            });
        }
        if (view_layout_my_wifi!= null) {
            view_layout_my_wifi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.clickWifi();
                }

            });
        }
        // The head image is a bound field and is also clickable; a tap calls setHead.
        if (img_head!= null) {
            img_head.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.setHead();
                }

            });
        }
        if (view_layout_advice!= null) {
            view_layout_advice.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.advice();
                }

            });
        }
        if (view_btn_info!= null) {
            view_btn_info.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.information();
                }

            });
        }
        if (view_layout_setting!= null) {
            view_layout_setting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.setting();
                }

            });
        }
        if (view_layout_myRegister!= null) {
            view_layout_myRegister.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.onMyRegisterClick();
                }

            });
        }
        if (view_layout_myQueue!= null) {
            view_layout_myQueue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.onMyQueueClick();
                }

            });
        }
        if (view_layout_evaluate!= null) {
            view_layout_evaluate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.evaluateClick();
                }

            });
        }
        if (view_layout_myquestion!= null) {
            view_layout_myquestion.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.myQuestionClick();
                }

            });
        }
        if (view_layout_myrevisit!= null) {
            view_layout_myrevisit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.myRevisitClick();
                }

            });
        }
        if (view_btn_my_medcard!= null) {
            view_btn_my_medcard.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    UserFragment_.this.myMedCard();
                }

            });
        }
        // Called last, so initViews sees every field bound and every listener in place.
        initViews();
    }

}
