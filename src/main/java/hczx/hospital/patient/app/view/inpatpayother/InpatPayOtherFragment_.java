/*
 * Subclass that connects the fragment to its layout, arguments, saved state and options menu.
 * onCreate loads the arguments and then any saved state into the fields. onCreateView inflates
 * fragment_pay_other, and onViewCreated finds the widgets, hooks the refresh click and then calls
 * initViews, so the fields are filled before initViews reads them. The nested builder creates the
 * fragment with its money, cardNo, cardName and type arguments. onSaveInstanceState writes the
 * same four keys that the restore step reads.
 */
package hczx.hospital.patient.app.view.inpatpayother;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InpatPayOtherFragment_
    extends InpatPayOtherFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder, argument injection and saved state, so each field uses a
     * single key in all three places.
     */
    public static final String CARD_NAME_ARG = "cardName";
    public static final String CARD_NO_ARG = "cardNo";
    public static final String MONEY_ARG = "money";
    public static final String TYPE_ARG = "type";
    private View contentView_;
    /**
     * Notifier owned by this fragment; onViewCreated fires it so that onViewChanged binds the
     * widgets.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ attaches to it, then puts
        // the previous notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so onViewChanged can receive
        // null widgets at those times.
        return ((contentView_ == null)?null:((T) contentView_ .findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_pay_other when the base class gives no view; passing false leaves
        // attaching to the container to the framework.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_pay_other, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the content view and the bound widgets once the view is destroyed; they are bound
        // again on the next onViewCreated.
        contentView_ = null;
        alipayRb = null;
        wechatRb = null;
        qrcodeIv = null;
        tipsTv = null;
        moneyTv = null;
        contentTv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so after recreation the saved values
        // replace the original arguments.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the screenshot item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, which ends in initViews, only after the base class has handled the
        // new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        alipayRb = ((RadioButton) hasViews.internalFindViewById(R.id.rb_alipay));
        wechatRb = ((RadioButton) hasViews.internalFindViewById(R.id.rb_wechat));
        qrcodeIv = ((ImageView) hasViews.internalFindViewById(R.id.iv_qrcode));
        tipsTv = ((TextView) hasViews.internalFindViewById(R.id.tv_tips));
        moneyTv = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
        contentTv = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        View view_tv_refresh = hasViews.internalFindViewById(R.id.tv_refresh);
        // The click is hooked only when the layout contains tv_refresh.
        if (view_tv_refresh!= null) {
            view_tv_refresh.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    InpatPayOtherFragment_.this.refreshClick();
                }

            }
            );
        }
        // initViews runs last because it reads both the widgets bound above and the argument
        // fields.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A field is set only when its key is present, so a missing key leaves its default: null
        // for the strings and 0, the Alipay value, for type.
        if (args_!= null) {
            if (args_.containsKey(MONEY_ARG)) {
                money = args_.getString(MONEY_ARG);
            }
            if (args_.containsKey(CARD_NO_ARG)) {
                cardNo = args_.getString(CARD_NO_ARG);
            }
            if (args_.containsKey(CARD_NAME_ARG)) {
                cardName = args_.getString(CARD_NAME_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getInt(TYPE_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_screenshot, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean _handled = true;
        switch (item.getItemId()) {
            // The screenshot item is handled here and reported as handled; other items go to the
            // base class.
            case R.id.action_screenshot:
                screenshotClick();
                break;
            default:
                _handled = super.onOptionsItemSelected(item);
                break;
        }
        return _handled;
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putString(MONEY_ARG, money);
        out.putString(CARD_NO_ARG, cardNo);
        out.putString(CARD_NAME_ARG, cardName);
        out.putInt(TYPE_ARG, type);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // All four keys are read without checking that they exist; Bundle gives null or 0 for a
        // missing key.
        if (savedInstanceState!= null) {
            money = savedInstanceState.getString(MONEY_ARG);
            cardNo = savedInstanceState.getString(CARD_NO_ARG);
            cardName = savedInstanceState.getString(CARD_NAME_ARG);
            type = savedInstanceState.getInt(TYPE_ARG);
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, InpatPayOtherFragment>
    {


        @Override
        public InpatPayOtherFragment build() {
            InpatPayOtherFragment_ fragment_ = new InpatPayOtherFragment_();
            // The bundle filled by the methods below becomes the fragment's arguments, which
            // injectFragmentArguments_ reads in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ money(String money) {
            args.putString(MONEY_ARG, money);
            return this;
        }

        public FragmentBuilder_ cardNo(String cardNo) {
            args.putString(CARD_NO_ARG, cardNo);
            return this;
        }

        public FragmentBuilder_ cardName(String cardName) {
            args.putString(CARD_NAME_ARG, cardName);
            return this;
        }

        public FragmentBuilder_ type(int type) {
            args.putInt(TYPE_ARG, type);
            return this;
        }

    }

}
