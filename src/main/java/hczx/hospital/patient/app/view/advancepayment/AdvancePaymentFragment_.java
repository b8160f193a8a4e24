/*
 * Subclass that fills in AdvancePaymentFragment at run time. It reads ten string arguments into
 * fields: a type plus the nine card and payment values. It inflates fragment_advance_payment when
 * the superclass supplies no view, then binds the layout's text views, edit field and layouts to
 * fields and attaches click handlers before calling initViews. Its FragmentBuilder_ puts the same
 * values into the arguments bundle under the keys read back here. Arguments and saved state share
 * keys, and view fields are cleared when the view is destroyed and bound again for each new view.
 */
package hczx.hospital.patient.app.view.advancepayment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvancePaymentFragment_
    extends AdvancePaymentFragment
    implements HasViews, OnViewChangedListener
{

	/**
	 * The builder chain in AdvancePaymentActivity never calls type(), so type stays null unless
	 * the fragment is saved and restored or built by other code.
	 */
	public final static String TYPE_ARG = "type";
	public final static String NAME_ARG = "Name";
	public final static String RELATION_ARG = "Relation";
	public final static String ID_CARD_ARG = "IdCard";
	public final static String CARD_NO_ARG = "CardNo";
	public final static String VACANCY_ARG = "Vacancy";
	public final static String BIND_TIME_ARG = "BindTime";
	public final static String BIND_TYPE_ARG = "BindType";
	public final static String HANG_NUM_ARG = "HangNum";
	public final static String PAY_TOTAL_ARG = "PayTotal";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Root view of the fragment; it is null before onCreateView and after onDestroyView.
	 */
	private View contentView_;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Same notifier swap as in the activity: the registration in init_ goes to this fragment's
		// notifier, and the previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// With no view, every lookup returns null, so a notification at that point would bind
		// nothing and attach no listeners.
		if (contentView_ == null) {
			return null;
		}
		return ((T) contentView_.findViewById(id));
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view from the superclass takes precedence, and inflation is only the fallback.
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_advance_payment, container, false);
		}
		return contentView_;
	}

	/**
	 * A fragment can outlive its view, for example on the back stack, so every reference into the
	 * old layout is dropped here; a new onCreateView and onViewCreated bind fresh ones.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		contentTv = null;
		cardNameTv = null;
		relationTv = null;
		idCardTv = null;
		cardNoTv = null;
		vacancyTv = null;
		bindTimeTv = null;
		bindTypeTv = null;
		hangNumTv = null;
		payTotalTv = null;
		wechatBtn = null;
		alipayBtn = null;
		countDownTv = null;
		registrationConfirmBtn = null;
		inpatientNoTv = null;
		moneyEt = null;
		emptyLL = null;
		emptysLL = null;
		cardDrawableLL = null;
	}

	private void init_(Bundle savedInstanceState) {
		// Registration comes before argument injection, but notifications fire only in
		// onViewCreated, which follows onCreate, so the fields are set by the time onViewChanged
		// runs.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectFragmentArguments_();
		// Saved state is read after the arguments, so on recreation it replaces every argument
		// value, with null for any key it lacks.
		restoreSavedInstanceState_(savedInstanceState);
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding happens only after super.onViewCreated, so the superclass has finished with the
		// view before fields and listeners are set.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A lookup gives null when an id is not in the layout; a view of a different type throws
		// ClassCastException here.
		contentTv = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
		cardNameTv = ((TextView) hasViews.internalFindViewById(R.id.tv_cardName));
		relationTv = ((TextView) hasViews.internalFindViewById(R.id.tv_relation));
		idCardTv = ((TextView) hasViews.internalFindViewById(R.id.tv_idCard));
		cardNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_cardNo));
		vacancyTv = ((TextView) hasViews.internalFindViewById(R.id.tv_vacancy));
		bindTimeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_bindTime));
		bindTypeTv = ((TextView) hasViews.internalFindViewById(R.id.tv_bindType));
		hangNumTv = ((TextView) hasViews.internalFindViewById(R.id.tv_hangNum));
		payTotalTv = ((TextView) hasViews.internalFindViewById(R.id.tv_payTotal));
		wechatBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_wechat));
		alipayBtn = ((TextView) hasViews.internalFindViewById(R.id.btn_alipay));
		countDownTv = ((TextView) hasViews.internalFindViewById(R.id.registration_pay_time_countdown_tv));
		registrationConfirmBtn = ((TextView) hasViews.internalFindViewById(R.id.registration_confirm_btn));
		inpatientNoTv = ((TextView) hasViews.internalFindViewById(R.id.tv_inpatientNo));
		moneyEt = ((EditText) hasViews.internalFindViewById(R.id.et_money));
		emptyLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empty));
		emptysLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_empts));
		cardDrawableLL = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_cardDrawable));
		// These four views only get click handlers and are not kept as fields.
		View view_btn_pay_other = hasViews.internalFindViewById(R.id.btn_pay_other);
		View view_btn_choice_relation = hasViews.internalFindViewById(R.id.btn_choice_relation);
		View view_tv_payment = hasViews.internalFindViewById(R.id.tv_payment);
		View view_tv_bill = hasViews.internalFindViewById(R.id.tv_bill);
		// A handler is attached only if its view was found; a missing id leaves no handler and
		// raises no error.
		if (view_btn_pay_other!= null) {
			view_btn_pay_other.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.otherPay();
				}

			}
			);
		}
		if (view_btn_choice_relation!= null) {
			view_btn_choice_relation.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.onReplaceClick();
				}

			}
			);
		}
		// The confirm button is both kept as a field and given a handler, so code that replaces
		// the field does not move this listener.
		if (registrationConfirmBtn!= null) {
			registrationConfirmBtn.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.onConfirmClick();
				}

			}
			);
		}
		if (view_tv_payment!= null) {
			view_tv_payment.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.payment();
				}

			}
			);
		}
		if (view_tv_bill!= null) {
			view_tv_bill.setOnClickListener(new View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.bill();
				}

			}
			);
		}
		if (wechatBtn!= null) {
			wechatBtn.setOnClickListener(new android.view.View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.wechatClick();
				}
			}
			);
		}
		if (alipayBtn!= null) {
			alipayBtn.setOnClickListener(new android.view.View.OnClickListener() {


				@Override
				public void onClick(android.view.View view) {
					AdvancePaymentFragment_.this.alipayClick();
				}
			}
			);
		}
		// initViews runs last, after every field and listener is set, and runs again each time the
		// fragment gets a new view.
		initViews();
	}

	/**
	 * Only keys that are present are copied; with no arguments bundle, all ten fields keep their
	 * defaults.
	 */
	private void injectFragmentArguments_() {
		Bundle args_ = getArguments();
		if (args_!= null) {
			if (args_.containsKey(TYPE_ARG)) {
				type = args_.getString(TYPE_ARG);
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
		// All ten values are written even when null, so that restoreSavedInstanceState_ can read
		// each key without checking.
		super.onSaveInstanceState(bundle_);
		bundle_.putString(TYPE_ARG, type);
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
		if (savedInstanceState!= null) {
			type = savedInstanceState.getString(TYPE_ARG);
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

	/**
	 * Setters write into the builder's args bundle and return the builder for chaining. A value
	 * that is never set leaves its key absent, so the matching field stays null unless saved state
	 * supplies one.
	 */
	public static class FragmentBuilder_
		extends FragmentBuilder<AdvancePaymentFragment_.FragmentBuilder_, AdvancePaymentFragment>
	{


		@Override
		public AdvancePaymentFragment build() {
			// An AdvancePaymentFragment_ is built, although the declared type is the base class,
			// because only this subclass reads the arguments and binds the views.
			AdvancePaymentFragment_ fragment_ = new AdvancePaymentFragment_();
			// The arguments are attached to the new instance before anyone can add it, and
			// injectFragmentArguments_ reads them in onCreate.
			fragment_.setArguments(args);
			return fragment_;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ type(String type) {
			args.putString(TYPE_ARG, type);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ Name(String Name) {
			args.putString(NAME_ARG, Name);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ Relation(String Relation) {
			args.putString(RELATION_ARG, Relation);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ IdCard(String IdCard) {
			args.putString(ID_CARD_ARG, IdCard);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ CardNo(String CardNo) {
			args.putString(CARD_NO_ARG, CardNo);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ Vacancy(String Vacancy) {
			args.putString(VACANCY_ARG, Vacancy);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ BindTime(String BindTime) {
			args.putString(BIND_TIME_ARG, BindTime);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ BindType(String BindType) {
			args.putString(BIND_TYPE_ARG, BindType);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ HangNum(String HangNum) {
			args.putString(HANG_NUM_ARG, HangNum);
			return this;
		}

		public AdvancePaymentFragment_.FragmentBuilder_ PayTotal(String PayTotal) {
			args.putString(PAY_TOTAL_ARG, PayTotal);
			return this;
		}

	}

}
