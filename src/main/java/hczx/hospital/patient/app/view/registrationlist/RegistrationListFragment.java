/*
 * Shows the user's registrations, filtered by keyword, payment status and patient card. Each
 * search or filter change calls the presenter's startSearch with the three current values, and
 * results return through empty and getList. onResume starts the presenter and searches again, and
 * onPause stops it. A single SortPop serves both the status filter and the patient switcher, with
 * its data and listener replaced on each open. The patient list is built once, from the first
 * search response.
 */
package hczx.hospital.patient.app.view.registrationlist;

import android.graphics.Color;
import android.support.v7.app.AlertDialog;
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
import hczx.hospital.patient.app.data.models.CardNameListModel;
import hczx.hospital.patient.app.data.models.MyRegisterModel;
import hczx.hospital.patient.app.data.models.MyRegistersModel;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.view.pop.SortPop;
import hczx.hospital.patient.app.view.registrationinfo.RegistrationInfoActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_search_registration_list)
public class RegistrationListFragment extends BaseFragment implements RegistrationListContract.View {

    /**
     * Set by the presenter's constructor through setPresenter; every other method assumes it is
     * non-null.
     */
    private RegistrationListContract.Presenter mPresenter;

    @ViewById(R.id.search_registration_et)
    EditText searchInputEt;

    @ViewById(R.id.btn_sort)
    TextView sortBtn;

    @ViewById(R.id.btn_switching_between_patients)
    TextView switchingBetweenPatientsBtn;

    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    @ViewById(R.id.search_recycler_view)
    RecyclerView searchRecyclerList;

    @FragmentArg
    @InstanceState
    String cardNameTv;

    @FragmentArg
    @InstanceState
    String cardNoTv;

    private SortPop sortPop;
    /**
     * Status options, in order: position 0 means all, and position n>0 sends paySts n-1.
     */
    private List<PopSortModel> sortData = Lists.newArrayList();
    /**
     * Patient cards from the first search response; filled only while empty, so later responses
     * add no duplicates.
     */
    private List<PopSortModel> BetweenPatientsData = Lists.newArrayList();

    private String cardName;
    private String cardNo;
    /**
     * Current filters; cardNo and paySts persist between searches, and keyWord changes only in
     * startSearch.
     */
    private String paySts;
    private String keyWord;

    @Click(R.id.btn_search)
    void onSearchClick() {
        startSearch();
        LayoutUtils.hideSoftInput(mActivity);
    }

