/*
 * Runs the home tab: an ad carousel fed from the server, and tiles for registration, payment,
 * queue, two reports, charges, reminders, advance payment and printing, each gated by
 * checkLogin(). Data moves in a fixed chain: becoming visible hands the version check to Once,
 * getFinish receives the VersionModel, passes it to UpdateManger when it has a download URL, then
 * asks the presenter for ads, and home() loads them into the adapter. The presenter arrives
 * through setPresenter and must exist before the tab is shown.
 */
package hczx.hospital.patient.app.view.main.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.AdModel;
import hczx.hospital.patient.app.data.models.AdsModel;
import hczx.hospital.patient.app.data.models.RefLoginModel;
import hczx.hospital.patient.app.data.models.VersionModel;
import hczx.hospital.patient.app.util.Once;
import hczx.hospital.patient.app.util.PackageUtil;
import hczx.hospital.patient.app.util.UpdateManger;
import hczx.hospital.patient.app.view.advancepayment.AdvancePaymentActivity_;
import hczx.hospital.patient.app.view.alarmclock.AlarmClockActivity_;
import hczx.hospital.patient.app.view.cost.CostActivity_;
import hczx.hospital.patient.app.view.lineassistant.LineAssistantActivity_;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.office.OfficeListActivity_;
import hczx.hospital.patient.app.view.payment.PaymentActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_tab_home)
public class HomeFragment extends BaseFragment implements HomeContract.View {
    @ViewById(R.id.roll_view_pager)
    RollPagerView mRollViewPager;

    private HomeContract.Presenter mPresenter;
    /**
     * Kept as a field so home() can push new ads into the same adapter the pager already uses.
     */
    private TestNormalAdapter mAdapter;
    /**
     * Created only when a version result carries a download URL.
     */
    private UpdateManger                       mUpdateManger;
    /**
     * Reset to null on every visible call; refreshHomeSuccess returns early while it is empty.
     */
    private String types;

    @AfterViews
    void initViews() {
        // Same carousel timing as the guide tab: 3000 ms between pages, 500 ms animation.
        mRollViewPager.setPlayDelay(3000);
        mRollViewPager.setAnimationDurtion(500);
        // The adapter starts with an empty list, so the pager shows no pages until home() delivers
        // ads.
        mAdapter = new TestNormalAdapter();
        mRollViewPager.setAdapter(mAdapter);
        mRollViewPager.setHintView(new ColorPointHintView(mActivity, Color.YELLOW, Color.WHITE));
    }


    @Click(R.id.btn_register)
    void examinationRegisterClick() {
        if (checkLogin()) {
            OfficeListActivity_.intent(this).start();
        }
    }
    @Click(R.id.btn_pay)
    void onPayClick() {
        if (checkLogin()) {
            PaymentActivity_.intent(this).start();
        }
    }
    @Click(R.id.btn_queue)
    void onLineAssistantClick() {
        if (checkLogin()) {
            LineAssistantActivity_.intent(this).start();
        }
    }

    @Click(R.id.btn_ass_report)
    void assReport() {
        if (checkLogin()) {
            // Reports are requested through the presenter rather than by starting a screen here;
            // print() works the same way.
            mPresenter.assReport();
        }
    }
    @Click(R.id.btn_ins_report)
    void insReport() {
        if (checkLogin()) {
            mPresenter.insReport();
        }
    }


    @Click(R.id.layout_charge_inquiry)
    void check() {
        if (checkLogin()) {
            CostActivity_.intent(mActivity).start();
        }
    }


    @Click(R.id.layout_intelligent_reminder)
    void onLineAssistantClickS() {
        if (checkLogin()) {
            AlarmClockActivity_.intent(mActivity).start();
        }
    }

    @Click(R.id.layout_advance_payment)
    void onAdvancePayment() {
        if (checkLogin()) {
            AdvancePaymentActivity_.intent(mActivity).start();
        }
    }

    @Click(R.id.btn_print)
    void print() {
        if (checkLogin()) {
            mPresenter.medPrint();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mActivity.setToolbarTitle(R.string.main_home_title);
        // Start and event receiving are paired with stop calls in onSupportInvisible.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        types = null;
        // The version check goes through Once under the key "getVersion" instead of being called
        // directly; the ads depend on it, since home() is requested only from getFinish.
        Once.host(this).run("getVersion", new Runnable() {
            @Override
            public void run() {
                getVersion();
            }
        });
    }

    public void  getVersion() {
        // Sends the installed version code from PackageUtil with the fixed arguments "2" and "1";
        // the reply arrives in getFinish.
        mPresenter.getVersion(PackageUtil.versionCode(mActivity), "2", "1");
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void refreshHomeSuccess(RefLoginModel refLoginModel) {
        // Both guards return silently: an empty types or an empty judge means no dialog.
        if (TextUtils.isEmpty(types)) return;
        if(TextUtils.isEmpty(refLoginModel.getJudge())) return;

        String cont = null;
        // Judge "1" and "2" pick one of two login messages; any other non-empty value leaves cont
        // null and the dialog has no message text.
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
                LoginActivity_.intent(HomeFragment.this).start();
                dialog.dismiss();
                dialog.cancel();
            }
        });
        // Back and outside touches can't close the dialog; confirm, which starts LoginActivity_,
        // is the only way out.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void getFinish(VersionModel versionModel) {
        // A null download URL skips the update check, but the ad request below runs in every case.
        if(versionModel.getDownloadUrl() != null) {
            mUpdateManger = new UpdateManger(mActivity, versionModel.getDownloadUrl());
            mUpdateManger.checkUpdateInfo(versionModel);
        }

        // Requesting ads here, after the version result, is what orders the two requests.
        mPresenter.home();
    }

    @Override
    public void home(AdsModel data) {
        // A null ad list leaves the current pages in place.
        if(data.getAds() != null) {
            mAdapter.setData(data.getAds());
            // Makes the pager re-read getCount and rebuild its pages from the new list.
            mAdapter.notifyDataSetChanged();
        }
    }

    private class TestNormalAdapter extends StaticPagerAdapter {

        /**
         * Starts empty rather than null so getCount returns 0 before any data arrives.
         */
        private List<AdModel> mList = Lists.newArrayList();

        @Override
        public View getView(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());

            // Glide fetches the ad image from its URL into the new view in the background; the
            // view is returned before the image arrives.
            Glide.with(mActivity)
                    .load(mList.get(position).getImgUrl())
                    .into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // Taps on an ad with an empty detail URL do nothing; otherwise the ad's
                    // subject becomes the web page title.
                    if (!TextUtils.isEmpty(mList.get(position).getDtlUrl())) {
                        WebviewActivity_.intent(mActivity)
                                .title(mList.get(position).getSubject())
                                .url(mList.get(position).getDtlUrl())
                                .start();
                    }
                }
            });
            return view;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        public void setData(List<AdModel> list) {
            // Keeps the caller's list itself, not a copy; notifyDataSetChanged must follow, as
            // home() does.
            mList = list;
        }
    }
}
