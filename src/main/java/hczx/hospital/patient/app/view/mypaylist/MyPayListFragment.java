/*
 * Lists outpatient payment orders filtered by status, search text and patient card, and lets the
 * user change filters, search, pay or cancel an order. Every filter change, search, resume or
 * successful cancel calls getMyPay with the current paySts, search text, cardName and cardNo.
 * getFinish then stores the orders, toggles the empty view and picks the adapter; on the first
 * result only, it also builds the patient list. One SortPop is shared by the status and patient
 * buttons, and each click replaces its data and select listener.
 */
package hczx.hospital.patient.app.view.mypaylist;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.MyPayOrdersModel;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.view.payorder.PayOrderActivity_;
import hczx.hospital.patient.app.view.pop.SortPop;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_allpay)
public class MyPayListFragment extends BaseFragment implements MyPayListContract.View {
    MyPayListContract.Presenter mPresenter;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;
    @ViewById(R.id.btn_sort)
    TextView sortBtn;
    @ViewById(R.id.btn_switching_between_patients)
    TextView switchingBetweenPatientsBtn;
    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.search_registration_et)
    EditText searchInputEt;
    private SortPop sortPop;
    private List<PopSortModel> sortData = Lists.newArrayList();
    /**
     * Patient cards for the switch dropdown; filled once from the first result, after which only
     * their checked flags change.
     */
    private List<PopSortModel> BetweenPatientsData =Lists.newArrayList();
    /**
     * Orders from the latest result, indexed by payOrderIntent to find the order id of a tapped
     * row.
     */
    private List<MyPayOrderModel> mList = Lists.newArrayList();
    private String paySts;
    private String cardName,cardNo;
    /**
     * Card passed in by the host activity; when set, it takes priority over the default card
     * reported in the result.
     */
    @FragmentArg
    @InstanceState
    String cardNameTv;
    @FragmentArg
    @InstanceState
    String cardNoTv;


    @AfterViews
    void initViews() {
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
        sortData.add(new PopSortModel("未支付", "", false));
        sortData.add(new PopSortModel("已支付", "", false));
        sortData.add(new PopSortModel("已过期", "", false));
        sortData.add(new PopSortModel("已退费", "", false));
        // Initial status filter, matching the first option; sort() shows how options map to status
        // codes.
        paySts="0";
        // A missing card argument becomes an empty string, so the first request sends empty
        // strings rather than null.
        if(TextUtils.isEmpty(cardNameTv)){
            cardName="";
        }else
            cardName=cardNameTv;
        if(TextUtils.isEmpty(cardNoTv)){
            cardNo="";
        }else
            cardNo=cardNoTv;
    }

    @Override
    public void getFinish(MyPayOrdersModel payOrdersModel) {
        mList=payOrdersModel.getOrds();
        emptyLL.setVisibility(payOrdersModel.getOrds().size()==0?View.VISIBLE:View.GONE);
        // Status "3", produced by the third option, switches to getAdapter1(); any other status
        // uses getAdapter().
        rv.setAdapter(paySts.equals("3")?mPresenter.getAdapter1():mPresenter.getAdapter());
        // Guarding on an empty list builds the patient options only once, so later results do not
        // add duplicates.
        if(BetweenPatientsData.size()==0){
            for (int i=0;i<payOrdersModel.getCardNameList().size();i++){
                // The card whose isDefault is "1" is pre-checked. If no card argument was given,
                // it also becomes the active cardName and cardNo for later requests. Otherwise the
                // argument stays active and only its name is shown.
                if(payOrdersModel.getCardNameList().get(i).getIsDefault().equals("1")){
                    BetweenPatientsData.add(new PopSortModel(payOrdersModel.getCardNameList().get(i).getCardName(), payOrdersModel.getCardNameList().get(i).getCardNo(), true));
                    if(!TextUtils.isEmpty(cardNameTv)){
                        switchingBetweenPatientsBtn.setText(cardNameTv);
                    }else {
                        cardName=payOrdersModel.getCardNameList().get(i).getCardName();
                        cardNo=payOrdersModel.getCardNameList().get(i).getCardNo();
                        switchingBetweenPatientsBtn.setText(cardName);
                    }
                }else
                    BetweenPatientsData.add(new PopSortModel(payOrdersModel.getCardNameList().get(i).getCardName(), payOrdersModel.getCardNameList().get(i).getCardNo(), false));
            }

        }
    }

    @Override
    public void payOrderIntent(int position) {
        PayOrderActivity_.intent(mActivity)
                .cardName(cardName)
                .cardNo(cardNo)
                .orderId(mList.get(position).getRecOrdId())
                .start();
    }
    @Override
    public void cancelFinish() {
        Toast.makeText(mActivity,"取消成功",Toast.LENGTH_SHORT).show();
        // Refetches with the same filters so the cancelled order's new state is shown.
        mPresenter.getMyPay(paySts,searchInputEt.getText().toString(),cardName,cardNo);
    }
    @Click(R.id.btn_sort)
    void sort(View v) {
        if (sortPop == null) {
            sortPop = new SortPop(mActivity);
        }
        sortPop.setData(sortData);
        sortPop.setOnTextSelectListener(position -> {
            // Option positions map to status codes as 0 -> "0", 1 -> "1", 2 -> "3", 3 -> "4". For
            // example, picking the fourth option sends "4", and "2" is never produced.
            paySts = position==2?"3":position==3?"4":position+"";
            mPresenter.getMyPay(paySts,searchInputEt.getText().toString(),cardName,cardNo);
            // Only the chosen option stays checked, and the button shows its label.
            for (PopSortModel sortModel : sortData) {
                sortModel.setChecked(false);
            }
            sortData.get(position).setChecked(true);
            sortBtn.setText(sortData.get(position).getText());
            });
        sortPop.showAsDropDown(v);
    }
    @Click(R.id.btn_switching_between_patients)
    void betweenPatients(View v){
        if (sortPop == null) {
            sortPop = new SortPop(mActivity);
        }
        sortPop.setData(BetweenPatientsData);
        sortPop.setOnTextSelectListener(position -> {
            // The chosen patient's name and number replace the active card for this request and
            // all later ones.
            cardName = BetweenPatientsData.get(position).getText();
            cardNo = BetweenPatientsData.get(position).getCardNo();
            mPresenter.getMyPay(paySts,searchInputEt.getText().toString(),cardName,cardNo);
            for (PopSortModel sortModel : BetweenPatientsData) {
                sortModel.setChecked(false);
            }
            BetweenPatientsData.get(position).setChecked(true);
            switchingBetweenPatientsBtn.setText(BetweenPatientsData.get(position).getText());
        });
        sortPop.showAsDropDown(v);
    }

    @Click({R.id.btn_search})
    void onSearchClick() {
        mPresenter.getMyPay(paySts,searchInputEt.getText().toString(),cardName,cardNo);
        LayoutUtils.hideSoftInput(mActivity);

    }
    /**
     * Pressing the keyboard action runs the same search as the button.
     */
    @EditorAction(R.id.search_registration_et)
    void search() {
        onSearchClick();
    }
    @Override
    public void cancelPay(String recOrdId) {
        // Cancels only after the user confirms; the negative button just closes the dialog.
        new AlertDialog.Builder(mActivity)
                .setMessage("确定要取消缴费么？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    mPresenter.cancelPay(recOrdId);
                }).show();
    }
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // Each resume refetches with the current filters, after start() has prepared the
        // presenter.
        mPresenter.getMyPay(paySts,searchInputEt.getText().toString(),cardName,cardNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(MyPayListContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
