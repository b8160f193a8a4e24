/*
 * A request body pairing a login name with an access token, both fixed by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestCertModel {
    private String loginName;
    private String accessToken;

    public RequestCertModel(String loginName, String accessToken) {
        this.loginName = loginName;
        this.accessToken = accessToken;
    }
}
