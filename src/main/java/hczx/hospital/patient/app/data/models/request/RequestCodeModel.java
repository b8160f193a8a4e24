/*
 * A request body pairing a mobile number with a code, both set once in the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestCodeModel {
    private String mobile;
    private String code;

    public RequestCodeModel(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
