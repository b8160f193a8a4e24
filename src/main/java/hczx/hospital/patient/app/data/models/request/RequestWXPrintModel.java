/*
 * Holds medId, an amount kept as a string and the client IP, all set only in the constructor; the
 * class has no accessors.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestWXPrintModel {

    private String medId;
    private String money;
    private String clientIp;

    public RequestWXPrintModel(String medId, String money, String clientIp) {
        this.medId = medId;
        this.money = money;
        this.clientIp = clientIp;
    }
}
