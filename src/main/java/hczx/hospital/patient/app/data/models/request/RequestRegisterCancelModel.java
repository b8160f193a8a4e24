/*
 * Request body holding one identifier for cancelling a registration; the value lives in the field
 * payId, while getRegId, setRegId and toString expose it under the name regId.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestRegisterCancelModel {
    private String payId;

    public RequestRegisterCancelModel(String regId) {
        payId = regId;
    }

    public String getRegId() {
        return payId;
    }

    public void setRegId(String regId) {
        this.payId = regId;
    }

    @Override
    public String toString() {
        return "RequestRegisterCancelModel{" +
                "regId='" + payId + '\'' +
                '}';
    }
}
