/*
 * A request body naming one cardNo, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestDefaulCardNoModel {
    private String cardNo;

    public RequestDefaulCardNoModel(String cardNo) {
        this.cardNo = cardNo;
    }
}
