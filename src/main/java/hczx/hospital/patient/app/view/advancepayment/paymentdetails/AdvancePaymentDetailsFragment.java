/*
 * Lists the payment records of one card. During view setup it takes the starting card name and
 * number from its arguments and binds the pull-to-refresh list to the presenter's adapter. Each
 * time it becomes visible it starts the presenter, turns on data events and requests records, and
 * it turns them off when hidden. Results arrive in getList, which switches between the list and
 * the empty layout and, on the first response that carries a card list, fills the patient
 * switcher. Choosing an entry in the switcher changes cardNo and requests that card's records.
 */
package hczx.hospital.patient.app.view.advancepayment.paymentdetails;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.CardNameListModel;
import hczx.hospital.patient.app.data.models.PayRecordModel;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.data.models.RecordModel;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.patient.app.view.pop.SortPop;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_payment_list)
public class AdvancePaymentDetailsFragment extends BaseFragment implements AdvancePaymentDetailsContract.View, PullRefreshRecyclerView.LoadingListener {

    AdvancePaymentDetailsContract.Presenter mPresenter;

    @ViewById(R.id.btn_switching_between_patients)
    TextView switchingBetweenPatientsBtn;  //  切换就诊人
    @ViewById(R.id.search_registration_et)
    EditText searchInputEt;
    @ViewById(R.id.search_recycler_view)
    PullRefreshRecyclerView searchRecyclerList;

    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;//空数据布局

    @AfterViews
    void initViews() {
        // A null or empty argument becomes "", so the label and the request never carry null.
        if (TextUtils.isEmpty(cardNameTv)) {  // 卡名
            cardName = "";
        } else {
            cardName = cardNameTv;
        }
        switchingBetweenPatientsBtn.setText(cardName);
        if (TextUtils.isEmpty(cardNoTv)) { // 卡号
            cardNo = "";
        } else {
            cardNo = cardNoTv;
        }
        // refresh starts as "" and becomes "1" only after a pull-to-refresh.
        refresh = "";
        searchRecyclerList.setPullRefreshEnabled(true);
        // Shows the refresh indicator at once; getList ends it with refreshComplete. Load-more is
        // turned off, matching the empty onLoadMore.
        searchRecyclerList.setRefreshing(true);
        searchRecyclerList.setLoadingMoreEnabled(false);
        searchRecyclerList.setLoadingListener(this);
        searchRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerList.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // mPresenter must already be set through setPresenter when this runs, or this line throws
        // a NullPointerException.
        searchRecyclerList.setAdapter(mPresenter.getAdapter());


        LayoutUtils.hideSoftInput(mActivity);
    }

    /**
     * The keyboard action does the same as tapping the search button.
     */
    @EditorAction(R.id.search_registration_et)
    void search() {
        onSearchClick();
    }

    @Click(R.id.registration_list_search_btn)
    void onSearchClick() {
        mPresenter.payRecord(cardNo, refresh);
        LayoutUtils.hideSoftInput(mActivity);
    }

    private SortPop sortPop;

    @Click(R.id.btn_switching_between_patients)
    void betweenPatients(View v) {
        // The popup is created once and reused; its data and listener are set again on every open.
        if (sortPop == null) {
            sortPop = new SortPop(mActivity);
        }
        sortPop.setData(BetweenPatientsData);
        sortPop.setOnTextSelectListener((position) -> {
            // Example: picking position 1 of [A (default), B] sets cardNo to B's number and
            // requests with refresh "". It then moves the check from A to B and shows B's name on
            // the button.
            cardNo = BetweenPatientsData.get(position).getCardNo();
            refresh = "";
            mPresenter.payRecord(cardNo, refresh);
            for (PopSortModel model : BetweenPatientsData) {
                model.setChecked(false);
            }
            BetweenPatientsData.get(position).setChecked(true);
            switchingBetweenPatientsBtn.setText(BetweenPatientsData.get(position).getText());
        });
        sortPop.showAsDropDown(v);
    }

    @Override
    public void payments(boolean i) {
        switchingBetweenPatientsBtn.setVisibility(i ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(AdvancePaymentDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Filled only once, by getList, from the first response that has a card name list; the
     * switcher popup reads it.
     */
    private List<PopSortModel> BetweenPatientsData = Lists.newArrayList();

    @FragmentArg
    @InstanceState
    String cardNameTv,cardNoTv;

    /**
     * cardName and cardNo are the working values used for requests, while cardNameTv and cardNoTv
     * keep the arguments as given.
     */
    String cardName, cardNo, refresh;

    @Override
    public void getList(PayRecordModel payRecordModel) {
        // Ends the pull indicator, whether it was started in initViews or by the user.
        searchRecyclerList.refreshComplete();
        List<RecordModel> list = payRecordModel.getRecords();
        // An empty record list hides the list and shows the empty layout instead.
        if (list.size() == 0) {
            emptyLL.setVisibility(View.VISIBLE);
            searchRecyclerList.setVisibility(View.GONE);
        } else {
            emptyLL.setVisibility(View.GONE);
            searchRecyclerList.setVisibility(View.VISIBLE);
        }
        // The size check means later responses, including those for another card, never rebuild
        // the switcher entries.
        if (BetweenPatientsData.size() == 0 && payRecordModel.getCardNameList() != null) {// 仅第一次填充就诊人列表
            for (int i = 0; i < payRecordModel.getCardNameList().size(); i++) {
                // Only the entry whose isDefault is "1" is added checked; all others are added
                // unchecked.
                if (((CardNameListModel) payRecordModel.getCardNameList().get(i)).getIsDefault().equals("1")) {   // 默认就诊人
                    BetweenPatientsData.add(new PopSortModel(((CardNameListModel) payRecordModel.getCardNameList().get(i)).getCardName(), ((CardNameListModel) payRecordModel.getCardNameList().get(i)).getCardNo(), true));
                    // If a card name came in as an argument, the label keeps it and cardNo stays
                    // as the argument. Otherwise the default card becomes the current one.
                    // Example: with no arguments the first request goes out with cardNo "", and
                    // cardNo then takes the default card's number here.
                    if (!TextUtils.isEmpty(cardNameTv)) {
                        switchingBetweenPatientsBtn.setText(cardNameTv);
                    } else {
                        cardName = ((CardNameListModel) payRecordModel.getCardNameList().get(i)).getCardName();
                        cardNo = ((CardNameListModel) payRecordModel.getCardNameList().get(i)).getCardNo();
                        switchingBetweenPatientsBtn.setText(cardName);
                    }

                } else {
                    BetweenPatientsData.add(new PopSortModel(((CardNameListModel) payRecordModel.getCardNameList().get(i)).getCardName(), ((CardNameListModel) payRecordModel.getCardNameList().get(i)).getCardNo(), false));
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // start comes first because it creates the repository that payRecord calls; data-event
        // reception is turned on before the request is sent.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.payRecord(cardNo, refresh);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Mirrors onSupportVisible: the presenter and its event reception are stopped while the
        // fragment is hidden.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void onRefresh() {
        // "1" marks a pull-to-refresh request; the value stays for later searches until a patient
        // switch resets it to "".
        refresh = "1";
        mPresenter.payRecord(cardNo, refresh);
    }

    @Override
    public void onLoadMore() {

    }
}
