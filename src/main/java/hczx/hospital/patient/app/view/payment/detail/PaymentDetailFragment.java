/*
 * Displays one recipe's payment record. The item lists are bound to the presenter's two adapters
 * once views exist. Each resume asks the presenter to load the recipe by recipeNo. The loaded
 * model comes back through paymentDetail, which fills the text fields and hides every row whose
 * value is empty.
 */
package hczx.hospital.patient.app.view.payment.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PaymentRecipeModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_payment_detail)
public class PaymentDetailFragment extends BaseFragment implements PaymentDetailContract.View {

    @ViewById(R.id.tv_charge)
    TextView chargeTv;//金额
    @ViewById(R.id.tv_hisCardNo)
    TextView hisCardNoTv;//住院号
    @ViewById(R.id.menCode_tv)
    TextView menCodeTv;//门诊号
    @ViewById(R.id.recipe_tv)
    TextView recipeTv;//处方编号
    @ViewById(R.id.tv_office)
    TextView officeTv;//科室
    @ViewById(R.id.docName_tv)
    TextView docNameTv;//医生姓名
    @ViewById(R.id.time_tv)
    TextView timeTv;//处方时间
    @ViewById(R.id.tv_datetime_back)
    TextView backtimeTv;//退费时间
    @ViewById(R.id.layout_useMethod)
    LinearLayout useMethodLL;// 包含 使用方法
    @ViewById(R.id.codeNo_tv)
    TextView codeNoTv;//账单号
    @ViewById(R.id.tv_get_medicine)
    TextView getMedicineTv;//取药信息
    @ViewById(R.id.ll_pay_method)
    LinearLayout payMethodLL;//支付方式 外层
    @ViewById(R.id.ll_pay)
    LinearLayout payLL;//支付 全
    @ViewById(R.id.ll_createdate)
    LinearLayout createDateLL;//创建时间 外层
    @ViewById(R.id.ll_pay_time)
    LinearLayout payTimeLL;//支付时间 外层
    @ViewById(R.id.ll_bill_number)
    LinearLayout billNumberLL;//账单编号 外层
    @ViewById(R.id.ll_backtime)
    LinearLayout backTimeLL;//退费时间 外层
    @ViewById(R.id.ll_order)
    LinearLayout orderLL;
    @ViewById(R.id.ll_pay_order)
    LinearLayout payOrderLL;
    @ViewById(R.id.ll_get_medicine)
    LinearLayout getMedicineLL;//取药外层
    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.rv1)
    RecyclerView rv1;
    @ViewById(R.id.tv_num_order)
    TextView orderNumTv;//订单编号
    @ViewById(R.id.tv_num_pay)
    TextView payNumTv;//支付编号
    @ViewById(R.id.tv_date_create)
    TextView createDateTv;//创建时间
    @ViewById(R.id.tv_pay_method)
    TextView payMethodTv;//支付方式
    @ViewById(R.id.tv_date_pay)
    TextView payDateTv;//支付时间


    /**
     * Set through setPresenter by the presenter's constructor; initViews and the lifecycle methods
     * call it, so it must be set before views are bound.
     */
    PaymentDetailContract.Presenter mPresenter;

    /**
     * Supplied as a fragment argument and kept across recreation through saved state.
     */
    @FragmentArg
    @InstanceState
    String recipeNo;

    @AfterViews
    void initViews() {
        // Both lists share the one adapter list the presenter fills, so each is bound here once
        // and later refreshed through notifyDataSetChanged.
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
        rv1.setLayoutManager(new LinearLayoutManager(mActivity));
        rv1.setAdapter(mPresenter.getAdapter1());
    }

    @Override
    public void paymentDetail(PaymentRecipeModel data) {
        // The total is shown after a currency sign and a space, so a total of 12.5 appears as "¥
        // 12.5".
        chargeTv.setText("¥ " + data.getTotal());
        hisCardNoTv.setText(data.getHisCardNo());
        menCodeTv.setText(data.getHisMenCode());
        recipeTv.setText(data.getRecipeNo());
        officeTv.setText(data.getExecDept());
        docNameTv.setText(data.getDocName());
        timeTv.setText(data.getOperDate());
        codeNoTv.setText(data.getInvoiceNo());
        backtimeTv.setText(data.getReFeeDate());
        payMethodTv.setText(data.getTrtClsName());
        // The icon is chosen only for codes "0" and "1"; any other non-empty code keeps the text
        // without setting an icon.
        if (!TextUtils.isEmpty(data.getTrtCls())) {
            if (data.getTrtCls().equals("0")) {
                payMethodTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_detail_pay_zhifubao, 0, 0, 0);
            } else if (data.getTrtCls().equals("1")) {
                payMethodTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_detail_pay_wechat, 0, 0, 0);
            }
        }
        getMedicineTv.setText(data.getConfirmFlagName());
        orderNumTv.setText(data.getOutTradeNo());
        payNumTv.setText(data.getTradeNo());
        createDateTv.setText(data.getCreateDate());
        payMethodTv.setText(data.getTrtClsName());
        payDateTv.setText(data.getFeeDate());
        // The usage section is shown only for a drug flag of exactly "1"; null or any other value
        // hides it.
        useMethodLL.setVisibility("1".equals(data.getDrugFlag()) ? View.VISIBLE : View.GONE);
        billNumberLL.setVisibility(TextUtils.isEmpty(data.getInvoiceNo()) ? View.GONE : View.VISIBLE);
        getMedicineLL.setVisibility(TextUtils.isEmpty(data.getConfirmFlagName()) ? View.GONE : View.VISIBLE);
        orderLL.setVisibility(TextUtils.isEmpty(data.getOutTradeNo()) ? View.GONE : View.VISIBLE);
        payOrderLL.setVisibility(TextUtils.isEmpty(data.getTradeNo()) ? View.GONE : View.VISIBLE);
        createDateLL.setVisibility(TextUtils.isEmpty(data.getCreateDate()) ? View.GONE : View.VISIBLE);
        payMethodLL.setVisibility(TextUtils.isEmpty(data.getTrtCls()) ? View.GONE : View.VISIBLE);
        payTimeLL.setVisibility(TextUtils.isEmpty(data.getFeeDate()) ? View.GONE : View.VISIBLE);
        backTimeLL.setVisibility(TextUtils.isEmpty(data.getReFeeDate()) ? View.GONE : View.VISIBLE);
        // The whole payment block is hidden only when all six payment fields are empty; if just
        // the fee date is set, the block and its pay-time row stay visible.
        payLL.setVisibility(TextUtils.isEmpty(data.getOutTradeNo()) && TextUtils.isEmpty(data.getTradeNo()) && TextUtils.isEmpty(data.getCreateDate()) && TextUtils.isEmpty(data.getTrtCls()) && TextUtils.isEmpty(data.getFeeDate()) && TextUtils.isEmpty(data.getReFeeDate()) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();

        mPresenter.paymentDetail(recipeNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PaymentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


}
