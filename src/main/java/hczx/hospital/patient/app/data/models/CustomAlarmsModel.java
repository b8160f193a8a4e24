/*
 * Wraps the alarms array of custom reminders.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class CustomAlarmsModel {
    /**
     * Package-private, so classes in this package can also read or replace the list directly
     * without the accessors.
     */
    List<CustomAlarmModel> alarms;

    public List<CustomAlarmModel> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<CustomAlarmModel> alarms) {
        this.alarms = alarms;
    }

    @Override
    public String toString() {
        return "CustomAlarmsModel{" +
                "alarms=" + alarms +
                '}';
    }
}
