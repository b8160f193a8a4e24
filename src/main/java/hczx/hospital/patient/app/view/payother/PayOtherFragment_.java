/*
 * Extends PayOtherFragment and connects it to the Android fragment lifecycle. During onCreate it
 * copies values from the arguments bundle into the parent's fields, then lets saved instance state
 * overwrite them, and turns on the options menu. After the view is created, a notifier calls
 * onViewChanged. That method binds the parent's view fields, attaches the refresh click handler
 * and calls initViews. The nested builder packs values into an arguments bundle, using the same
 * keys that are used to save and restore state.
 */
package hczx.hospital.patient.app.view.payother;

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

public final class PayOtherFragment_ extends PayOtherFragment
    implements HasViews, OnViewChangedListener {

  /**
   * These keys are shared by the builder's arguments bundle, injectFragmentArguments_ and the
   * saved-state bundle, so each field is read and written under one name everywhere.
   */
  public static final String TAG_ARG = "tag";
  public static final String CARD_NAME_TV_ARG = "cardNameTv";
  public static final String CARD_NO_TV_ARG = "cardNoTv";
  public static final String REG_ID_ARG = "regId";
  public static final String PAY_ID_ARG = "payId";
  public static final String OUT_TRADE_NO_ARG = "outTradeNo";
  public static final String QR_URL_ARG = "qrUrl";
  public static final String MONEY_ARG = "money";
  public static final String CONTENT_ARG = "content";
  public static final String TYPE_ARG = "type";

  /**
   * Each instance has its own notifier, so the listener registered in init_ is told only about
   * this fragment's views.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This makes this instance's notifier the current one, so the registerOnViewChangedListener
    // call in init_ attaches to it. The previous notifier is put back at the end of the method, so
    // any other creation in progress keeps its own notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
        onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the argument and restored fields are already set when
    // the parent's onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // This returns null before onCreateView has run and after onDestroyView, so any view lookup
    // made then gets null.
    return (contentView_ == null ? null : (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A view returned by the parent takes precedence. The layout is inflated only when the parent
    // returns null, and with attachToRoot false because the fragment manager adds the view to the
    // container itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.fragment_pay_other, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // The view and widget references are cleared so the fragment does not keep a destroyed view
    // hierarchy while the fragment object itself lives on.
    super.onDestroyView();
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
    injectFragmentArguments_();
    // Restoring runs after argument injection, so on recreation the saved values win. Every field
    // is reassigned, even to null, whenever a saved bundle exists.
    restoreSavedInstanceState_(savedInstanceState);
    // Without this call, onCreateOptionsMenu would not run and the screenshot action would not
    // appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This calls onViewChanged on the listener registered in init_, so binding happens only once
    // the view exists.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup returns null if the id is missing from the current view, and that field is then
    // left null.
    alipayRb = (RadioButton) hasViews.internalFindViewById(R.id.rb_alipay);
    wechatRb = (RadioButton) hasViews.internalFindViewById(R.id.rb_wechat);
    qrcodeIv = (ImageView) hasViews.internalFindViewById(R.id.iv_qrcode);
    tipsTv = (TextView) hasViews.internalFindViewById(R.id.tv_tips);
    moneyTv = (TextView) hasViews.internalFindViewById(R.id.tv_money);
    contentTv = (TextView) hasViews.internalFindViewById(R.id.tv_content);
    View view_refresh = hasViews.internalFindViewById(R.id.tv_refresh);
    // The click handler is attached only when the refresh view exists in the layout.
    if (view_refresh != null) {
      view_refresh.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PayOtherFragment_.this.refreshClick();
        }
      });
    }
    // initViews is called last, so every widget field above is already assigned when it runs.
    initViews();
  }

  private void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    // When there is no bundle or a key is missing, the field keeps its current value. A key that
    // is present with a null value still sets the field to null.
    if (args_ != null) {
      if (args_.containsKey(TAG_ARG)) {
        tag = args_.getString(TAG_ARG);
      }
      if (args_.containsKey(CARD_NAME_TV_ARG)) {
        cardNameTv = args_.getString(CARD_NAME_TV_ARG);
      }
      if (args_.containsKey(CARD_NO_TV_ARG)) {
        cardNoTv = args_.getString(CARD_NO_TV_ARG);
      }
      if (args_.containsKey(REG_ID_ARG)) {
        regId = args_.getString(REG_ID_ARG);
      }
      if (args_.containsKey(PAY_ID_ARG)) {
        payId = args_.getString(PAY_ID_ARG);
      }
      if (args_.containsKey(OUT_TRADE_NO_ARG)) {
        outTradeNo = args_.getString(OUT_TRADE_NO_ARG);
      }
      if (args_.containsKey(QR_URL_ARG)) {
        qrUrl = args_.getString(QR_URL_ARG);
      }
      if (args_.containsKey(MONEY_ARG)) {
        money = args_.getString(MONEY_ARG);
      }
      if (args_.containsKey(CONTENT_ARG)) {
        content = args_.getString(CONTENT_ARG);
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
    boolean returnVal_;
    // Only the screenshot item is handled and reported as consumed here. Every other item goes to
    // the parent.
    if (item.getItemId() == R.id.action_screenshot) {
      screenshotClick();
      returnVal_ = true;
    } else {
      returnVal_ = super.onOptionsItemSelected(item);
    }
    return returnVal_;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // All ten fields are written, including null strings. The type field is saved as an int, and
    // restoreSavedInstanceState_ reads it back with getInt.
    super.onSaveInstanceState(outState);
    outState.putString(TAG_ARG, tag);
    outState.putString(CARD_NAME_TV_ARG, cardNameTv);
    outState.putString(CARD_NO_TV_ARG, cardNoTv);
    outState.putString(REG_ID_ARG, regId);
    outState.putString(PAY_ID_ARG, payId);
    outState.putString(OUT_TRADE_NO_ARG, outTradeNo);
    outState.putString(QR_URL_ARG, qrUrl);
    outState.putString(MONEY_ARG, money);
    outState.putString(CONTENT_ARG, content);
    outState.putInt(TYPE_ARG, type);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      tag = savedInstanceState.getString(TAG_ARG);
      cardNameTv = savedInstanceState.getString(CARD_NAME_TV_ARG);
      cardNoTv = savedInstanceState.getString(CARD_NO_TV_ARG);
      regId = savedInstanceState.getString(REG_ID_ARG);
      payId = savedInstanceState.getString(PAY_ID_ARG);
      outTradeNo = savedInstanceState.getString(OUT_TRADE_NO_ARG);
      qrUrl = savedInstanceState.getString(QR_URL_ARG);
      money = savedInstanceState.getString(MONEY_ARG);
      content = savedInstanceState.getString(CONTENT_ARG);
      // getInt returns 0 if the key is missing from the bundle.
      type = savedInstanceState.getInt(TYPE_ARG);
    }
  }

  /**
   * Each setter puts one value under its key into the inherited args bundle and returns the
   * builder for chaining. build then attaches that bundle to a new fragment instance.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, PayOtherFragment> {

    @Override
    public PayOtherFragment build() {
      PayOtherFragment_ fragment_ = new PayOtherFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ tag(String tag) {
      args.putString(TAG_ARG, tag);
      return this;
    }

    public FragmentBuilder_ cardNameTv(String cardNameTv) {
      args.putString(CARD_NAME_TV_ARG, cardNameTv);
      return this;
    }

    public FragmentBuilder_ cardNoTv(String cardNoTv) {
      args.putString(CARD_NO_TV_ARG, cardNoTv);
      return this;
    }

    public FragmentBuilder_ regId(String regId) {
      args.putString(REG_ID_ARG, regId);
      return this;
    }

    public FragmentBuilder_ payId(String payId) {
      args.putString(PAY_ID_ARG, payId);
      return this;
    }

    public FragmentBuilder_ outTradeNo(String outTradeNo) {
      args.putString(OUT_TRADE_NO_ARG, outTradeNo);
      return this;
    }

    public FragmentBuilder_ qrUrl(String qrUrl) {
      args.putString(QR_URL_ARG, qrUrl);
      return this;
    }

    public FragmentBuilder_ money(String money) {
      args.putString(MONEY_ARG, money);
      return this;
    }

    public FragmentBuilder_ content(String content) {
      args.putString(CONTENT_ARG, content);
      return this;
    }

    public FragmentBuilder_ type(int type) {
      args.putInt(TYPE_ARG, type);
      return this;
    }
  }
}
