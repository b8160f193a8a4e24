/*
 * Shows a single image in a zoomable PhotoView, loaded with Glide from a local file or a URL, each
 * given as a fragment argument. The presenter is started on each resume and stopped on each pause.
 * setPresenter must therefore have been called before the first onResume.
 */
package hczx.hospital.patient.app.view.photo;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

/**
 * @brief 大图展示
 */
@EFragment(R.layout.fragment_pic)
public class PhotoFragment extends BaseFragment implements PhotoContract.View {

  PhotoContract.Presenter mPresenter;

  /**
   * Both values come from the fragment arguments and are kept across recreation.
   */
  @FragmentArg
  @InstanceState
  String picUrl, picPath;

  @ViewById(R.id.iv_photo)
  PhotoView photoIv;

  /**
   * This builds the fragment with neither a URL nor a path in its arguments.
   */
  public static PhotoFragment newInstance() {
    return PhotoFragment_.builder().build();
  }

  public static PhotoFragment newInstance(String picUrl) {
    return PhotoFragment_.builder().picUrl(picUrl).build();
  }

  public static PhotoFragment newInstancePath(String picPath) {
    return PhotoFragment_.builder().picPath(picPath).build();
  }

  @AfterViews
  void initViews() {
    // A non-empty path wins over the URL and is loaded as a File. Otherwise, picUrl is handed to
    // Glide as it is.
    if (!TextUtils.isEmpty(picPath)) {
      Glide.with(mActivity).load(new File(picPath)).into(photoIv);
    } else {
      Glide.with(mActivity).load(picUrl).into(photoIv);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The presenter is started on every resume, paired with stop in onPause.
    mPresenter.start();
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.stop();
  }

  @Override
  public void setPresenter(PhotoContract.Presenter presenter) {
    mPresenter = presenter;
  }
}
