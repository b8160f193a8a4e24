/*
 * Presenter contract with paired start/stop calls for its work and for receiving data events.
 */
package hczx.hospital.patient.app.base;

/**
 * ------------------------------------------
 * Description: P基类
 * ------------------------------------------
 */
public interface BasePresenter {

    void start();

    void stop();

    void startReceiveDataEvent();

    void stopReceiveDataEvent();
}
