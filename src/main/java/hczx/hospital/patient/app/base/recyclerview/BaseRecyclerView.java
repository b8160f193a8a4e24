/*
 * Extends BaseView with a data-changed notice and a no-more-data flag for lists.
 */
package hczx.hospital.patient.app.base.recyclerview;

import hczx.hospital.patient.app.base.BaseView;

public interface BaseRecyclerView<T> extends BaseView<T> {

    void notifyDataSourceChanged();

    void setNoMore(boolean isNoMore);
}
