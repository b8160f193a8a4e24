/*
 * Shows the patient's payable recipes in an expandable list, with a select-all box, a running
 * total and a settle button, and lets the user switch which patient card the list is for. Each
 * onResume asks the presenter for the list for the current cardNo. The presenter answers through
 * getFinish, which builds a new adapter, refills the card popup data and wires all checkbox and
 * footer listeners again. The adapter reports checked totals and ids into count, total and
 * detailIds, which the settle button sends to putOrder. putFinish resets the footer and
 * deleteFinish reloads the list.
 */
package hczx.hospital.patient.app.view.paylist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.PayListModel;
import hczx.hospital.patient.app.data.models.PayListsModel;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.view.pop.SortPop;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_paylist)
public class PayListFragment extends BaseFragment implements PayListContract.View {

    /**
     * Set by setPresenter from the presenter's constructor; it must be set before onResume, which
     * dereferences it.
     */
    PayListContract.Presenter mPresenter;

    /**
     * Replaced on every getFinish, so every listener below is attached to the newest instance.
     */
    MyBaseExpandableListAdapter myBaseExpandableListAdapter;

    @ViewById(R.id.id_cb_select_all)
    CheckBox id_cb_select_all;

    @ViewById(R.id.id_tv_totalPrice)
    TextView id_tv_totalPrice;

    @ViewById(R.id.id_tv_totalCount_jiesuan)
    TextView id_tv_totalCount_jiesuan;

    @ViewById(R.id.id_elv_listview)
    ExpandableListView expandableListView;

    @ViewById(R.id.id_rl_foot)
    RelativeLayout id_rl_foot;

