/*
 * Top level of the nested bill list. Each row is one hospital stay, showing the inpatient number,
 * admission date, discharge date and an inner list of that stay's charges grouped by fee date.
 * Binding a row cascades: its AdvanceBillAdapter binds date rows, each date row binds department
 * rows, and each department row binds item rows.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.ChargeListModel;
import hczx.hospital.patient.app.data.models.InHosListModel;

import java.util.List;

public class AdvanceBillListAdapter extends BaseRecyclerViewAdapter<AdvanceBillListAdapter.Holder, InHosListModel> {

	public AdvanceBillListAdapter(Context context) {
		super(context);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_list, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, final int position) {
		holder.bindData(position);
	}

	private OnItemClickListener onItemClickListener;
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public class Holder extends RecyclerView.ViewHolder {

		private TextView inpatientNOTv;
		private TextView inDateTv;
		private TextView outDateTv;
		private RecyclerView rv;

		private AdvanceBillAdapter mAdapter;
		private List<ChargeListModel> mList = Lists.newArrayList();

		public Holder(View itemView) {
			super(itemView);

			inpatientNOTv = (TextView) itemView.findViewById(R.id.tv_inpatientNO);
			inDateTv = (TextView) itemView.findViewById(R.id.tv_inDate);
			outDateTv = (TextView) itemView.findViewById(R.id.tv_outDate);
			rv = (RecyclerView) itemView.findViewById(R.id.rv);


			// One inner adapter per holder, created here, serves every stay this recycled row
			// later shows.
			mAdapter = new AdvanceBillAdapter(mContext.get());
			rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
			rv.setAdapter(mAdapter);
		}

		public void bindData(int position) {
			InHosListModel data = mDatas.get(position);

			// The three values are shown as returned, with no formatting or null handling in this
			// adapter.
			inpatientNOTv.setText(data.getInpatientNo());

			inDateTv.setText(data.getInDate());

			outDateTv.setText(data.getOutDate());

			// The holder's own list is cleared before refilling, so a recycled row never keeps the
			// previous stay's charges. A null charge list leaves it empty, and the inner adapter
			// is then told to redraw.
			mList.clear();
			if (null != data.getChargeList()) {
				mList.addAll(data.getChargeList());
			}
			mAdapter.setDataSource(mList);
			mAdapter.notifyDataSetChanged();
		}
	}
}