    @AfterViews
    void initViews() {
        // Null or empty arguments become "", so cardName and cardNo are never null before the
        // first search.
        if (TextUtils.isEmpty(cardNameTv)) {
            cardName = "";
        } else {
            cardName = cardNameTv;
        }
        switchingBetweenPatientsBtn.setText(cardName);
        if (TextUtils.isEmpty(cardNoTv)) {
            cardNo = "";
        } else {
            cardNo = cardNoTv;
        }
        //默认传空
        paySts = "";
        keyWord = "";

        // Only the first entry starts checked; this order is what the sort listener maps positions
        // onto.
        sortData.add(new PopSortModel("全部", "", true));
        sortData.add(new PopSortModel("未支付", "", false));
        sortData.add(new PopSortModel("已成功", "", false));
        sortData.add(new PopSortModel("已取消", "", false));
        sortData.add(new PopSortModel("已过期", "", false));
        sortData.add(new PopSortModel("已退费", "", false));

        // Listeners are attached to the adapter here, but the adapter is attached to the
        // RecyclerView only in getList, once a search returns rows.
        mPresenter.getAdapter().setOnItemClickListener((view, position, data) ->
                RegistrationInfoActivity_
                        .intent(this)
                        .regId(((MyRegisterModel) data).getRegId())
                        .start()
        );

        // The position handed to deleteRegistration indexes the presenter's dataSource, the same
        // list the adapter was last given.
        mPresenter.getAdapter().setOnItemLongClickListener((view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getString(R.string.log_title));
            builder.setMessage(getString(R.string.line_list_remove));
            builder.setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                mPresenter.deleteRegistration(position);
            });
            builder.setNegativeButton(getString(R.string.negative), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.show();
        });
    }

    /**
     * The keyboard's editor action takes the same path as the button, including hiding the soft
     * keyboard.
     */
    @EditorAction(R.id.search_registration_et)
    void search() {
        onSearchClick();
    }

    /**
     * 共用的emptyview显示
     *
     * @param isShow true 显示
     *               false 隐藏
     */
    @Override
    public void empty(boolean isShow) {
        emptyLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Click(R.id.btn_sort)
    void sort(View v) {
        if (sortPop == null) {
            sortPop = new SortPop(mActivity);
        }
        // Data and listener are set again on each open because betweenPatients swaps both on the
        // same shared popup.
        sortPop.setData(sortData);
        sortPop.setOnTextSelectListener(position -> {
            // For example, position 2 gives paySts "1", while position 0 gives "".
            paySts = (position == 0) ? "" : (position - 1) + "";
            // The search reuses the keyWord stored by the last startSearch, not the current text
            // in the input field.
            mPresenter.startSearch(keyWord, paySts, cardNo);
            for (PopSortModel model : sortData) {
                model.setChecked(false);
            }
            sortData.get(position).setChecked(true);
            sortBtn.setText(sortData.get(position).getText());
        });
        sortPop.showAsDropDown(v);
    }

    @Click(R.id.btn_switching_between_patients)
    void betweenPatients(View v) {
        if (sortPop == null) {
            sortPop = new SortPop(mActivity);
        }
        // Until the first search response arrives, this list is empty and the popup shows nothing.
        sortPop.setData(BetweenPatientsData);
        sortPop.setOnTextSelectListener(position -> {
            // Only cardNo and the button text change; the cardName field keeps its earlier value.
            cardNo = BetweenPatientsData.get(position).getCardNo();
            mPresenter.startSearch(keyWord, paySts, cardNo);
            for (PopSortModel model : BetweenPatientsData) {
                model.setChecked(false);
            }
            BetweenPatientsData.get(position).setChecked(true);
            switchingBetweenPatientsBtn.setText(BetweenPatientsData.get(position).getText());
        });
        sortPop.showAsDropDown(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        // start creates the repository, so it must run before startSearch, which sends the request
        // through it.
        mPresenter.start();
        startSearch();
    }

    private void startSearch() {
        // The input text is read into keyWord only here; every other search path reuses the stored
        // value.
        keyWord = searchInputEt.getText().toString();
        mPresenter.startSearch(keyWord, paySts, cardNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(RegistrationListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void deleteRegister() {
        Toast.makeText(getActivity(), getString(R.string.remove_success), Toast.LENGTH_SHORT).show();
        // Searching again with the current filters drops the deleted row from the list.
        startSearch();
    }

    public void refresh() {
        // On success, refreshSuccess searches again with the stored filters.
        mPresenter.regRefresh(cardNo);
    }

    @Override
    public void getList(MyRegistersModel myRegistersModel) {
        List<MyRegisterModel> list = myRegistersModel.getRegs();
        // An empty result only changes the background. If a view was attached by an earlier
        // non-empty result, it stays attached, and the presenter has already emptied that
        // adapter's data.
        if (list == null || list.size() == 0) {
            //设置没有订单时的背景
            searchRecyclerList.setBackgroundResource(R.drawable.icon_no_reg);
        } else {
            searchRecyclerList.setLayoutManager(new LinearLayoutManager(getContext()));
            searchRecyclerList.setAdapter(mPresenter.getAdapter());
            searchRecyclerList.setBackgroundColor(Color.parseColor("#efefef"));
        }
        // Built only once. The card whose isDefault is "1" is marked checked. When no card name
        // was passed in, that card's name and number become the active filter for later searches.
        if (BetweenPatientsData.size() == 0) {
            for (int i = 0; i < myRegistersModel.getCardNameList().size(); i++) {
                if (((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getIsDefault().equals("1")) {
                    BetweenPatientsData.add(new PopSortModel(((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getCardName(), ((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getCardNo(), true));
                    //有传入的名字就显示传入的名字，否则显示默认就诊人的名字和卡号
                    if (!TextUtils.isEmpty(cardNameTv)) {
                        switchingBetweenPatientsBtn.setText(cardNameTv);
                    } else {
                        cardName = ((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getCardName();
                        cardNo = ((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getCardNo();
                        switchingBetweenPatientsBtn.setText(cardName);
                    }
                } else {
                    BetweenPatientsData.add(new PopSortModel(((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getCardName(), ((CardNameListModel) myRegistersModel.getCardNameList().get(i)).getCardNo(), false));
                }
            }
        }
    }

    @Override
    public void refreshSuccess() {
        Toast.makeText(getActivity(), getString(R.string.reg_refresh), Toast.LENGTH_LONG).show();
        // The search repeats with the stored filters rather than rereading the input field.
        mPresenter.startSearch(keyWord, paySts, cardNo);
    }
}
