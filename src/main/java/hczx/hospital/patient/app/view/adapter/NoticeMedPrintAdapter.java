package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.NoticeMedPrintModel;

public class NoticeMedPrintAdapter extends
		BaseRecyclerViewAdapter<NoticeMedPrintAdapter.Holder, NoticeMedPrintModel> {

	private OnItemClickListener onItemClickListener;
	private OnItemClickListener mOnItemLongClickListener;

	public NoticeMedPrintAdapter(Context context) {
		super(context);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_notice_med_print, parent, false);
		Holder holder = new Holder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		holder.bindData(position);
	}

	public class Holder extends RecyclerView.ViewHolder {
		private TextView unreadTv;
		private TextView titleTv;
		private TextView contentTv;
		private TextView sendTimeTv;

		public Holder(View itemView) {
			super(itemView);
			unreadTv = (TextView) itemView.findViewById(R.id.tv_unread);
			titleTv = (TextView) itemView.findViewById(R.id.tv_title);
			contentTv = (TextView) itemView.findViewById(R.id.tv_content);
			sendTimeTv = (TextView) itemView.findViewById(R.id.tv_sendTime);
		}

		public void bindData(final int position) {
			final NoticeMedPrintModel data = mDatas.get(position);
			unreadTv.setVisibility(data.getReadFlag().equals("0") ? View.VISIBLE : View.INVISIBLE);
			titleTv.setText(data.getTitle());
			contentTv.setText(data.getContent());
			sendTimeTv.setText(data.getSendTime());
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(itemView, position, data);
				}
			});
			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					mOnItemLongClickListener.onItemClick(v, position, data);
					return true;
				}
			});
		}
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.onItemClickListener = mOnItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemClickListener onItemLongClickListener) {
		mOnItemLongClickListener = onItemLongClickListener;
	}
}
