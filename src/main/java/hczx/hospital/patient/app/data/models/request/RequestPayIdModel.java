package hczx.hospital.patient.app.data.models.request;

/**
 * A single payId, fixed at construction because there are no accessors.
 */
public class RequestPayIdModel {
    private String payId;

    public RequestPayIdModel(String payId) {
        this.payId = payId;
    }
}
