/*
 * Carries the single alarm id of a switch request. The constructor and the setter both store it
 * unchanged, and toString prints it for logging.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestCustomAlarmSwitchModel {
    private String almId;

    public String getAlmId() {
        return almId;
    }

    public void setAlmId(String almId) {
        this.almId = almId;
    }

    public RequestCustomAlarmSwitchModel(String almId) {
        this.almId = almId;
    }


    @Override
    public String toString() {
        return "RequestCustomAlarmSwitchModel{" +
                ",almId='" + almId + '\'' +
                '}';
    }
}
