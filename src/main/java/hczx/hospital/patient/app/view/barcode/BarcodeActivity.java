/*
 * Hosts the barcode screen. Once the views are injected, it reuses the fragment already in the
 * content frame or builds a new one from the type, code and money extras, then attaches a fresh
 * presenter to it.
 */
package hczx.hospital.patient.app.view.barcode;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_common_notitle)
public class BarcodeActivity extends BaseAppCompatActivity {

	BarcodeContract.Presenter mPresenter;

	private BarcodeFragment fragment;

	@Extra
	@InstanceState
	String type;

	@Extra
	@InstanceState
	String code;

	@Extra
	@InstanceState
	String money;

	@AfterViews
	void initViews() {

		fragment = (BarcodeFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
		// After the activity is recreated, the fragment manager already holds the fragment, so it
		// is reused rather than added twice. The presenter is still recreated each time.
		if (fragment == null) {
			//加载本业务的主fragment
			fragment = BarcodeFragment_.builder().type(type).code(code).money(money).build();

			loadRootFragment(R.id.content_frame, fragment);
		}
		mPresenter = new BarcodePresenterImpl(fragment);
	}


	/**
	 * Back presses go to the fragment, which closes the enlarged barcode or finishes the activity.
	 */
	@Override
	public void onBackPressedSupport() {

		fragment.onBackPressedSupport();
	}
}
