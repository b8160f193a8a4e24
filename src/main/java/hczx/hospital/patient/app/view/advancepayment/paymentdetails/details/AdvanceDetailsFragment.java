/*
 * Shows the details of one advance payment record. On each resume it starts the presenter and asks
 * it for the record of its invoice number. The presenter answers through getData, which writes the
 * record's fields into the bound views. On pause it stops the presenter and event delivery again.
 * The invoice number arrives as a fragment argument and survives recreation through the saved
 * state.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails.details;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PayRecordDetailModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_advance_details)
public class AdvanceDetailsFragment extends BaseFragment implements AdvanceDetailsContract.View {

    AdvanceDetailsContract.Presenter mPresenter;

    @FragmentArg
    @InstanceState
    String invoiceNo;

    @ViewById(R.id.tv_name)
    TextView nameTv;

    @ViewById(R.id.tv_money)
    TextView moneyTv;

    @ViewById(R.id.iv_payMode)
    ImageView payModeIv;

    @ViewById(R.id.tv_payModeName)
    TextView payModeNameTv;

    @ViewById(R.id.tv_payTypeName)
    TextView payTypeNameTv;

    @ViewById(R.id.tv_createTime)
    TextView createTimeTv;

    @ViewById(R.id.tv_tradeNo)
    TextView tradeNoTv;

    @ViewById(R.id.tv_outTradeNo)
    TextView outTradeNoTv;

    @ViewById(R.id.tv_payName)
    TextView payNameTv;

    @ViewById(R.id.tv_payTime)
    TextView payTimeTv;

    @ViewById(R.id.tv_invoiceNo)
    TextView invoiceNoTv;

    /**
     * Nothing to set up once views are bound; all content comes from getData.
     */
    @AfterViews
    void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // start must run before payRecordDetail, because start is where the presenter gets its
        // repository.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The record is requested again on every resume, so returning to the screen refreshes it.
        mPresenter.payRecordDetail(invoiceNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        // Event delivery stops on pause, so results that arrive while paused do not reach getData.
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(AdvanceDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Every value is read from getRecordDetail(). The name gets a fixed prefix, and the amount and
     * text fields are shown as the record gives them.
     */
    @Override
    public void getData(PayRecordDetailModel payRecordDetailModel) {
        nameTv.setText("预交金-" + payRecordDetailModel.getRecordDetail().getName());
        moneyTv.setText(payRecordDetailModel.getRecordDetail().getMoney());

        // An empty or null pay mode skips the icon. Codes "0" to "3" each pick one drawable, and
        // any other code leaves the icon as it was.
        if (!TextUtils.isEmpty(payRecordDetailModel.getRecordDetail().getPayMode())) {
            if (payRecordDetailModel.getRecordDetail().getPayMode().equals("0")) {
                payModeIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_detail_pay_xianjin));
            } else if (payRecordDetailModel.getRecordDetail().getPayMode().equals("1")) {
                payModeIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_detail_pay_card));
            } else if (payRecordDetailModel.getRecordDetail().getPayMode().equals("2")) {
                payModeIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_detail_pay_wechat));
            } else if (payRecordDetailModel.getRecordDetail().getPayMode().equals("3")) {
                payModeIv.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_detail_pay_zhifubao));
            }
        }
        payModeNameTv.setText(payRecordDetailModel.getRecordDetail().getPayModeName());
        payTypeNameTv.setText(payRecordDetailModel.getRecordDetail().getPayTypeName());
        createTimeTv.setText(payRecordDetailModel.getRecordDetail().getCreateTime());
        tradeNoTv.setText(payRecordDetailModel.getRecordDetail().getTradeNo());
        outTradeNoTv.setText(payRecordDetailModel.getRecordDetail().getOutTradeNo());
        payNameTv.setText(payRecordDetailModel.getRecordDetail().getPayName());
        payTimeTv.setText(payRecordDetailModel.getRecordDetail().getPayTime());
        invoiceNoTv.setText(payRecordDetailModel.getRecordDetail().getInvoiceNo());
    }

}
