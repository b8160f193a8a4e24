/*
 * Shows a list of payment orders, one row per order, each with its number, amount and status, plus
 * an inner list of offices drawn by MyPaymentOfficeAdapter. The order's status code picks the
 * status label and which of two button groups is visible. Cancel and pay taps go to listeners that
 * the owner sets through the two setters. Both must be set before any of those buttons is tapped,
 * because the handlers call them without a null check. The refund-barcode, card-barcode and inner
 * recipe taps open other screens directly.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.MyPayOrderModel;
import hczx.hospital.patient.app.data.models.PaymentOfficeModel;
import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;
import hczx.hospital.patient.app.view.payment.detail.PaymentDetailActivity_;

import java.util.List;

public class MyPayAdapter extends BaseRecyclerViewAdapter<MyPayAdapter.Holder, MyPayOrderModel> {

    /**
     * Called from the cancel button with the row view, the bound position and the order. It is not
     * null-checked.
     */
    BaseRecyclerViewAdapter.OnItemClickListener onCancelListener;
    /**
     * Called from the pay button with the same arguments as the cancel listener. It is not
     * null-checked.
     */
    BaseRecyclerViewAdapter.OnItemClickListener onPayListener;

    public MyPayAdapter(Context context) {
        super(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mypay, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.bindData(position);
    }

    public void setOnCancelListener(OnItemClickListener listener) {
        onCancelListener = listener;
    }

    public void setOnPayListener(OnItemClickListener listener) {
        onPayListener = listener;
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView numTv;
        private TextView stateTv;
        private TextView moneyTv;
        private TextView cancelBtn;
        private TextView payBtn;
        private TextView backBtn;
        private TextView passportBtn;
        private LinearLayout payLL;
        private LinearLayout pay1LL;
        private RecyclerView rv;
        private MyPaymentOfficeAdapter mAdapter;
        private List<PaymentOfficeModel> mList = Lists.newArrayList();
        /**
         * The status code is used as an index into this array, so "0" reads the first label and
         * "1" the second.
         */
        private String[] states = new String[]{"未支付", "已支付"};

        public Holder(View itemView) {
            super(itemView);
            numTv = (TextView) itemView.findViewById(R.id.tv_num);
            stateTv = (TextView) itemView.findViewById(R.id.tv_state);
            moneyTv = (TextView) itemView.findViewById(R.id.tv_money);
            cancelBtn = (TextView) itemView.findViewById(R.id.btn_cancel);
            payBtn = (TextView) itemView.findViewById(R.id.btn_pay);
            backBtn = (TextView) itemView.findViewById(R.id.btn_back);
            passportBtn = (TextView) itemView.findViewById(R.id.btn_passport);
            payLL = (LinearLayout) itemView.findViewById(R.id.ll_pay);
            pay1LL = (LinearLayout) itemView.findViewById(R.id.ll_pay1);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            // The layout manager and inner adapter are built once per holder and reused on every
            // rebind, so a recycled row only swaps the data.
            rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
            mAdapter = new MyPaymentOfficeAdapter(mContext.get());
            rv.setAdapter(mAdapter);
        }

        public void bindData(int position) {
            MyPayOrderModel data = mDatas.get(position);
            // The invoice number is preferred; when it is empty the order number is shown, and the
            // next line switches the leading icon to match.
            numTv.setText(TextUtils.isEmpty(data.getInvoiceNo()) ? data.getRecOrdNo() : data.getInvoiceNo());
            numTv.setCompoundDrawablesWithIntrinsicBounds(TextUtils.isEmpty(data.getInvoiceNo()) ? R.drawable.ic_ddbh : R.drawable.ic_fph, 0, 0, 0);
            moneyTv.setText("¥" + data.getRecOrdPrc());
            // "4" is handled before parsing because it is outside the array. Any status other than
            // "0", "1" or "4" makes the parse or the array index throw.
            stateTv.setText(data.getRecOrdSts().equals("4") ? "已退费" : states[Integer.parseInt(data.getRecOrdSts())]);
            // The first button group shows only for status "0" and the second only for "1". A
            // refunded order shows neither.
            payLL.setVisibility(data.getRecOrdSts().equals("0") ? View.VISIBLE : View.GONE);
            pay1LL.setVisibility(data.getRecOrdSts().equals("1") ? View.VISIBLE : View.GONE);
            // The list belongs to the holder and is handed to the inner adapter by reference, so
            // it is cleared first. Otherwise a recycled row would keep the previous order's
            // offices.
            mList.clear();
            if (data.getOffDetails() != null)
                mList.addAll(data.getOffDetails());
            mAdapter.setDataSource(mList);
            mAdapter.notifyDataSetChanged();
            // The handler is replaced on each bind, so a tap on an inner recipe opens the detail
            // screen for that recipe number.
            mAdapter.setOnItemClick(recipeNo -> {
                PaymentDetailActivity_.intent(mContext.get())
                        .recipeNo(recipeNo)
                        .start();
            });
            cancelBtn.setOnClickListener(view -> {
                // The position and order are captured at bind time, so the listener gets the
                // values from the latest bind of this holder.
                onCancelListener.onItemClick(itemView, position, data);
            });
            payBtn.setOnClickListener(view -> {
                onPayListener.onItemClick(itemView, position, data);
            });
            backBtn.setOnClickListener(view -> {
                // Opens the barcode screen with the order amount, the invoice number and type "2".
                // The card button below uses type "1" instead.
                BarcodeActivity_.intent(mContext.get())
                        .money(data.getRecOrdPrc())
                        .code(data.getInvoiceNo())
                        .type("2")
                        .start();
            });
            // Reads the card number from the first recipe of the first office. An order without
            // offices does nothing, and the first office needs at least one recipe.
            passportBtn.setOnClickListener(view -> {
                if (data.getOffDetails() == null || data.getOffDetails().isEmpty())
                    return;
                BarcodeActivity_.intent(mContext.get())
                        .code(data.getOffDetails().get(0).getRecList().get(0).getHisCardNo())
                        .type("1")
                        .start();
            });
        }
    }
}
