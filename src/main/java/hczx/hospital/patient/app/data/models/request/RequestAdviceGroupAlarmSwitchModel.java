/*
 * A request body whose single grpId is fixed at construction, with no getter or setter.
 */
package hczx.hospital.patient.app.data.models.request;

/**
 * Turns the reminders of one medicine group on or off.
 */
public class RequestAdviceGroupAlarmSwitchModel {
    private String grpId;

    public RequestAdviceGroupAlarmSwitchModel(String grpId) {
        this.grpId = grpId;
    }
}
