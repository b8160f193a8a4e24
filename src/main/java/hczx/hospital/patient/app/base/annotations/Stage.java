/*
 * Holds only the Type enum; the private constructor keeps the class from being instantiated.
 */
package hczx.hospital.patient.app.base.annotations;

/**
 * Description:
 * 通知处理方法运行的线程
 *
 * Used by {@link Succeed} and {@link Failed} to say on which thread the annotated method runs.
 */
public final class Stage {

    private Stage() {
    }

    public enum Type {
        /**
         * 主线程: posted to the main (UI) thread.
         */
        UI,
        /**
         * 后台线程: run on a background thread.
         */
        BG
    }
}
