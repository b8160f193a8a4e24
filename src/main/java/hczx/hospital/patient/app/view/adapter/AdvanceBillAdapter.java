/*
 * Middle level of a three-level nested bill list. Each row shows a fee date and holds its own
 * RecyclerView, driven by AdvanceBillExecDeptAdapter, that lists that date's charge-off entries.
 * Each holder builds its inner adapter once. On every bind it refills a list the holder owns and
 * hands that list to the same adapter.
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
import hczx.hospital.patient.app.data.models.ChargeOffListModel;

import java.util.List;

public class AdvanceBillAdapter extends BaseRecyclerViewAdapter<AdvanceBillAdapter.Holder, ChargeListModel> {

	public AdvanceBillAdapter(Context context) {
		super(context);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		holder.bindData(position);
	}

	public class Holder extends RecyclerView.ViewHolder {

		private View viewOne;
		private TextView feeDateTv;
		private RecyclerView rv;

		private AdvanceBillExecDeptAdapter mAdapter;
		private List<ChargeOffListModel> mList = Lists.newArrayList();

		public Holder(View itemView) {
			super(itemView);

			viewOne = itemView.findViewById(R.id.viewOne);
			feeDateTv = (TextView) itemView.findViewById(R.id.tv_feeDate);
			rv = (RecyclerView) itemView.findViewById(R.id.rv);


			// The inner adapter and layout manager are created once per holder rather than per
			// bind, so recycling a row reuses them.
			mAdapter = new AdvanceBillExecDeptAdapter(mContext.get());
			rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
			rv.setAdapter(mAdapter);
		}

		public void bindData(int position) {
			ChargeListModel data = mDatas.get(position);

			// Row 0 hides the divider-like view with INVISIBLE rather than GONE, so it keeps its
			// space and every row has the same layout.
			if (0 == position) {
				viewOne.setVisibility(View.INVISIBLE);
			} else {
				viewOne.setVisibility(View.VISIBLE);
			}

			feeDateTv.setText(data.getFeeDate());

			// Clearing first matters because holders are recycled; otherwise a row would also show
			// the previous row's entries. A null charge-off list leaves the inner list empty.
			mList.clear();
			if (null != data.getChargeOffList()) {
				mList.addAll(data.getChargeOffList());
			}
			mAdapter.setDataSource(mList);
			mAdapter.notifyDataSetChanged();
		}

	}
}
