/*
 * Extends the web page screen for registration and consultation: besides the URL and title, it
 * carries an office, a doctor and a timeout model as Serializable extras. initViews reads these
 * after the base class has read the URL. It then sets up a consult bar from the doctor's consultYn
 * and the timeout model's chargeYn. onPrepareOptionsMenu shows the register menu item according to
 * canReg, and onOptionsItemSelected uses the same models to open either the office's doctor list
 * or the doctor's registration queue.
 */
package hczx.hospital.patient.app.view.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.DoctorModel;
import hczx.hospital.patient.app.data.models.DoctorTimesModel;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.officedoctor.OfficeDoctorActivity_;
import hczx.hospital.patient.app.view.paycons.PayConsActivity_;
import hczx.hospital.patient.app.view.queue.doctor.QueueDoctorActivity_;

public class WebForRegisterActivity extends WebActivity {

	private OfficeModel officeModel;
	private DoctorModel doctorModel;
	private TimeOutModel timeOutModel;
	private AlertDialog alert;

	public static final String KEY_OFFICE = "K_OFFICE";
	public static final String KEY_DOCTOR = "K_DOCTOR";
	public static final String KEY_TIME = "K_TIME";

	public static Intent createIntent(Context packageContext, String url, String title,
	                                  OfficeModel officeModel) {
		Intent it = new Intent(packageContext, WebForRegisterActivity.class);
		return fillIntent(it, url, title, officeModel, null, null);
	}

	public static Intent createIntent(Context packageContext, String url, String title,
	                                  DoctorModel doctorModel) {
		Intent it = new Intent(packageContext, WebForRegisterActivity.class);
		return fillIntent(it, url, title, null, doctorModel, null);
	}
	public static Intent createIntent(Context packageContext, String url, String title,
	                                  DoctorModel doctorModel,TimeOutModel timeOutModel) {
		Intent it = new Intent(packageContext, WebForRegisterActivity.class);
		return fillIntent(it, url, title, null, doctorModel,timeOutModel);
	}

	/**
	 * Models that are null are still stored under their keys, so in initViews containsKey is true
	 * for all three and the matching field is set to null.
	 */
	protected static Intent fillIntent(Intent it, String url, String title,
	                                   OfficeModel officeModel, DoctorModel doctorModel,TimeOutModel timeOutModel) {
		it.putExtra(KEY_URL, url);
		it.putExtra(KEY_TITLE, title);
		it.putExtra(KEY_OFFICE, officeModel);
		it.putExtra(KEY_DOCTOR, doctorModel);
		it.putExtra(KEY_TIME, timeOutModel);
		return it;
	}

