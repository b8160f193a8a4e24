/*
 * A request body for registration: mobile, code, password and the password repeated. Nothing here
 * checks that pw and rePw match.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestRegisterSaveModel {
    private String mobile;
    private String code;
    private String pw;
    private String rePw;

    public RequestRegisterSaveModel(String mobile, String code, String pw, String rePw) {
        this.mobile = mobile;
        this.code = code;
        this.pw = pw;
        this.rePw = rePw;
    }
}
