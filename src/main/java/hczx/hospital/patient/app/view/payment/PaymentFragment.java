/*
 * Shows the unpaid items of one patient card and lets the user select prescriptions, switch cards
 * and go to settlement. Each resume starts the presenter and requests the list for the current
 * card number. The presenter answers through the View callbacks, which update the total, the
 * settlement count and whether the list or the empty layout is shown. On the first response they
 * also fill the card list for the switch popup. The card name and number held here are passed to
 * PayOrderActivity and MyPayListActivity, and settlement takes its detail ids from the presenter.
 */
package hczx.hospital.patient.app.view.payment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.PaymentModel;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.patient.app.view.payorder.PayOrderActivity_;
import hczx.hospital.patient.app.view.pop.SortPop;

import java.text.DecimalFormat;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

/**
 * <p><b>缴费支付的Fragment<b/></p>
 *
 * @see PaymentPresenterImpl
 */
@OptionsMenu(R.menu.menu_pay)
@EFragment(R.layout.fragment_payment)
public class PaymentFragment extends BaseFragment implements PaymentContract.View {

    /**
     * Set by the presenter's constructor through setPresenter; initViews, onResume and the click
     * handlers all call it.
     */
    PaymentContract.Presenter mPresenter;

    @ViewById(R.id.btn_switching_between_patients)
    TextView switchingBetweenPatientsBtn;

    @ViewById(R.id.tv_money)
    TextView moneyTv;
    @ViewById(R.id.tv_count)
    TextView countTv;
    @ViewById(R.id.rv)
    RecyclerView rv;
    @ViewById(R.id.cb)
    CheckBox cb;

    //切换就诊人的填充值
    private List<PopSortModel> BetweenPatientsData = Lists.newArrayList();

    /**
     * Created on the first switch click and reused afterwards.
     */
    private SortPop sortPop;

    //传递
    private String cardName, cardNo;

    @ViewById(R.id.ll_pay)
    LinearLayout payLL;
    @ViewById(R.id.ll_empty)
    LinearLayout emptyLL;

    @AfterViews
    void initViews() {
        // Both start empty, so the first request in onResume sends an empty card number until
        // getData picks the default card.
        cardName = "";
        cardNo = "";

        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mPresenter.getAdapter());
        // The box's state after the click is passed on, and the presenter selects or clears every
        // office and recipe.
        cb.setOnClickListener(v -> mPresenter.checkAll(cb.isChecked()));
    }

    @Click(R.id.btn_settlement)
    void pay() {
        // getIds also marks the selection as sent, so the presenter's next start() after returning
        // here clears it.
        PayOrderActivity_.intent(mActivity)
                .cardName(cardName)
                .cardNo(cardNo)
                .ids(mPresenter.getIds())
                .start();
    }

    @Click(R.id.btn_switching_between_patients)
    void betweenPatients(View v) {
        if (sortPop == null) sortPop = new SortPop(mActivity);
        sortPop.setData(BetweenPatientsData);
        // The listener is replaced on every open and reads BetweenPatientsData, which getData
        // fills once.
        sortPop.setOnTextSelectListener((position) -> {
            //请求数据
            cardNo = BetweenPatientsData.get(position).getCardNo();
            cardName = BetweenPatientsData.get(position).getText();
            // Reloads the list for the chosen card; the response recomputes the total and the
            // count.
            mPresenter.payments(cardNo);

            // Only the chosen entry stays marked, so the popup shows a single selection.
            for (PopSortModel model : BetweenPatientsData) {
                model.setChecked(false);
            }
            BetweenPatientsData.get(position).setChecked(true);

            switchingBetweenPatientsBtn.setText(BetweenPatientsData.get(position).getText());
        });
        sortPop.showAsDropDown(v);
    }

    @OptionsItem(R.id.info_pay_list)
    void changeInfo() {
        MyPayListActivity_.intent(mActivity)
                .cardNameTv(cardName)
                .cardNoTv(cardNo)
                .start();
    }

    @Override
    public void checkAll(boolean b) {
        cb.setChecked(b);
    }

    @Override
    public void money(float total) {
        // For example, 1234.5 becomes ¥1,234.50 and zero shows ¥0.00.
        DecimalFormat df = new DecimalFormat("¥###,##0.00");
        moneyTv.setText(df.format(total));
    }

    @Override
    public void count(int countList) {
        // With nothing selected the label is disabled; three selected recipes give the text 结算
        // (3).
        if (countList == 0) {
            countTv.setEnabled(false);
        } else {
            countTv.setEnabled(true);
        }
        countTv.setText("结算" + " (" + countList + ")");
    }

    @Override
    public void payments(boolean b) {
        // Exactly one of the list and empty layouts is visible at a time.
        payLL.setVisibility(b ? View.VISIBLE : View.GONE);
        emptyLL.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getData(PaymentModel paymentList) {
        // The card list is filled only on the first response, so later reloads keep the user's
        // choice. A card whose isDefault is "1" becomes the current card and is shown on the
        // switch button. If several cards have that flag, the last one wins.
        if (BetweenPatientsData.size() == 0) {
            for (int i = 0; i < paymentList.getCardNameList().size(); i++) {
                if (paymentList.getCardNameList().get(i).getIsDefault().equals("1")) {
                    BetweenPatientsData.add(new PopSortModel(paymentList.getCardNameList().get(i).getCardName(), paymentList.getCardNameList().get(i).getCardNo(), true));
                    cardName = paymentList.getCardNameList().get(i).getCardName();
                    cardNo = paymentList.getCardNameList().get(i).getCardNo();
                    switchingBetweenPatientsBtn.setText(cardName);
                } else
                    BetweenPatientsData.add(new PopSortModel(paymentList.getCardNameList().get(i).getCardName(), paymentList.getCardNameList().get(i).getCardNo(), false));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() must run before payments(cardNo) because it creates the repository the request
        // uses. It also clears a selection left over from a settlement.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        mPresenter.payments(cardNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter and its event receipt while off screen; onResume starts both again.
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    @Override
    public void setPresenter(PaymentContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
