/*
 * Holds an id and an amount that are set once by the constructor; the class declares no accessors
 * for them.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestAlipayPrintModel {
    private String medId;
    private String money;

    public RequestAlipayPrintModel(String medId, String money) {
        this.medId = medId;
        this.money = money;
    }
}
