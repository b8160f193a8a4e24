/*
 * Shows a list of strings as rows built from the news item layout. onBindViewHolder builds a click
 * callback that forwards the row's position and string to the listener, passing null as the view,
 * but only when a listener has been set. Each row is handed that callback, the context and its
 * string through NewsHolder.bindData.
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

public class NewsAdapter extends BaseRecyclerViewAdapter<NewsAdapter.NewsHolder, String> {
    private OnItemClickListener mOnItemClickListener;

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, inflate returns the layout's own root view and gives it no layout
        // params from the parent, so attachToRoot has no effect here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_infor, null, true);
        return new NewsHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        String doctorModel = mDatas.get(position);
        // The callback captures this bind's position and string, so a recycled holder reports its
        // latest values.
        holder.bindData(mContext.get(), doctorModel, view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, doctorModel);
            }
        });
    }


    public static class NewsHolder extends RecyclerView.ViewHolder {
        private TextView mTime;
        private View itemView;

        public NewsHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            mTime = (TextView) itemView.findViewById(R.id.news_time);
        }

        public void bindData(Context con, String doctorModel, View.OnClickListener onClickListener) {
            // Asks the row view to redraw; none of the three arguments is used here.
            itemView.invalidate();
        }
    }
}
