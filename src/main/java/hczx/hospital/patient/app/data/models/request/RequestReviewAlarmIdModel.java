/*
 * Wraps a single alarm id, almId, set only by the constructor and visible only through toString,
 * since the class has no accessors.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestReviewAlarmIdModel {
    private String almId;

    public RequestReviewAlarmIdModel(String almId) {
        this.almId = almId;
    }

    @Override
    public String toString() {
        return "RequestReviewAlarmIdModel{" +
                "almId='" + almId + '\'' +
                '}';
    }
}
