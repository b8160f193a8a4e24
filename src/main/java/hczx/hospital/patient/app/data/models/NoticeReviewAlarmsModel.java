/*
 * Wraps a list of NoticeReviewAlarmModel alarms under alms; toString delegates to the list, so
 * each alarm prints through its own toString.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class NoticeReviewAlarmsModel {
    private List<NoticeReviewAlarmModel> alms;

    public List<NoticeReviewAlarmModel> getAlms() {
        return alms;
    }

    public void setAlms(List<NoticeReviewAlarmModel> alms) {
        this.alms = alms;
    }

    @Override
    public String toString() {
        return "NoticeReviewAlarmsModel{" +
                "alms=" + alms +
                '}';
    }
}
