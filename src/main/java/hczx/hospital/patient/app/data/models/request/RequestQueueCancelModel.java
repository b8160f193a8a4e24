/*
 * A request body naming one queueId, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestQueueCancelModel {
    private String queueId;

    public RequestQueueCancelModel(String queueId) {
        this.queueId = queueId;
    }
}
