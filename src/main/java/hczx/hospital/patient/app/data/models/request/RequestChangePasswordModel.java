/*
 * A request body with the old, new and confirmation passwords plus the user name. Nothing here
 * compares the new password with the confirmation; they are passed on as given.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestChangePasswordModel {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String userName;

    public RequestChangePasswordModel(String oldPassword, String newPassword, String confirmPassword, String userName) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.userName = userName;
    }
}