    @ViewById(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;

    @ViewById(R.id.btn_switching_between_patients)
    TextView switchingBetweenPatientsBtn;

    /**
     * total, detailIds and count hold the last values reported by the adapter's goods-checked
     * listener; count 0 blocks settling.
     */
    private String total;
    private List<String> detailIds;
    private int count;
    /**
     * Used as a set of checked recipe numbers, with each key mapped to itself.
     */
    private Map<String, String> checkedMap = Maps.newHashMap();
    private SortPop sortPop;
    private String cardName;
    private String cardNo;
    /**
     * Popup entries, rebuilt in getFinish from the rows' card lists.
     */
    private List<PopSortModel> BetweenPatientsData = Lists.newArrayList();
    /**
     * Gates the select-all listener, which pushes its state to every row only while this is true.
     */
    private boolean checkAll = true;

    @Override
    public void onResume() {
        super.onResume();
        // start creates the repository, so it must come before getPaysList; on the first load
        // cardNo is still the empty value from initViews.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.getPaysList(cardNo);
    }

    @AfterViews
    void initViews() {
        cardName = "";
        cardNo = "";
        // The box itself ignores taps; it is toggled through its container in cbLLClick.
        id_cb_select_all.setClickable(false);
    }

    private void setupViewsShow(boolean isHasGoods) {
        if (isHasGoods) {
            expandableListView.setVisibility(View.VISIBLE);
        } else {
            expandableListView.setVisibility(View.GONE);
        }
    }

    /**
     * true hides the normal footer section; INVISIBLE keeps its space in the layout.
     */
    public void changeFootShowDeleteView(boolean isCheckBoxAllChecked) {
        if (isCheckBoxAllChecked) {
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
        } else {
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 48dp at density 2.0 gives
     * 96.5, so 96.
     */
    public int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Click(R.id.id_ll_cb_container)
    void cbLLClick() {
        // Set before toggling so the select-all listener applies the new state to all rows.
        checkAll = true;
        id_cb_select_all.setChecked(!id_cb_select_all.isChecked());
    }

    @Click(R.id.btn_switching_between_patients)
    void betweenPatients(View view) {
        // Created once and reused; its data and listener are set again on each open.
        if (sortPop == null) {
            sortPop = new SortPop(mActivity);
        }
        sortPop.setData(BetweenPatientsData);
        // Picking a card reloads the list for it, marks only that entry checked and labels the
        // button with it.
        sortPop.setOnTextSelectListener((position -> {
            cardName = BetweenPatientsData.get(position).getText();
            cardNo = BetweenPatientsData.get(position).getCardNo();
            mPresenter.getPaysList(cardNo);
            for (PopSortModel popSortModel : BetweenPatientsData) {
                popSortModel.setChecked(false);
            }
            BetweenPatientsData.get(position).setChecked(true);
            switchingBetweenPatientsBtn.setText(BetweenPatientsData.get(position).getText());
        }));
        sortPop.showAsDropDown(view);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PayListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFinish(PayListsModel payListsModel) {
        // The footer is shown only when there is at least one row.
        if (payListsModel.getList().size() > 0) {
            id_rl_foot.setVisibility(View.VISIBLE);
        } else {
            id_rl_foot.setVisibility(View.GONE);
        }
        for (PayListModel pay : payListsModel.getList()) {
            if (!TextUtils.isEmpty(checkedMap.get(pay.getRecipeNo()))) {
            }
        }
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(mActivity, payListsModel.getList(), mPresenter);
        expandableListView.setAdapter(myBaseExpandableListAdapter);
        // Cleared first so cards from the previous load are not listed twice.
        BetweenPatientsData.clear();
        for (int i = 0; i < payListsModel.getList().size(); i++) {
            expandableListView.expandGroup(i);
            for (int j = 0; j < payListsModel.getList().get(i).getCardNameList().size(); j++) {
                // A card flagged "1" is added checked and becomes the current card and button
                // label; if several carry the flag, the last one wins.
                if (payListsModel.getList().get(i).getCardNameList().get(j).getIsDefault().equals("1")) {
                    BetweenPatientsData.add(new PopSortModel(payListsModel.getList().get(i).getCardNameList().get(j).getCardName(), payListsModel.getList().get(i).getCardNameList().get(j).getCardNo(), true));
                    cardName = payListsModel.getList().get(i).getCardNameList().get(j).getCardName();
                    cardNo = payListsModel.getList().get(i).getCardNameList().get(j).getCardNo();
                    switchingBetweenPatientsBtn.setText(cardName);
                } else {
                    BetweenPatientsData.add(new PopSortModel(payListsModel.getList().get(i).getCardNameList().get(j).getCardName(), payListsModel.getList().get(i).getCardNameList().get(j).getCardNo(), false));

                }
            }
        }
        // With checkAll true, every recipe whose status is not "3" enters checkedMap when
        // checking, and all leave it when unchecking. If nothing could be checked, e.g. two rows
        // both with status "3", it shows a toast and unchecks the box; that second call then finds
        // isChecked false and stops.
        id_cb_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkAll) {
                myBaseExpandableListAdapter.setupAllChecked(isChecked);
                for (PayListModel order : payListsModel.getList()) {
                    String recipeSte = order.getRecipeSts();
                    if (isChecked && !recipeSte.equals("3")) {
                        checkedMap.put(order.getRecipeNo(), order.getRecipeNo());
                    } else {
                        checkedMap.remove(order.getRecipeNo());
                    }

                }
                if (checkedMap.size() == 0 && id_cb_select_all.isChecked()) {
                    Toast.makeText(mActivity, "无可缴费的项目", Toast.LENGTH_SHORT).show();
                    id_cb_select_all.setChecked(false);
                }
            }
        });
        // Settling needs a nonzero count; checkedMap is cleared before the order request is sent.
        id_tv_totalCount_jiesuan.setOnClickListener(view -> {
            if (count == 0) {
                Toast.makeText(mActivity, getString(R.string.pay_message), Toast.LENGTH_SHORT).show();
            } else {
                checkedMap.clear();
                mPresenter.putOrder(detailIds, total);
            }

        });
        // The adapter reports the checked count, price and detail ids; the price gets the currency
        // prefix and the count is formatted into the settle label.
        myBaseExpandableListAdapter.setOnGoodsCheckedChangeListener((totalCount, totalPrice, orderList) -> {
            count = totalCount;
            detailIds = orderList;
            total = String.valueOf(totalPrice);
            id_tv_totalPrice.setText(getString(R.string.rmb) + totalPrice);
            id_tv_totalCount_jiesuan.setText(String.format(getString(R.string.jiesuan), totalCount + ""));
        });
        myBaseExpandableListAdapter.setOnGroupCheckedListener(id -> {
            checkedMap.put(id, id);
        });
        myBaseExpandableListAdapter.setOnGroupUnCheckedListener(id -> {
            checkedMap.remove(id);
        });
        // The adapter sets checkAll before syncing the box, so its second argument decides whether
        // the sync also pushes the state to all rows.
        myBaseExpandableListAdapter.setOnAllCheckedBoxNeedChangeListener((isChecked, isGroupOpera) -> {
            checkAll = isGroupOpera;
            id_cb_select_all.setChecked(isChecked);
        });
        myBaseExpandableListAdapter.setOnEditingTvChangeListener((isEditing) -> {
            changeFootShowDeleteView(isEditing);
        });
        // Measures the footer with unspecified specs to get its natural height, then gives the
        // list that height as bottom margin and 48dp as top margin so it sits between header and
        // footer.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        id_rl_foot.measure(w,
                h);
        id_rl_foot.getMeasuredWidth();
        int r_height = id_rl_foot.getMeasuredHeight();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int top = dp2px(mActivity, 48);
        lp.setMargins(0, top, 0, r_height);
        expandableListView.setLayoutParams(lp);
        // The list is shown only when the response has rows.
        if (payListsModel.getList() != null && payListsModel.getList().size() > 0) {
            setupViewsShow(true);
        } else {
            setupViewsShow(false);
        }
    }

    @Override
    public void putFinish(MyPayOrderModel payOrderModel) {
        // Resets the shown total and count to zero so settling is blocked until the adapter
        // reports again; detailIds and total keep their old values.
        id_tv_totalPrice.setText(getString(R.string.rmb) + "0");
        id_tv_totalCount_jiesuan.setText(String.format(getString(R.string.jiesuan), "0"));
        count = 0;
    }

    @Override
    public void deleteFinish() {
        Toast.makeText(mActivity, getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        // Reloads the list for the card currently selected.
        mPresenter.getPaysList(cardNo);
    }
}
