/*
 * View contract that exposes its Context and receives its presenter, typed by T.
 */
package hczx.hospital.patient.app.base;

import android.content.Context;

/**
 * ------------------------------------------
 * Description: View基类
 * ------------------------------------------
 */
public interface BaseView<T> extends BaseContract.View {

    Context getContext();

    void setPresenter(T t);
}
