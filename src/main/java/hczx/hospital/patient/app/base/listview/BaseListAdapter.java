/*
 * Adapts a List to an Android BaseAdapter and leaves row creation to the list view. The list view
 * gets the item, its position and the view to recycle, so all row layout lives in
 * generateListItem.
 */
package hczx.hospital.patient.app.base.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Description:
 * 列表适配器: shows the items of the given list, each row made by the list view's
 * generateListItem. The list is read as it is at each call, so the owner changes it in place and
 * then calls notifyDataSetChanged.
 */
public class BaseListAdapter<E> extends BaseAdapter {

    private final BaseListView<?, E> mListView;
    private final List<E> mDataSource;

    public BaseListAdapter(BaseListView<?, E> listView, List<E> dataSource) {
        this.mListView = listView;
        this.mDataSource = dataSource;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public E getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a slot rather than an item and shifts when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is passed through so that generateListItem can reuse a recycled row instead
        // of building a new one.
        return mListView.generateListItem(getItem(position), position, convertView, parent);
    }
}
