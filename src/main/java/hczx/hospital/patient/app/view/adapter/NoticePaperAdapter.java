package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.recyclerview.BaseRecyclerViewAdapter;
import hczx.hospital.patient.app.data.models.NoticePaperModel;

public class NoticePaperAdapter extends
		BaseRecyclerViewAdapter<NoticePaperAdapter.Holder, NoticePaperModel> {

	private OnItemClickListener mOnItemClickListener;
	private OnItemClickListener mOnItemLongClickListener;

	public NoticePaperAdapter(Context context) {
		super(context);
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_message_notice, null, true);
		Holder holder = new Holder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(Holder holder, final int position) {
		final NoticePaperModel data = mDatas.get(position);
		holder.bindData(position, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemClick(null, position, data);
			}
		});
	}

	public class Holder extends RecyclerView.ViewHolder {
		View itemView;
		ImageView iconIv;
		ImageView noticeIv;
		TextView contentTv;
		TextView tipsTv;
		TextView dateTv;

		public Holder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			iconIv = (ImageView) itemView.findViewById(R.id.iv_icon);
			noticeIv = (ImageView) itemView.findViewById(R.id.img_notice);
			contentTv = (TextView) itemView.findViewById(R.id.tv_content);
			tipsTv = (TextView) itemView.findViewById(R.id.tv_tips);
			dateTv = (TextView) itemView.findViewById(R.id.tv_date);
		}

		public void bindData(final int position, View.OnClickListener onClickListener) {
			final NoticePaperModel data = mDatas.get(position);
			contentTv.setText(data.getPaperName());
			tipsTv.setText(data.getDocName());
			dateTv.setText(data.getSendTime());
			iconIv.setImageResource(R.drawable.ic_wj_notice);
			if (data.getRead().equals("0")) {
				noticeIv.setVisibility(View.VISIBLE);
			} else if (data.getRead().equals("1")) {
				noticeIv.setVisibility(View.INVISIBLE);
			}
			itemView.setOnClickListener(onClickListener);
			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					mOnItemLongClickListener.onItemClick(v, position, data);
					return true;
				}
			});
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemClickListener onItemLongClickListener) {
		mOnItemLongClickListener = onItemLongClickListener;
	}
}
