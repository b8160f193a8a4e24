/*
 * Innermost level of the nested bill list. Each row shows one pay-info item's name, price,
 * quantity and price unit. The four text views are found once in the holder constructor and only
 * filled with text on each bind.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.PayInfoModel;

public class AdvanceBillExecDeptPayInfoAdapter extends BaseRecyclerViewAdapter<AdvanceBillExecDeptPayInfoAdapter.Holder, PayInfoModel> {

	public AdvanceBillExecDeptPayInfoAdapter(Context context) {
		super(context);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_execdept_payinfo, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, final int position) {
		holder.bindData(position);
	}

	public class Holder extends RecyclerView.ViewHolder {

		private TextView itemNameTv;
		private TextView priceTv;
		private TextView qtyTv;
		private TextView priceUnitTv;

		public Holder(View itemView) {
			super(itemView);

			// The views are looked up once per holder, so binding a recycled row does no view
			// searches.
			itemNameTv = (TextView) itemView.findViewById(R.id.tv_itemName);
			priceTv = (TextView) itemView.findViewById(R.id.tv_price);
			qtyTv = (TextView) itemView.findViewById(R.id.tv_qty);
			priceUnitTv = (TextView) itemView.findViewById(R.id.tv_priceUnit);
		}

		public void bindData(int position) {
			// Each getter's result is passed straight to its text view, with no formatting, so the
			// values show exactly as the model returns them.
			PayInfoModel data = mDatas.get(position);

			itemNameTv.setText(data.getItemName());

			priceTv.setText(data.getPrice());

			qtyTv.setText(data.getQty());

			priceUnitTv.setText(data.getPriceUnit());
		}

	}
}
