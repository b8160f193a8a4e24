/*
 * Backed by a list of label strings and the evaluation presenter. The host calls setSeclection and
 * then notifyDataSetChanged, and getView redraws each cell, comparing its position with mSelection
 * to choose colours. Backgrounds are built in code on every bind, so no drawable is shared between
 * cells.
 */
package hczx.hospital.patient.app.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.view.evaluation.EvaluationContract;

import java.util.List;

/**
 * Grid of attitude labels for a doctor evaluation. One label at most is highlighted; choosing it
 * with setSeclection also hands its code to the presenter as the attitude to submit: "1" for the
 * first label to "5" for the fifth, the codes MyEvalationAdapter shows as these labels.
 */
public class EvaAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private EvaluationContract.Presenter mPresenter;
    private LayoutInflater mInflater;
    /**
     * The highlighted position, -1 until a label is chosen.
     */
    private int mSelection = -1;

    public EvaAdapter(Context context, List<String> list, EvaluationContract.Presenter presenter) {
        mContext = context;
        mList = list;
        mPresenter = presenter;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Highlights the label at position (after notifyDataSetChanged) and makes it the attitude.
     */
    public void setSeclection(int position) {
        // Only stores the position; nothing is redrawn until the host notifies the adapter.
        mSelection = position;
        // Position is zero-based and the code one-based: position 2 sends "3". The position is not
        // checked against the list size.
        mPresenter.setEvaAttitude(String.valueOf(position + 1));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view keeps its holder in the tag, so the TextView is looked up only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_eva_attitude, parent, false);
            holder = new ViewHolder();
            holder.attitudeTv = (TextView) convertView.findViewById(R.id.tv_eva_attitude);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.attitudeTv.setText(mList.get(position));
        // The chosen label is filled blue with white text, the others are outlined in gray.
        boolean selected = position == mSelection;
        // Both colours are resolved again on every bind.
        int blue = ContextCompat.getColor(mContext, R.color.blue01);
        int gray = ContextCompat.getColor(mContext, R.color.gray04);
        GradientDrawable background = new GradientDrawable();
        // A 4dp corner in pixels: at density 3.0 the radius is 12px.
        background.setCornerRadius(mContext.getResources().getDisplayMetrics().density * 4);
        background.setColor(selected ? blue : 0xffffffff);
        // The stroke is 1dp rounded to whole pixels and never under 1: density 0.75 gives 1px, 2.5
        // gives 3px.
        background.setStroke(Math.max(1, Math.round(mContext.getResources().getDisplayMetrics().density)),
                selected ? blue : gray);
        holder.attitudeTv.setBackground(background);
        // White text on the blue fill, black02 text on the white fill.
        holder.attitudeTv.setTextColor(selected ? 0xffffffff : ContextCompat.getColor(mContext, R.color.black02));
        return convertView;
    }

    /**
     * Caches the label view so it is found once per inflated cell.
     */
    class ViewHolder {
        TextView attitudeTv;
    }
}
