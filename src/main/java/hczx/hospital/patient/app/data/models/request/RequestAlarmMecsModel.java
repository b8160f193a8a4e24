/*
 * Pairs an id with a selection value for one entry of an alarm save request.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestAlarmMecsModel {
    private String mecId;
    private String selected;

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getMecId() {
        return mecId;
    }

    /**
     * The parameter is named medId, but its value goes into mecId; the constructor below does the
     * same and takes the id first, then selected.
     */
    public void setMecId(String medId) {
        this.mecId = medId;
    }

    public RequestAlarmMecsModel(String medId, String selected) {
        this.mecId = medId;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "RequestAlarmMecsModel{" +
                "mecId='" + mecId + '\'' +
                "selected='" + selected + '\'' +
                '}';
    }
}
