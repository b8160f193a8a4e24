/*
 * Shows one payment's details. The payment type code picks a label, or hides the three payment
 * rows when it is absent. The other fields come from a PayListModel. The fragment button opens the
 * barcode screen with the card number. The presenter arrives through setPresenter before the
 * fragment resumes, and it is started and stopped with the fragment's resume and pause.
 */
package hczx.hospital.patient.app.view.listdetail;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PayListModel;
import hczx.hospital.patient.app.view.adapter.ItemAdapter;
import hczx.hospital.patient.app.view.adapter.UseMethodAdapter;
import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_listdetail)
public class ListDetailFragment extends BaseFragment
        implements ListDetailContract.View{

    ListDetailContract.Presenter mPresenter;
    /**
     * Built empty here and read by initViews and getMed; nothing in this class fills it.
     */
    PayListModel payListModel = new PayListModel();

    @ViewById(R.id.tv_charge)
    TextView chargeTv;

    @ViewById(R.id.tv_hisCardNo)
    TextView hisCardNoTv;

    @ViewById(R.id.menCode_tv)
    TextView menCodeTv;

    @ViewById(R.id.recipe_tv)
    TextView recipeTv;

    @ViewById(R.id.tv_office)
    TextView officeTv;

    @ViewById(R.id.docName_tv)
    TextView docNameTv;

    @ViewById(R.id.time_tv)
    TextView timeTv;

    @ViewById(R.id.detail_lv)
    ListView detailLv;

    @ViewById(R.id.layout_useMethod)
    LinearLayout useMethod;

    @ViewById(R.id.metod_lv)
    ListView useMethodLv;

    @ViewById(R.id.payType_tv)
    TextView payTypeTv;

    @ViewById(R.id.payTime_tv)
    TextView payTimeTv;

    @ViewById(R.id.codeNo_tv)
    TextView codeNoTv;

    @ViewById(R.id.ll_pay_method)
    LinearLayout payMethodLL;

    @ViewById(R.id.ll_pay_time)
    LinearLayout payTimeLL;

    @ViewById(R.id.ll_bill_number)
    LinearLayout billNumberLL;

    @ViewById(R.id.btn_passport)
    Button getMedBtn;

    /**
     * Payment type code passed in by the host activity and kept across recreation; empty or null
     * means the payment rows are hidden.
     */
    @FragmentArg
    @InstanceState
    String payType;

    /**
     * Shown in the pay time row as given, with no formatting.
     */
    @FragmentArg
    @InstanceState
    String payTime;


    ItemAdapter itemAdapter;
    UseMethodAdapter useMethodAdapter;


    /**
     * Runs once the view fields are bound, so every TextView and layout used below is already
     * looked up.
     */
    @AfterViews
    void initViews(){
        // Map the payment type code to its display label; no type means no payment info rows
        if (!TextUtils.isEmpty(payType)){
            // A non-empty code matching none of these cases, for example "5", leaves payTypeTv
            // unchanged while the three rows stay visible.
            switch (payType){
                case "0":
                    payTypeTv.setText(getString(R.string.ali));
                    break;
                case "1":
                    payTypeTv.setText(getString(R.string.wechat));
                    break;
                case "9":
                    payTypeTv.setText(getString(R.string.window));
                    break;
                // Unlike the other cases, this one sets a literal label instead of a string
                // resource.
                case "8":
                    payTypeTv.setText("本地测试");
                    break;
                case "2":
                    payTypeTv.setText(getString(R.string.card));
                    break;
                case "3":
                    payTypeTv.setText(getString(R.string.healthCard));
                    break;
            }
        }else {
            payMethodLL.setVisibility(android.view.View.GONE);
            payTimeLL.setVisibility(android.view.View.GONE);
            billNumberLL.setVisibility(android.view.View.GONE);
        }

        // Set even when the pay time row was hidden above, so the text is present but not visible.
        payTimeTv.setText(payTime);
        // The currency string and the total are joined with one space; a total of "12.50" shows as
        // the currency text, a space, then 12.50.
        chargeTv.setText(getString(R.string.rmb) + " " +payListModel.getTotal());
        hisCardNoTv.setText(payListModel.getHisCardNo());
        menCodeTv.setText(payListModel.getHisMenCode());
        recipeTv.setText( payListModel.getRecipeNo());
        docNameTv.setText( payListModel.getDocName());
        timeTv.setText(payListModel.getOperDate());

        detailLv.setAdapter(itemAdapter);
    }

    /**
     * Opens the barcode screen with type "1" and the model's card number as the code, launched
     * from the host activity.
     */
    @Click(R.id.btn_passport)
    void getMed(){
        BarcodeActivity_
                .intent(mActivity)
                .type("1")
                .code(payListModel.getHisCardNo())
                .start();
    }

    @Click(R.id.btn_back)
    void back(){

    }


    @Override
    public void onResume() {
        // Requires setPresenter to have run already; the activity's presenter constructor calls it
        // before the fragment reaches resume.
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
    }

    @Override
    public void onPause() {
        // Mirrors onResume so the presenter and its data event receiving only run while the
        // fragment is in the foreground.
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(ListDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
