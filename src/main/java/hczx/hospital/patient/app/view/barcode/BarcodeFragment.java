/*
 * Shows a barcode for the code string, a title chosen by type, an optional amount and a memo
 * fetched through the presenter. Tapping the barcode shows an enlarged, rotated version, and
 * tapping again restores it. initViews fills the views once they exist. onResume starts the
 * presenter and requests the memo, and onPause stops it. setPresenter must be called before the
 * fragment resumes, because onResume uses the presenter directly.
 */
package hczx.hospital.patient.app.view.barcode;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MemoModel;
import hczx.hospital.patient.app.util.BitmapUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_get_medicine)
public class BarcodeFragment extends BaseFragment implements BarcodeContract.View {

	@ViewById(R.id.iv_code)
	ImageView codeIv;

	@ViewById(R.id.iv_code_big)
	ImageView bigCodeIv;

	@ViewById(R.id.rl_big)
	RelativeLayout bigRL;

	@ViewById(R.id.fl_root)
	FrameLayout rootFL;

	@ViewById(R.id.tv_title)
	TextView titleTv;

	@ViewById(R.id.tv_code)
	TextView codeTv;

	@ViewById(R.id.tv_code_big)
	TextView bigCodeTv;

	@ViewById(R.id.tv_money)
	TextView moneyTv;

	@ViewById(R.id.tv_memo)
	TextView memoTv;

	@ViewById(R.id.ll_body)
	LinearLayout bodyLL;

	@InstanceState
	@FragmentArg
	String type;

	@InstanceState
	@FragmentArg
	String code;

	@InstanceState
	@FragmentArg
	String money;

	private Animation rotateAnim;
	private Animation backAnim;

	BarcodeContract.Presenter mPresenter;

	@AfterViews
	void initViews() {

		codeTv.setText(code);
		bigCodeTv.setText(code);

		codeIv.setImageBitmap(BitmapUtils.createBarcode(code, 800, 120));
		bigCodeIv.setImageBitmap(BitmapUtils.createBarcode(code, 350, 120));

		rotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_90);
		// setFillAfter keeps the rotated end state after the animation finishes; without it the
		// view would snap back.
		rotateAnim.setFillAfter(true);

		backAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_90_back);
		backAnim.setFillAfter(true);

		// Any type other than "0", "1" or "2" leaves the title empty.
		String titleStr = "";
		switch (type) {
			case "0":
				titleStr = "就诊卡条码";
				break;
			case "1":
				titleStr = "支付凭证";
				break;
			case "2":
				titleStr = "退费";
				break;
		}
		titleTv.setText(titleStr);

		// The amount row is hidden when money is null or empty. Otherwise it gets a "¥" prefix, so
		// "12.50" shows as "¥12.50".
		moneyTv.setVisibility(TextUtils.isEmpty(money) ? android.view.View.GONE : android.view.View.VISIBLE);
		moneyTv.setText(TextUtils.isEmpty(money) ? money : "¥" + money);
		// Type "2" gets the red background and every other type the blue one.
		bodyLL.setBackgroundResource(type.equals("2") ? R.drawable.bg_layout_red_half_fill_roundbox : R.drawable.bg_layout_blue_half_fill_roundbox);
	}

	@SuppressLint("NewApi")
	@Click(R.id.iv_code)
	void showBig() {
		bigRL.setVisibility(android.view.View.VISIBLE);
		// The window and root backgrounds are changed together while the large barcode is shown,
		// and hideBig sets both back.
		mActivity.getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.white01));
		rootFL.setBackgroundColor(getContext().getResources().getColor(R.color.white01));
		rootFL.startAnimation(rotateAnim);
	}

	@SuppressLint("NewApi")
	@Click(R.id.rl_big)
	void hideBig() {
		bigRL.setVisibility(android.view.View.GONE);
		mActivity.getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.app_background));
		rootFL.setBackgroundColor(getContext().getResources().getColor(R.color.app_background));
		rootFL.startAnimation(backAnim);
	}

	@Click(R.id.btn_back)
	void back() {
		mActivity.finish();
	}

	@Override
	public boolean onBackPressedSupport() {

		// Always returns true, so the back event is consumed whether it closes the enlarged
		// barcode or finishes the activity.
		if (bigRL.getVisibility() == android.view.View.VISIBLE) {
			hideBig();
		} else {
			mActivity.finish();
		}
		return true;
	}


	@Override
	public void barcodeMemo(MemoModel data) {

		memoTv.setText(data.getMemo());
	}

	@Override
	public void onResume() {
		super.onResume();
		// start() runs before barcodeMemo so the presenter's repository exists when the memo is
		// requested. The memo is fetched again on every resume.
		mPresenter.start();
		mPresenter.startReceiveDataEvent();
		mPresenter.barcodeMemo(type);
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.stop();
		mPresenter.stopReceiveDataEvent();
	}

	@Override
	public void setPresenter(BarcodeContract.Presenter presenter) {
		mPresenter = presenter;
	}
}
