/*
 * Carries one status code as text, which callers compare as a string; it is null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 代付状态: "0" paid, "1" not yet, "2" failed.
 */
public class PayStatusModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
