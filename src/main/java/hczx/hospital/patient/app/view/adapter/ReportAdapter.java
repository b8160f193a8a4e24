/*
 * Lists reports in a RecyclerView, one row per ReportModel in the base adapter's mDatas, showing
 * the report name and its date. Binding builds a click callback from the optional item listener
 * and passes it to the holder. The holder sets its own click handler on the row, which reads the
 * report's name and URL when tapped and starts WebForRegisterActivity through the base adapter's
 * context.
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
import hczx.hospital.patient.app.data.models.ReportModel;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

/**
 * The type parameters tie this adapter to Holder rows and to ReportModel items held in the base
 * class's mDatas.
 */
public class ReportAdapter extends BaseRecyclerViewAdapter<ReportAdapter.Holder, ReportModel> {

    private BaseRecyclerViewAdapter.OnItemClickListener mOnItemClickListener;

    public ReportAdapter(Context context) {
        super(context);
    }


    public void setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_item, null, true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item is fetched at bind time, so the callback built below carries the model and
        // position as they were when this row was bound.
        ReportModel reportModel = mDatas.get(position);
        holder.bindData(reportModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, reportModel);
            }
        });
    }


    public class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView reportTv; //报告名称
        public TextView timeTv; //时间
        private String reportName; //报告名称
        private String reportUrl;  //报告地址

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            reportTv = (TextView) itemView.findViewById(R.id.tv_report);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time_report);
        }

        /**
         * Texts are set on every bind, so a recycled holder always shows the current report rather
         * than the previous one.
         */
        public void bindData(ReportModel data, View.OnClickListener onClickListener) {
            if (timeTv != null) {
                reportTv.setText(data.getReportName());
            }
            if (timeTv != null) {
                timeTv.setText(data.getReportDate());
            }
            // Name and URL are read from the bound model only at tap time, and each bind replaces
            // the previous handler, so a tap opens the report most recently bound to this row.
            itemView.setOnClickListener(v -> {
                reportName = data.getReportName();
                reportUrl = data.getReportUrl();
                mContext.get().startActivity(WebForRegisterActivity.createIntent(mContext.get(), reportUrl, reportName));
            });
        }
    }
}
