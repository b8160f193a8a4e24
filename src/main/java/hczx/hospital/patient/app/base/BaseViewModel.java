/*
 * View-model contract with one method, onBind, for binding.
 */
package hczx.hospital.patient.app.base;

public interface BaseViewModel {

    void onBind();
}
