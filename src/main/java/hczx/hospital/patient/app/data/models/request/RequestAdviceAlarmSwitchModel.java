/*
 * A request body with one advId that is set only by the constructor and has no getter.
 */
package hczx.hospital.patient.app.data.models.request;

/**
 * Turns the reminders of one doctor's advice on or off.
 */
public class RequestAdviceAlarmSwitchModel {
    private String advId;

    public RequestAdviceAlarmSwitchModel(String advId) {
        this.advId = advId;
    }
}
