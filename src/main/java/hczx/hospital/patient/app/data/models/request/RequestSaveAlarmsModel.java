/*
 * Serializable wrapper around a list of RequestSaveAlarmModel entries, so several alarms travel in
 * one request.
 */
package hczx.hospital.patient.app.data.models.request;

import java.io.Serializable;
import java.util.List;

public class RequestSaveAlarmsModel implements Serializable {
    /**
     * Stored as the same list object that was passed in; serializing this wrapper also needs that
     * List implementation to be serializable.
     */
    private List<RequestSaveAlarmModel>list;

    public RequestSaveAlarmsModel(List<RequestSaveAlarmModel> list) {
        this.list = list;
    }

    public List<RequestSaveAlarmModel> getList() {
        return list;
    }

    public void setList(List<RequestSaveAlarmModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RequestSaveAlarmsModel{" +
                "list=" + list +
                '}';
    }
}
