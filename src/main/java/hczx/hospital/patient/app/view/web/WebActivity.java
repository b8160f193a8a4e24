/*
 * Hosts a WebFragment that loads the URL passed in the intent, and passes the title to
 * setupToolbarReturn. createIntent and fillIntent put the URL and title under KEY_URL and
 * KEY_TITLE. onCreate sets the layout from layoutRes and calls initViews, which reads those
 * extras; only after that does it build the fragment, so url must be set before the fragment is
 * created. Subclasses override layoutRes and initViews to change the screen.
 */
package hczx.hospital.patient.app.view.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.LogUtils;
import hczx.hospital.patient.app.util.SysApplication;

public class WebActivity extends BaseAppCompatActivity {

	public String url;
	public String title;
	public static final String KEY_URL = "K_URL";
	public static final String KEY_TITLE = "K_TITLE";

	protected void initViews() {
		SysApplication.getInstance().addActivity(this);
		url = getIntent().getStringExtra(KEY_URL);
		title = getIntent().getStringExtra(KEY_TITLE);
		setupToolbarReturn(title);
	}

	public static Intent createIntent(Context packageContext, String url, String title) {
		Intent it = new Intent(packageContext, WebActivity.class);
		return fillIntent(it, url, title);
	}

	protected static Intent fillIntent(Intent it, String url, String title) {
		it.putExtra(KEY_URL, url);
		it.putExtra(KEY_TITLE, title);
		return it;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutRes());

		initViews();


		WebFragment fragment = (WebFragment) getSupportFragmentManager()
				.findFragmentById(R.id.content_frame);
		// After recreation the fragment manager restores the existing fragment, so a new one is
		// added only on first creation.
		if (fragment == null) {
			fragment = WebFragment_.builder().url(this.url).build();
			loadRootFragment(R.id.content_frame, fragment);
		}
		LogUtils.outputLog("WebActivity : url is " + url);
	}

	@LayoutRes
	protected int layoutRes() {
		return R.layout.activity_web;
	}

	public String getUrl() {
		return url;
	}

}