	@Override
	protected void initViews() {
		super.initViews();

		// getExtras returns null when the intent carries no extras, hence the check.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey(KEY_OFFICE)) {
				officeModel = (OfficeModel) bundle.getSerializable(KEY_OFFICE);
			}
			if (bundle.containsKey(KEY_DOCTOR)) {
				doctorModel = (DoctorModel) bundle.getSerializable(KEY_DOCTOR);
			}
			// The timeout model is read only when a doctor key is present too; below, it decides
			// whether the consult bar is configured at all.
			if (bundle.containsKey(KEY_DOCTOR) && bundle.containsKey(KEY_TIME)) {
				doctorModel = (DoctorModel) bundle.getSerializable(KEY_DOCTOR);
				timeOutModel = (TimeOutModel) bundle.getSerializable(KEY_TIME);
			}
		}
		LinearLayout evaluation = (LinearLayout) findViewById(R.id.layout_evaluation);
		TextView mBtn = (TextView) findViewById(R.id.web_btn_tv);
		TextView mPrice = (TextView) findViewById(R.id.web_price);
		// Without a timeout model the bar's visibility is left as the layout sets it; with one,
		// the bar is set up only for a doctor whose consultYn is non-empty.
		if(timeOutModel!=null){
			if (doctorModel != null && !TextUtils.isEmpty(doctorModel.getConsultYn())) {
				//是否开放网上会诊，0 为开放
				if (doctorModel.getConsultYn().equals("0") && !TextUtils.isEmpty(doctorModel.getConPrice())) {
					evaluation.setVisibility(View.VISIBLE);
					Log.e("1111111111", "getConPrice" + doctorModel.getConPrice());
					// The price text is price_tv1, price_tv2, the doctor's consultation price and
					// price_tv3, joined in that order.
					StringBuffer buffer = new StringBuffer();
					buffer.append(getString(R.string.price_tv1));
					buffer.append(getString(R.string.price_tv2));
					buffer.append(doctorModel.getConPrice());
					buffer.append(getString(R.string.price_tv3));
					if(!TextUtils.isEmpty(timeOutModel.getChargeYn())){
						// chargeYn 0 and 2 both show the price and open PayConsActivity with flage
						// 2, and 1 hides the price and opens chat. Any other non-empty value
						// leaves the bar visible with its text unchanged and no click handler.
						if (timeOutModel.getChargeYn().equals("0")) {
							Log.e("1111111111", "buffer" + buffer);
							mPrice.setVisibility(View.VISIBLE);
							mBtn.setText(getString(R.string.eva_cons));
							mPrice.setText(buffer);
							String flage = "2";
							evaluation.setOnClickListener(v -> {
								PayConsActivity_.intent(this)
										.doctorModel(doctorModel)
										.flage(flage)
										.timeOutModel(timeOutModel)
										.start();
							});
						} else if (timeOutModel.getChargeYn().equals("1")) {
							mPrice.setVisibility(View.GONE);
							mBtn.setText(getString(R.string.web_price));
							evaluation.setOnClickListener(v -> {
								// The doctor's login name is passed as the targetId extra.
								Intent intent = new Intent(this, ChattingFragment.class);
								intent.putExtra("targetId", doctorModel.getLoginName());
								startActivity(intent);
							});
						} else if (timeOutModel.getChargeYn().equals("2")) {
							mPrice.setVisibility(View.VISIBLE);
							mBtn.setText(getString(R.string.eva_cons));
							mPrice.setText(buffer);
							String flage = "2";
							evaluation.setOnClickListener(v -> {
								PayConsActivity_.intent(this)
										.doctorModel(doctorModel)
										.flage(flage)
										.timeOutModel(timeOutModel)
										.start();
							});
						}
					}else{
						// An empty chargeYn hides the consult bar even when consultation is open.
						evaluation.setVisibility(View.GONE);
					}
				} else {
					evaluation.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	@LayoutRes
	protected int layoutRes() {
		return R.layout.activity_web_register;
	}

	// topbar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The register item's visibility is decided afterwards, in onPrepareOptionsMenu.
		getMenuInflater().inflate(R.menu.menu_examination_register, menu);
		return super.onCreateOptionsMenu(menu);
	}

	// topbar UI 根据业务逻辑更改
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// The office model takes precedence over the doctor model. The register item is visible
		// only when the relevant canReg equals 0, and hidden when neither model applies.
		if (officeModel != null) {
			if (officeModel.getCanReg().equals("0")) {
				menu.findItem(R.id.examination_register).setVisible(true);
			} else {
				menu.findItem(R.id.examination_register).setVisible(false);
			}
		} else if (doctorModel != null && !TextUtils.isEmpty(doctorModel.getCanReg())) {
			if (doctorModel.getCanReg().equals("0")) {
				menu.findItem(R.id.examination_register).setVisible(true);
			} else {
				menu.findItem(R.id.examination_register).setVisible(false);
			}
		} else {
			menu.findItem(R.id.examination_register).setVisible(false);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.examination_register:
				// An office opens its doctor list. A doctor goes straight to the queue screen when
				// it has one registration office, asks for a choice when it has several, and does
				// nothing when it has none.
				if (officeModel != null) {
					OfficeDoctorActivity_.intent(this)
							.officeModel(officeModel)
							.type("1")
							.start();
				} else if (doctorModel != null) {
					if (doctorModel.getRegOffices().size() == 1) {
						QueueDoctorActivity_.intent(this)
								.type("1")
								.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
								.officeModel(new OfficeModel(doctorModel.getRegOffices().get(0).getId(),
										doctorModel.getRegOffices().get(0).getName()))
								.doctorTimesModel(new DoctorTimesModel(doctorModel))
								.start();
					} else if (doctorModel.getRegOffices().size() > 1) {

						// Names are copied in list order, so the dialog's which index maps back to
						// the same office.
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						String[] str = new String[doctorModel.getRegOffices().size()];
						for (int i = 0; i < doctorModel.getRegOffices().size(); i++) {
							str[i] = doctorModel.getRegOffices().get(i).getName();
						}

						builder.setTitle("请选择挂号科室");
						// Item 0 starts checked, but nothing happens until an item is tapped;
						// tapping starts the queue screen for that office and dismisses the
						// dialog.
						builder.setSingleChoiceItems(str, 0, (dialog, which) -> {
							QueueDoctorActivity_.intent(this)
									.type("1")
									.flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
									.officeModel(new OfficeModel(doctorModel.getRegOffices().get(which).getId(),
											doctorModel.getRegOffices().get(which).getName()))
									.doctorTimesModel(new DoctorTimesModel(doctorModel))
									.start();

							alert.dismiss();
						});
						// The dialog is kept in a field so the click lambda above can dismiss it.
						alert = builder.create();
						alert.show();

					}
				}
				break;

			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

}
