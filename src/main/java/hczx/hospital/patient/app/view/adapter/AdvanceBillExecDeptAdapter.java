/*
 * Second level of the nested bill list. Each row names an executing department and holds an inner
 * RecyclerView, driven by AdvanceBillExecDeptPayInfoAdapter, of that department's pay-info items.
 * As in the other levels, each holder keeps one inner adapter and one list, and refills that list
 * on every bind.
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
import hczx.hospital.patient.app.data.models.ChargeOffListModel;
import hczx.hospital.patient.app.data.models.PayInfoModel;

import java.util.List;

public class AdvanceBillExecDeptAdapter extends BaseRecyclerViewAdapter<AdvanceBillExecDeptAdapter.Holder, ChargeOffListModel> {

	public AdvanceBillExecDeptAdapter(Context context) {
		super(context);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_execdept, parent, false);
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

		private TextView execDeptTv;
		private RecyclerView rv;

		private AdvanceBillExecDeptPayInfoAdapter mAdapter;
		private List<PayInfoModel> mList = Lists.newArrayList();

		public Holder(View itemView) {
			super(itemView);

			execDeptTv = (TextView) itemView.findViewById(R.id.tv_execDept);
			rv = (RecyclerView) itemView.findViewById(R.id.rv);


			// The inner adapter is built in the constructor, so its cost is paid once per holder
			// and not on each scroll-triggered bind.
			mAdapter = new AdvanceBillExecDeptPayInfoAdapter(mContext.get());
			rv.setLayoutManager(new LinearLayoutManager(mContext.get()));
			rv.setAdapter(mAdapter);
		}

		public void bindData(int position) {
			// position indexes mDatas, the list supplied to this adapter by the outer holder's
			// setDataSource.
			ChargeOffListModel data = mDatas.get(position);

			execDeptTv.setText(data.getExecDept());

			// The reused list is emptied before refilling, so a recycled row drops the items of
			// the department it showed before. A null pay-info list gives an empty inner list.
			mList.clear();
			if (null != data.getPayInfo()) {
				mList.addAll(data.getPayInfo());
			}
			mAdapter.setDataSource(mList);
			mAdapter.notifyDataSetChanged();
		}
	}
}
