/*
 * Minimal view–presenter contract: a view reports whether it has been destroyed, and a presenter
 * exposes start and stop hooks.
 */
package hczx.hospital.patient.app.base;

/**
 *
 * 基本视图和表示的合同
 */
public interface BaseContract {

    /**
     * 基本视图操作
     */
    interface View {

        /**
         * 判断界面是否被销毁
         * @return
         */
        boolean isDestroyed();

    }

    /**
     * 基本视图演示器操作
     */
    interface Presenter {

        void start();

        void stop();

    }
}
