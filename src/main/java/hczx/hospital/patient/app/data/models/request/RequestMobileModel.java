/*
 * A request body with one mobile number, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestMobileModel {
    private String mobile;

    public RequestMobileModel(String mobile) {
        this.mobile = mobile;
    }
}
