/*
 * Base RecyclerView adapter that keeps its items in a copy-on-write list and reports their count
 * as the item count; subclasses create and bind holders and can inflate rows through getItemView.
 * Replacing or appending data never calls notify on the adapter, so the code that changes the data
 * has to trigger the refresh itself.
 */
package hczx.hospital.patient.app.base.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    /**
     * Reads during binding see a stable snapshot; setDataSource swaps in a new list instead of
     * editing this one.
     */
    protected CopyOnWriteArrayList<T> mDatas = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so the adapter does not keep the context alive; get() can therefore return null.
     */
    protected WeakReference<Context> mContext;

    protected BaseRecyclerViewAdapter(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    public BaseRecyclerViewAdapter(Context context, CopyOnWriteArrayList<T> datas) {
        this.mContext = new WeakReference<>(context);
        // Copies the given list; a null list throws NullPointerException here.
        mDatas = new CopyOnWriteArrayList<>(Preconditions.checkNotNull(datas));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDataSource(List<T> datas) {
        try {
            mDatas = new CopyOnWriteArrayList<>(Preconditions.checkNotNull(datas));
        } catch (NullPointerException e) {
            mDatas = new CopyOnWriteArrayList<>();
        }
    }

    public void addDataSource(List<T> datas) {
        // Unlike setDataSource, a null list is not caught here and the NullPointerException
        // reaches the caller.
        mDatas.addAll(Preconditions.checkNotNull(datas));
    }

    @Override
    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * 获取ItemView
     *
     * @param id       布局id
     * @param viewType 父容器
     * @return ItemView
     */
    public View getItemView(int id, ViewGroup viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(mContext.get()).inflate(id, viewType, false);
        return view;
    }

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position, Object object);
    }
}
