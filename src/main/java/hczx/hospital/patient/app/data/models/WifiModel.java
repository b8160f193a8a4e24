/*
 * Holds a single password string behind one getter and setter.
 */
package hczx.hospital.patient.app.data.models;

public class WifiModel {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
