/*
 * Shows the app version, passes three button taps to the presenter, and opens the IP settings
 * screen after a quick run of logo taps. The presenter arrives through setPresenter and must be
 * set before onResume, which starts the presenter and its data events; onPause stops both.
 */
package hczx.hospital.patient.app.view.about;

import android.util.DisplayMetrics;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.util.PackageUtil;
import hczx.hospital.patient.app.view.ip.SettingIpActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_about)
public class AboutFragment extends BaseFragment implements AboutContract.View{

	private AboutContract.Presenter mPresenter;

	@ViewById(R.id.tv_version)
	TextView versionTv;
	@ViewById(R.id.tv_version_code)
	TextView versionCodeTv;

	@AfterViews
	void initViews(){
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Shows, for example, "版本:1.2_12" for version name 1.2 and version code 12.
		versionCodeTv.setText("版本:" + PackageUtil.versionName(mActivity) + "_" + PackageUtil.versionCode(mActivity));


	}


	/** 触发彩蛋计数 */
	private int eggCount = 0;
	/**
	 *  彩蛋处理
	 *  计算相邻点击事件间隔,超过2秒即重新计数
	 */
	private long lastTime;
	@Click(R.id.logo)
	void egg() {
		// The seventh tap opens the screen, because taps one to six raise the count to 6. This
		// check runs before any time test, so the gap before the seventh tap is never measured.
		if (eggCount == 6) {
			SettingIpActivity_.intent(mActivity).start();
			eggCount = 0;
		} else {

			// A gap over 2000 ms restarts the count at 1 and counts the current tap. A lastTime of
			// 0 means there was no earlier tap. For example, taps at 0, 1.5 s and 4 s give counts
			// 1, 2, then 1.
			if (lastTime != 0 && System.currentTimeMillis() - lastTime > 2000) {
				lastTime = System.currentTimeMillis();
				eggCount = 1;
			} else {
				lastTime = System.currentTimeMillis();
				eggCount += 1;
			}

		}
	}

	//=====================================================

	@Click(R.id.btn_service)
	void service(){
		mPresenter.serviceUrl();
	}

	@Click(R.id.btn_pol)
	void pol(){
		mPresenter.polUrl();
	}

	@Click(R.id.btn_permiss)
	void permiss(){
		mPresenter.permissUrl();
	}

	//========================================================================

	@Override
	public void onResume() {
		super.onResume();
		// start() is where the presenter obtains its repository, so the button handlers depend on
		// this having run.
		mPresenter.start();
		mPresenter.startReceiveDataEvent();
		// 清除彩蛋数据
		eggCount = 0;
	}

	@Override
	public void onPause() {
		super.onPause();
		mPresenter.stop();
		mPresenter.stopReceiveDataEvent();
	}

	@Override
	public void setPresenter(AboutContract.Presenter presenter) {
		mPresenter = presenter;
	}
}
