/*
 * Holds a doctor id and a total for a payment request. The constructor sets both, and the
 * accessors read or replace them unchanged.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestConsAliPayModel {
    private String doctorId;
    /**
     * total is kept as text, so its number format is whatever the caller passes in.
     */
    private String total;

    public RequestConsAliPayModel(String doctorId, String total) {
        this.doctorId = doctorId;
        this.total = total;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "RequestConsAliPayModel{" +
                "doctorId='" + doctorId + '\'' +
                ", total='" + total + '\'' +
                '}';
    }
}
