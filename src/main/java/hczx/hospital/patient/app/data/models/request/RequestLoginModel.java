/*
 * A request body for login with client id, login id, password and jgRegId. All four are set by the
 * constructor, and no getter exposes them.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestLoginModel {
    private String clientId;
    private String loginId;
    private String password;
    private String jgRegId;

    public RequestLoginModel(String clientId, String loginId, String password, String jgRegId) {
        this.clientId = clientId;
        this.loginId = loginId;
        this.password = password;
        this.jgRegId = jgRegId;
    }
}
