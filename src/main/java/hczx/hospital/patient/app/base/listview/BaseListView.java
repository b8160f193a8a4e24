package hczx.hospital.patient.app.base.listview;

import android.view.View;
import android.view.ViewGroup;

import hczx.hospital.patient.app.base.BaseView;

/**
 * Description:
 * 抽象列表视图
 *
 */
public interface BaseListView<T , E> extends BaseView<T> {

    /**
     * 获取列表项的视图
     * @param item 列表数据项
     * @param position 列表项目位置
     * @param convertView 复用
     * @param parent 父布局
     * @return 返回列表项视图
     */
    View generateListItem(E item, int position, View convertView, ViewGroup parent);
}
