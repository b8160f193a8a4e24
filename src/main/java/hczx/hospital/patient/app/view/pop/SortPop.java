/*
 * Shows a full-width drop-down list of PopSortModel rows in a RecyclerView and reports which row
 * was tapped. The constructor builds the popup once. Callers then fill it with setData, register
 * an OnTextSelectListener and show it. Tapping a row passes its adapter position to the listener,
 * then dismisses the popup.
 */
package hczx.hospital.patient.app.view.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.common.collect.Lists;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.PopSortModel;
import hczx.hospital.patient.app.view.adapter.PopSortAdapter;

import java.util.List;

public class SortPop extends PopupWindow {

    private PopSortAdapter mAdapter;
    private LayoutInflater mInflater;
    private Context context;
    private List<PopSortModel> mList = Lists.newArrayList();
    private RecyclerView rv;
    private int position;
    private OnTextSelectListener onTextSelectListener;

    public SortPop(Context context) {
        this.context = context;

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.pop_sort,
                null);
        rv = (RecyclerView) view
                .findViewById(R.id.rv);
        mAdapter = new PopSortAdapter(context);
        // The selection is reported before dismiss(), so the listener runs while the popup is
        // still showing. A listener must be set before any row can be tapped.
        mAdapter.setOnItemClickListener((itemView, position, data) -> {
            onTextSelectListener.onTextSelect(position);
            dismiss();
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(mAdapter);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);

        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);

        // Returning true for ACTION_OUTSIDE consumes touches outside the popup. Every other event
        // returns false and is handled normally, including row taps.
        setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
            return false;
        });
    }

    /**
     * This replaces the rows instead of appending. Because the list is cleared first, empty input
     * leaves an empty list, and the adapter is refreshed in full.
     */
    public void setData(List<PopSortModel> data) {
        mList.clear();
        mList.addAll(data);
        mAdapter.setDataSource(mList);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnTextSelectListener(OnTextSelectListener onTextSelectListener) {
        this.onTextSelectListener = onTextSelectListener;
    }

    public interface OnTextSelectListener {
        void onTextSelect(int position);
    }
}
