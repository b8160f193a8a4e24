/*
 * Hosts a full-screen picture fragment in content_frame. It shows a local file when a path is
 * given and otherwise loads the URL, then attaches a presenter to the fragment.
 */
package hczx.hospital.patient.app.view.photo;

import android.text.TextUtils;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_pic)
public class PhotoActivity extends BaseAppCompatActivity {

  PhotoContract.Presenter mPresenter;

  /**
   * Both values come from the launching intent's extras and are kept across recreation.
   */
  @Extra
  @InstanceState
  String picUrl, picPath;

  @AfterViews
  void initViews() {
    PhotoFragment question = (PhotoFragment) getSupportFragmentManager().findFragmentById(
        R.id.content_frame);
    // A new fragment is made only when none exists yet. After recreation, the fragment manager's
    // restored fragment is reused.
    if (question == null) {
      // The local path takes precedence. For example, if picPath is "" and picUrl is set, the URL
      // fragment is built.
      if (TextUtils.isEmpty(picPath)) {
        question = PhotoFragment.newInstance(picUrl);
      } else {
        question = PhotoFragment.newInstancePath(picPath);
      }
      loadRootFragment(R.id.content_frame, question);
    }
    // A presenter is created on every call, including after recreation, so a restored fragment
    // still receives one.
    mPresenter = new PhotoPresenterImpl(question);
  }
}
