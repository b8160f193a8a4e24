/*
 * Subclass that carries out the injection declared on AdvancePaymentActivity. It copies the nine
 * string extras from the launching Intent into the inherited fields and restores them from saved
 * state. It then sets the shared layout, and setting the layout leads to initViews once the views
 * exist. The nested IntentBuilder_ puts those same values under the same keys and starts the
 * activity from a Context, a framework Fragment or a support Fragment. Intent extras and the
 * saved-state bundle use the same key strings.
 */
package hczx.hospital.patient.app.view.advancepayment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.patient.app.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvancePaymentActivity_
    extends AdvancePaymentActivity
    implements HasViews, OnViewChangedListener
{

	/**
	 * These keys name both the Intent extras and the saved-state entries, and IntentBuilder_ uses
	 * them as well, so a key changed in one place alone breaks the others.
	 */
	public final static String NAME_EXTRA = "Name";
	public final static String RELATION_EXTRA = "Relation";
	public final static String ID_CARD_EXTRA = "IdCard";
	public final static String CARD_NO_EXTRA = "CardNo";
	public final static String VACANCY_EXTRA = "Vacancy";
	public final static String BIND_TIME_EXTRA = "BindTime";
	public final static String BIND_TYPE_EXTRA = "BindType";
	public final static String HANG_NUM_EXTRA = "HangNum";
	public final static String PAY_TOTAL_EXTRA = "PayTotal";
	/**
	 * This notifier belongs to this instance; init_ registers the activity as its only listener.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped in so that the registration inside init_ lands on this
		// instance's notifier; the previous one is put back after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Fields are filled before super.onCreate, so anything the superclass does during creation
		// already sees the injected values.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after super.onCreate; through setContentView and onViewChanged this is
		// what makes initViews run.
		setContentView(R.layout.activity_common);

	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so asking for the wrong view type fails with ClassCastException
		// at the caller, not here.
		return ((T) findViewById(id));
	}

	private void init_(Bundle savedInstanceState) {
		// Extras are read first and saved state second, so on recreation a non-null saved bundle
		// replaces every field, even with null.
		injectExtras_();
		restoreSavedInstanceState_(savedInstanceState);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant notifies, so each later layout change runs initViews again,
		// which also creates a new presenter.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static AdvancePaymentActivity_.IntentBuilder_ intent(Context context) {
		return new AdvancePaymentActivity_.IntentBuilder_(context);
	}

	public static AdvancePaymentActivity_.IntentBuilder_ intent(Fragment fragment) {
		return new AdvancePaymentActivity_.IntentBuilder_(fragment);
	}

	public static AdvancePaymentActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new AdvancePaymentActivity_.IntentBuilder_(supportFragment);
	}

	/**
	 * Only keys that are present are copied. An absent key leaves its field unchanged, which is
	 * null on first creation, and a null extras bundle leaves all nine fields untouched.
	 */
	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(NAME_EXTRA)) {
				Name = extras_.getString(NAME_EXTRA);
			}
			if (extras_.containsKey(RELATION_EXTRA)) {
				Relation = extras_.getString(RELATION_EXTRA);
			}
			if (extras_.containsKey(ID_CARD_EXTRA)) {
				IdCard = extras_.getString(ID_CARD_EXTRA);
			}
			if (extras_.containsKey(CARD_NO_EXTRA)) {
				CardNo = extras_.getString(CARD_NO_EXTRA);
			}
			if (extras_.containsKey(VACANCY_EXTRA)) {
				Vacancy = extras_.getString(VACANCY_EXTRA);
			}
			if (extras_.containsKey(BIND_TIME_EXTRA)) {
				BindTime = extras_.getString(BIND_TIME_EXTRA);
			}
			if (extras_.containsKey(BIND_TYPE_EXTRA)) {
				BindType = extras_.getString(BIND_TYPE_EXTRA);
			}
			if (extras_.containsKey(HANG_NUM_EXTRA)) {
				HangNum = extras_.getString(HANG_NUM_EXTRA);
			}
			if (extras_.containsKey(PAY_TOTAL_EXTRA)) {
				PayTotal = extras_.getString(PAY_TOTAL_EXTRA);
			}
		}
	}

	/**
	 * A new Intent overwrites the fields from its extras, but initViews does not run again, so an
	 * existing fragment keeps the arguments it was built with.
	 */
	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras_();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle_) {
		super.onSaveInstanceState(bundle_);
		// All nine values are written even when null, so restoreSavedInstanceState_ can read each
		// key unconditionally.
		bundle_.putString(NAME_EXTRA, Name);
		bundle_.putString(RELATION_EXTRA, Relation);
		bundle_.putString(ID_CARD_EXTRA, IdCard);
		bundle_.putString(CARD_NO_EXTRA, CardNo);
		bundle_.putString(VACANCY_EXTRA, Vacancy);
		bundle_.putString(BIND_TIME_EXTRA, BindTime);
		bundle_.putString(BIND_TYPE_EXTRA, BindType);
		bundle_.putString(HANG_NUM_EXTRA, HangNum);
		bundle_.putString(PAY_TOTAL_EXTRA, PayTotal);
	}

	/**
	 * Unlike injectExtras_, this reads every key without a containsKey check; any key missing from
	 * the bundle sets its field to null.
	 */
	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		if (savedInstanceState!= null) {
			Name = savedInstanceState.getString(NAME_EXTRA);
			Relation = savedInstanceState.getString(RELATION_EXTRA);
			IdCard = savedInstanceState.getString(ID_CARD_EXTRA);
			CardNo = savedInstanceState.getString(CARD_NO_EXTRA);
			Vacancy = savedInstanceState.getString(VACANCY_EXTRA);
			BindTime = savedInstanceState.getString(BIND_TIME_EXTRA);
			BindType = savedInstanceState.getString(BIND_TYPE_EXTRA);
			HangNum = savedInstanceState.getString(HANG_NUM_EXTRA);
			PayTotal = savedInstanceState.getString(PAY_TOTAL_EXTRA);
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Runs on every view change, not only the first one.
		initViews();
	}

	public static class IntentBuilder_
		extends ActivityIntentBuilder<AdvancePaymentActivity_.IntentBuilder_>
	{

		/**
		 * Only one of these two fields is ever set, depending on the constructor used; with a
		 * Context both stay null.
		 */
		private android.support.v4.app.Fragment fragmentSupport_;
		private Fragment fragment_;

		public IntentBuilder_(Context context) {
			super(context, AdvancePaymentActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), AdvancePaymentActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), AdvancePaymentActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragmentSupport_!= null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						Activity activity = ((Activity) context);
						ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		/**
		 * Each setter stores its value under the same key that injectExtras_ reads back, for
		 * example Name("x") lets the activity's Name field become "x".
		 */
		public AdvancePaymentActivity_.IntentBuilder_ Name(String Name) {
			return super.extra(NAME_EXTRA, Name);
		}

		public AdvancePaymentActivity_.IntentBuilder_ Relation(String Relation) {
			return super.extra(RELATION_EXTRA, Relation);
		}

		public AdvancePaymentActivity_.IntentBuilder_ IdCard(String IdCard) {
			return super.extra(ID_CARD_EXTRA, IdCard);
		}

		public AdvancePaymentActivity_.IntentBuilder_ CardNo(String CardNo) {
			return super.extra(CARD_NO_EXTRA, CardNo);
		}

		public AdvancePaymentActivity_.IntentBuilder_ Vacancy(String Vacancy) {
			return super.extra(VACANCY_EXTRA, Vacancy);
		}

		public AdvancePaymentActivity_.IntentBuilder_ BindTime(String BindTime) {
			return super.extra(BIND_TIME_EXTRA, BindTime);
		}

		public AdvancePaymentActivity_.IntentBuilder_ BindType(String BindType) {
			return super.extra(BIND_TYPE_EXTRA, BindType);
		}

		public AdvancePaymentActivity_.IntentBuilder_ HangNum(String HangNum) {
			return super.extra(HANG_NUM_EXTRA, HangNum);
		}

		public AdvancePaymentActivity_.IntentBuilder_ PayTotal(String PayTotal) {
			return super.extra(PAY_TOTAL_EXTRA, PayTotal);
		}

	}

}
