/*
 * A request body naming one queueId, set only through the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestQueueRemoveModel {
    private String queueId;

    public RequestQueueRemoveModel(String queueId) {
        this.queueId = queueId;
    }
}
