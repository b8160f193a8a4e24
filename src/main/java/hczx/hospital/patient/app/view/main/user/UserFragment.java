/*
 * The signed-in state drives two layouts. showUser reads that state together with the cached name
 * and photo from PrefUtils, and onSupportVisible repeats this each time the tab shows, then asks
 * the presenter for fresh member info when logged in. Replies come back through getMemberInfo,
 * which caches and shows the name and photo and records needMobile, and through savePhotoView
 * after an upload. A photo change runs from the gallery pick through onActivityResult to a Base64
 * upload. Most row actions open their screen only when checkLogin passes.
 */
package hczx.hospital.patient.app.view.main.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.util.BitmapUtils;
import hczx.hospital.patient.app.util.CircleImageView;
import hczx.hospital.patient.app.util.FileUtils;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.advise.AdviseActivity_;
import hczx.hospital.patient.app.view.doctoreva.DoctorEvaluationActivity_;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.myinformation.MyInformationActivity_;
import hczx.hospital.patient.app.view.mymedcard.MyMedCardActivity_;
import hczx.hospital.patient.app.view.mypaper.MyPaperActivity_;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.patient.app.view.myreview.MyReviewActivity_;
import hczx.hospital.patient.app.view.register.RegisterActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;
import hczx.hospital.patient.app.view.searchlinelist.SearchLineListActivity_;
import hczx.hospital.patient.app.view.setting.SettingActivity_;
import hczx.hospital.patient.app.view.wifi.WifiActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Me tab: the member's name and photo, login and register, and the rows to the member's own screens.
 */
@EFragment(R.layout.fragment_tab_user)
public class UserFragment extends BaseFragment implements UserContract.View {

    /**
     * Request code that onActivityResult matches for the gallery pick.
     */
    private static final int PICK_PHOTO = 1;

    @ViewById(R.id.layout_login)
    LinearLayout layoutLogin;
    @ViewById(R.id.layout_user)
    LinearLayout layoutUser;
    @ViewById(R.id.tv_username)
    TextView mUserName;
    @ViewById(R.id.image_view_head)
    CircleImageView img_head;

    private UserContract.Presenter mPresenter;
    /** Whether the member still has to bind a mobile number, as the last member info said. */
    private boolean needMobile;

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @AfterViews
    void initViews() {
        // Shows the cached state at once; onSupportVisible repeats it each time the tab becomes
        // visible.
        showUser();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mActivity.setToolbarTitle(R.string.main_user_title);
        showUser();
        // Logged out, there is no member to fetch, so the presenter is neither started nor
        // queried.
        if (isLogin()) {
            mPresenter.start();
            mPresenter.startReceiveDataEvent();
            mPresenter.getMemberInfo();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    /**
     * Logged out: the login and register links. Logged in: the stored name and photo.
     */
    private void showUser() {
        boolean login = isLogin();
        layoutLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        layoutUser.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            // The cached name and photo from the last reply show before the new request returns.
            mUserName.setText(PrefUtils.loadName(getContext()));
            showPhoto(PrefUtils.loadPhoto(getContext()));
        } else {
            // Reset to the default picture so a photo from an earlier login does not stay on
            // screen after logout.
            img_head.setImageResource(R.drawable.icon_head_default);
        }
    }

    private void showPhoto(String url) {
        // An empty url leaves whatever image is already shown.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(img_head);
        }
    }

    /**
     * Login and register need no check, because they serve the logged-out state.
     */
    void login() {
        LoginActivity_.intent(this).start();
    }

    void register() {
        RegisterActivity_.intent(this).start();
    }

    void clickPay() {
        // Opens the pay list only when checkLogin passes; otherwise nothing is started here.
        if (checkLogin()) {
            MyPayListActivity_.intent(this).start();
        }
    }

    void clickWifi() {
        if (checkLogin()) {
            WifiActivity_.intent(this).start();
        }
    }

    /**
     * Picks a new photo from the gallery; onActivityResult uploads it.
     */
    void setHead() {
        if (checkLogin()) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
        }
    }

    void advice() {
        if (checkLogin()) {
            AdviseActivity_.intent(this).start();
        }
    }

    void information() {
        if (checkLogin()) {
            MyInformationActivity_.intent(this).start();
        }
    }

    void setting() {
        // Settings hides its bind row unless a signed-in member still needs a mobile number.
        SettingActivity_.intent(this).bind(!(isLogin() && needMobile)).start();
    }

    void onMyRegisterClick() {
        if (checkLogin()) {
            RegistrationListActivity_.intent(this).start();
        }
    }

    void onMyQueueClick() {
        if (checkLogin()) {
            SearchLineListActivity_.intent(this).start();
        }
    }

    void evaluateClick() {
        if (checkLogin()) {
            DoctorEvaluationActivity_.intent(this).start();
        }
    }

    void myQuestionClick() {
        if (checkLogin()) {
            MyPaperActivity_.intent(this).start();
        }
    }

    void myRevisitClick() {
        if (checkLogin()) {
            MyReviewActivity_.intent(this).start();
        }
    }

    void myMedCard() {
        if (checkLogin()) {
            // Passes "0" as the card screen's type.
            MyMedCardActivity_.intent(this).type("0").start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result with no Uri.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            String path = FileUtils.getRealFilePath(mActivity, data.getData());
            // An unresolved path or an image that cannot be decoded skips the upload without any
            // message.
            Bitmap bit = path == null ? null : BitmapFactory.decodeFile(path);
            if (bit != null) {
                // The file name is the part after the last slash, so /sdcard/DCIM/a.jpg gives
                // a.jpg. The whole bitmap is sent as Base64.
                mPresenter.putPhoto(path.substring(path.lastIndexOf("/") + 1), BitmapUtils.BitToBase64(bit));
            }
        }
    }

    @Override
    public void savePhotoView() {
        // Reads the stored url, so the new photo must already be saved in PrefUtils before this
        // runs.
        showPhoto(PrefUtils.loadPhoto(getContext()));
    }

    @Override
    public void getMemberInfo(MemberInfoModel data) {
        // Any value other than "1", including null, means no mobile number is needed.
        needMobile = "1".equals(data.getNeedMobile());
        // Empty fields keep the cached name or photo instead of blanking them.
        if (!TextUtils.isEmpty(data.getName())) {
            PrefUtils.saveName(getContext(), data.getName());
            mUserName.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getPhoto())) {
            PrefUtils.savePhoto(getContext(), data.getPhoto());
            showPhoto(data.getPhoto());
        }
    }
}
