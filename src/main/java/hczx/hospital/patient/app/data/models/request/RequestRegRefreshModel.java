/*
 * A request body holding one cardNo, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestRegRefreshModel {
    private String cardNo;

    public RequestRegRefreshModel(String cardNo) {
        this.cardNo = cardNo;
    }
}
