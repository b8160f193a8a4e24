/*
 * Holds a doctor id, a total and a client IP for a payment request. The constructor sets all
 * three, and the accessors read or replace each one unchanged. No value is parsed or checked.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestConsWxPayModel {
    private String doctorId;
    private String total;
    private String clientIp;

    /**
     * Arguments come in doctorId, total, clientIp order. The body assigns them in a different
     * order, which has no effect because each step is a plain field store.
     */
    public RequestConsWxPayModel(String doctorId, String total, String clientIp) {
        this.doctorId = doctorId;
        this.clientIp = clientIp;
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

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    @Override
    public String toString() {
        return "RequestConsWxPayModel{" +
                "doctorId='" + doctorId + '\'' +
                ", total='" + total + '\'' +
                ", clientIp='" + clientIp + '\'' +
                '}';
    }
}
