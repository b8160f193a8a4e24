/*
 * Wraps a single MedAlarmModel under the field name group, with only a getter and a setter.
 */
package hczx.hospital.patient.app.data.models;

public class MedAlarmMapModel {
    private MedAlarmModel group;

    public MedAlarmModel getGroup() {
        return group;
    }

    public void setGroup(MedAlarmModel group) {
        this.group = group;
    }
}
