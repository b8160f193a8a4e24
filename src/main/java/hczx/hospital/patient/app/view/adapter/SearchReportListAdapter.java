/*
 * Lists reports (ReportModel) as rows that show the report name and date. Tapping a row opens
 * WebForRegisterActivity with that report's url and name as its title. onBindViewHolder passes
 * each record to Holder.bindData, which writes the two texts and sets the row's click handler. The
 * launch uses the context held by the base adapter.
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
 * 检查
 *
 */
public class SearchReportListAdapter extends BaseRecyclerViewAdapter<SearchReportListAdapter.Holder, ReportModel> {


    public SearchReportListAdapter(Context context) {

        super(context);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent ViewGroup.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_item, null, true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReportModel reportModel = mDatas.get(position);
        // The lambda built here would call the optional item listener with a null view, the
        // position and the record.
        holder.bindData(reportModel, v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, position, reportModel);
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {

        public View itemView;
        private TextView reportTv;
        public TextView timeTv;
        /**
         * Filled from the bound record on each tap, just before the activity is started.
         */
        private String reportName,reportUrl;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            reportTv = (TextView) itemView.findViewById(R.id.tv_report);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time_report);
        }

        /**
         * Sets both texts only when the views were found in the layout. It then sets the row's
         * click handler.
         */
        public void bindData(ReportModel data, View.OnClickListener onClickListener) {
            if (timeTv != null) {
                reportTv.setText(data.getReportName());
            }
            if (timeTv != null) {
                timeTv.setText(data.getReportDate());
            }
            // This handler replaces any earlier listener on itemView. A tap therefore launches the
            // report page using the data bound last.
            itemView.setOnClickListener(v -> {
                reportName = data.getReportName();
                reportUrl = data.getReportUrl();
                mContext.get().startActivity(WebForRegisterActivity.createIntent(mContext.get(), reportUrl, reportName));
            });
        }

    }
}
