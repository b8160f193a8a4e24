/*
 * Shows a patient's paged list of advance-payment bill records, with filters for card, start and
 * end date and a search text, and a drop-down for switching between the patient's cards. Every
 * reload or page load sends the same six values to the presenter's payInhosInfo: page number, card
 * number, the text of both date buttons, the search text and the refresh flag. The presenter
 * answers through getSuccess, which replaces the list on page 1 and appends on later pages, then
 * hands the response to getList. getList fills the card choices once and may adopt the default
 * card as the one later requests use.
 */
package hczx.hospital.patient.app.view.advancepayment.billdetails;

import android.app.DatePickerDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.InHosListModel;
import hczx.hospital.patient.app.data.models.PayInhosInfoModel;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.util.InputMethodUtils;
import hczx.hospital.patient.app.util.LayoutUtils;
import hczx.hospital.patient.app.view.adapter.AdvanceBillListAdapter;
import hczx.hospital.patient.app.view.common.recyclerview.PullRefreshRecyclerView;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;
import hczx.hospital.patient.app.view.pop.SortPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.EditorAction;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_bill_details_list)
public class AdvanceBillDetailsFragment extends BaseFragment implements AdvanceBillDetailsContract.View{
    /**
     * Assigned through setPresenter; it must be set before onResume, because onResume calls it
     * without a null check.
     */
    AdvanceBillDetailsContract.Presenter mPresenter;
    private AdvanceBillListAdapter mAdapter;
    @ViewById(R.id.rv)
    PullRefreshRecyclerView rv;
    @ViewById(R.id.btn_switching_between_patients)
    TextView switchingBetweenPatientsBtn;           //选择患者
    /**
     * Card choices for the switch popup, filled only while empty by getList; a popup position
     * indexes straight into this list.
     */
    private List<PopSortModel> BetweenPatientsData = Lists.newArrayList();
    @ViewById(R.id.search_registration_et)
    EditText searchRegistrationEt;                  //查询条件
    @ViewById(R.id.btn_sort)
    TextView sortBtn;                               //排序
    @ViewById(R.id.ll_visibility)
    LinearLayout visibilityLl;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLl;
    /**
     * Formats dates as yyyy-MM-dd; used only to compute ks and js.
     */
    SimpleDateFormat format;             //时间格式
    String ks;                                      //开始时间
    String js;                                      //结束时间
    Calendar calendar;                       //日历
    String cardName;
    String cardNo;
    /**
     * Both arguments survive recreation through instance state; an empty or missing name or number
     * becomes an empty string in initViews.
     */
    @FragmentArg @InstanceState String cardNameTv;
    @FragmentArg @InstanceState String cardNoTv;
    private DatePickerDialog datePickerDialog;      //日历
    /**
     * Sent as the last request value; it starts as "0" and the first pull-to-refresh sets it to
     * "1", and nothing sets it back.
     */
    String refresh="0";
    /**
     * Page 1 means the next response replaces the list; any higher page means it is appended.
     */
    private int page=1;                         //页数
    private List<InHosListModel> mList = new ArrayList<>();
    @ViewById(R.id.btn_signStart)
    Button signStartBtn;                            //开始日期
    @ViewById(R.id.btn_signEnd)
    Button signEndBtn;                              //结束日期

    /**
     * Stops the "no more" toast from repeating across several empty load-more pages until a page-1
     * response clears it.
     */
    private boolean hasToast;

    private SortPop sortPop;

    /**
     * The format and calendar are created here so they already exist when the views are bound.
     */
    public AdvanceBillDetailsFragment(){
        format = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
    }

    public static AdvanceBillDetailsFragment newInstance(){
        AdvanceBillDetailsFragment fragment = AdvanceBillDetailsFragment_.builder().build();
        return fragment;
    }

    @AfterViews
    void initViews(){

        if (TextUtils.isEmpty(cardNameTv)){
            cardName = "";
        }else {
            cardName = cardNameTv;
        }
        if (TextUtils.isEmpty(cardNoTv)){
            cardNo = "";
        }else {
            cardNo = cardNoTv;
        }
        switchingBetweenPatientsBtn.setText(cardName);
        // ks becomes the date six days before today and js becomes today, so the two bound a
        // seven-day span that includes today; requests read the date buttons, not these two
        // fields.
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -6);
        Date d = calendar.getTime();
        ks = format.format(d).toString();

        Date day = new Date();
        js = format.format(day).toString();

        mAdapter =  new AdvanceBillListAdapter(getContext());

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        // Starts in refreshing mode; getSuccess ends it with refreshComplete.
        rv.setRefreshing(true);
        rv.setHosInItem(true);
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setLoadingListener(new PullRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sets the refresh flag to "1" and resets to page 1, so getSuccess
                // clears the old rows.
                refresh="1";
                page = 1;
                mPresenter.payInhosInfo(page+"",cardNo,signStartBtn.getText().toString(),signEndBtn.getText().toString(),searchRegistrationEt.getText().toString(),refresh);
            }

