/*
 * A request body pairing the client id with the refresh token, both fixed by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestRefreshTokenModel {
    private String clientId;
    private String refreshToken;

    public RequestRefreshTokenModel(String clientId, String refreshToken) {
        this.clientId = clientId;
        this.refreshToken = refreshToken;
    }
}
