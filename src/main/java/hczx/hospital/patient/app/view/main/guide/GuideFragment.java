/*
 * Shows the hospital guide tab: an auto-playing two-image carousel plus tiles that open the
 * office, doctor and map screens, or ask the presenter for the hospital overview link. The
 * presenter is handed in through setPresenter and must be set before the tab becomes visible,
 * since onSupportVisible and the overview click both call it. Results come back through
 * showWebActivity, which opens the link in a WebActivity, and refreshGuideSuccess, which may show
 * a login prompt.
 */
package hczx.hospital.patient.app.view.main.guide;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.view.doctor.DoctorActivity_;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.map.MapActivity_;
import hczx.hospital.patient.app.view.officeintro.OfficeIntroActivity_;
import hczx.hospital.patient.app.view.web.WebActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_tab_guide)
public class GuideFragment extends BaseFragment  implements GuideContract.View {

    /**
     * Assigned only through setPresenter; null until that call.
     */
    private GuideContract.Presenter mPresenter;

    @ViewById(R.id.guide_roll_view_pager)
    RollPagerView mRollViewPager;

    /**
     * Reset to null each time the tab becomes visible; refreshGuideSuccess does nothing while it
     * is empty.
     */
    private String type;
    @Click(R.id.title_hospital_overview)
    void hospitalOverview(){
        // The answer arrives later through showWebActivity, called by the presenter once the guide
        // request succeeds.
        mPresenter.getHospitalGuide( "1");
    }

    @Click(R.id.title_office_introduction)
    void officeIntroduction(){
        OfficeIntroActivity_.intent(this).start();
    }

    @Click(R.id.title_doctor_introduction)
    void doctorIntroduction(){
        // Opens the doctor list only when checkLogin() returns true; otherwise nothing starts
        // here.
        if (checkLogin()) {
            DoctorActivity_.intent(this).start();
        }
    }
    @Click(R.id.title_map)
    void mapClick(){
        MapActivity_.intent(this).start();
    }

    @AfterViews
    void initView() {
        // The carousel advances every 3000 ms with a 500 ms page animation; the adapter is the
        // fixed TestNormalAdapter below.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        mRollViewPager.setAdapter(new TestNormalAdapter());
        mRollViewPager.setHintView(new ColorPointHintView(mActivity, Color.YELLOW, Color.WHITE));
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mActivity.setToolbarTitle(R.string.main_guide_title);
        // Start and event receiving are paired with stop calls in onSupportInvisible, so each
        // visible period is bracketed by one start and one stop.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        type = null;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }


    @Override
    public void setPresenter(GuideContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showWebActivity(String url) {
        // The title is the hospital overview string whatever url is passed.
        startActivity(WebActivity.createIntent(getContext(), url, getString(R.string.hospital_overview)));
    }

    @Override
    public void refreshGuideSuccess(RefLoginModel refLoginModel) {
        // Both guards return silently: an empty type or an empty judge in the model means no
        // dialog is shown.
        if (TextUtils.isEmpty(type)) return;
        if(TextUtils.isEmpty(refLoginModel.getJudge())) return;

        // Judge "1" and "2" pick one of two login messages; any other non-empty value leaves cont
        // null and the dialog shows without message text.
        String cont = null;
        if (refLoginModel.getJudge().equals("1")) {
            cont = getString(R.string.login_cont);
        } else if (refLoginModel.getJudge().equals("2")) {
            cont = getString(R.string.login_cont1);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.log_title));
        builder.setMessage(cont);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                LoginActivity_.intent(GuideFragment.this).start();
                dialog.dismiss();
                dialog.cancel();
            }
        });
        // Back presses and outside touches can't close the dialog, so the confirm button, which
        // starts LoginActivity_, is its only way out.
        builder.setCancelable(false);
        builder.show();
    }

    private class TestNormalAdapter extends StaticPagerAdapter {

        /**
         * Two fixed drawables; getCount returns 2, so position is 0 or 1 and indexes imgs
         * directly.
         */
        private int[] imgs = {
                R.drawable.vo,
                R.drawable.vt,
        };

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setImageResource(imgs[position]);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }
    }
}