            @Override
            public void onLoadMore() {
                // Each load-more asks for the next page, for example 2 after a first load and then
                // 3, without clearing the list.
                page = page + 1;
                mPresenter.payInhosInfo(page+"",cardNo,signStartBtn.getText().toString(),signEndBtn.getText().toString(),searchRegistrationEt.getText().toString(),refresh);
            }
        });
        rv.setAdapter(mAdapter);
        LayoutUtils.hideSoftInput(mActivity);
    }

    @EditorAction({R.id.search_registration_et})
    void searchData(){
        page = 1;
        mPresenter.payInhosInfo(page+"",cardNo,signStartBtn.getText().toString(),signEndBtn.getText().toString(),searchRegistrationEt.getText().toString(),refresh);
        InputMethodUtils.hide(mActivity);
    }

    @Click(R.id.registration_list_search_btn)
    void search(){
        visibilityLl.setVisibility(View.GONE);
        searchData();
    }

    @Click(R.id.btn_switching_between_patients)
    void betweenPatients(View v){
        visibilityLl.setVisibility(View.GONE);
        if (sortPop==null){
            sortPop = new SortPop(mActivity);
        }
        sortPop.setData(BetweenPatientsData);
        sortPop.setOnTextSelectListener(new SortPop.OnTextSelectListener() {
            @Override
            public void onTextSelect(int position) {
                // Choosing a card switches requests to its number and reloads from page 1.
                cardNo = BetweenPatientsData.get(position).getCardNo();
                page = 1;
                mPresenter.payInhosInfo(page+"",cardNo,signStartBtn.getText().toString(),signEndBtn.getText().toString(),searchRegistrationEt.getText().toString(),refresh);
                // The check mark moves to the chosen row so that exactly one card is marked when
                // the list is next shown.
                for (PopSortModel model:BetweenPatientsData){
                    model.setChecked(false);
                }
                BetweenPatientsData.get(position).setChecked(true);
                switchingBetweenPatientsBtn.setText(BetweenPatientsData.get(position).getText());
            }
        });
        sortPop.showAsDropDown(v);
    }

    @Click(R.id.btn_sort)
    void sort(){
        if (visibilityLl.getVisibility()==View.VISIBLE) {
            visibilityLl.setVisibility(View.GONE);
        } else {
            visibilityLl.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.txt_complete)
    void complete(){
        visibilityLl.setVisibility(View.GONE);
        page = 1;
        mPresenter.payInhosInfo(page+"",cardNo,signStartBtn.getText().toString(),signEndBtn.getText().toString(),searchRegistrationEt.getText().toString(),refresh);

    }

    @Click(R.id.btn_signStart)
    void startData(){
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        // DatePicker reports months counting from 0, so month + 1 is what is
                        // passed on; the formatted result becomes the button text that later
                        // requests send.
                        calendar = CalendarUtils.createNewCalendar(year, month + 1, day);
                        signStartBtn.setText(CalendarUtils.toDataString(getActivity(), calendar));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    @Click(R.id.btn_signEnd)
    void signEnd(){
        calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(
                getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        calendar = CalendarUtils.createNewCalendar(year, month + 1, day);
                        signEndBtn.setText(CalendarUtils.toDataString(getActivity(), calendar));
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    @Click(R.id.txt_reset)
    void reset(){
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -6);
        Date d1 = calendar.getTime();
        signStartBtn.setText("");
        Date day = new Date();
        signEndBtn.setText("");
    }

    @Click(R.id.ll_visibility)
    void setVisibilityLl(){
        visibilityLl.setVisibility(View.GONE);
    }
    @Override
    public void setPresenter(AdvanceBillDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Every resume restarts the presenter and its event receiving and reloads page 1 with the
     * current filters; onPause stops both again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        page = 1;
        mPresenter.payInhosInfo(page+"",cardNo,signStartBtn.getText().toString(),signEndBtn.getText().toString(),searchRegistrationEt.getText().toString(),refresh);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }


    @Override
    public void getSuccess(PayInhosInfoModel data) {
        rv.refreshComplete();

        // On page 1 the old rows are dropped, the empty view shows only for zero rows, and the
        // list may load more again.
        if (page == 1) {
            //刷新
            mList.clear();
            emptyLl.setVisibility(data.getInHosList().size()==0?View.VISIBLE:View.GONE);
            rv.setNoMore(false);
            hasToast = false;
        }else {
            //加载
            rv.setHosInItem(true);
            // An empty later page marks the end, for example page 3 with no rows; the toast then
            // shows once, and another empty page 4 shows nothing.
            rv.setNoMore(data.getInHosList().size() == 0);
            if (data.getInHosList().size() == 0&&!hasToast) {
                Toast.makeText(mActivity, "没有更多内容了", Toast.LENGTH_SHORT).show();
                hasToast = true;
            }
        }
        // Rows are appended to the kept list and the whole list is handed to the adapter again.
        mList.addAll(data.getInHosList());
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
        // Card choices come from the same response, so they are ready after the first successful
        // load.
        getList(data);
    }

    @Override
    public void getList(PayInhosInfoModel data) {
        if (BetweenPatientsData.size()==0) {
            for (int i = 0; i < data.getCardNameList().size(); i++) {
                if (data.getCardNameList().get(i).getIsDefault().equals("1")) {
                    BetweenPatientsData.add(new PopSortModel(data.getCardNameList().get(i).getCardName(), data.getCardNameList().get(i).getCardNo(), true));
                    // A card passed in as an argument keeps its name on the button and its number;
                    // otherwise the default card's name and number are adopted for later requests.
                    if (!TextUtils.isEmpty(cardNameTv)) {
                        switchingBetweenPatientsBtn.setText(cardNameTv);
                    } else {
                        cardName = data.getCardNameList().get(i).getCardName();
                        cardNo = data.getCardNameList().get(i).getCardNo();
                        switchingBetweenPatientsBtn.setText(cardName);
                    }
                } else {
                    BetweenPatientsData.add(new PopSortModel(data.getCardNameList().get(i).getCardName(), data.getCardNameList().get(i).getCardNo(), false));
                }
            }
        }
    }
}
