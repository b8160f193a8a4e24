/*
 * A request body naming one grpId, set at construction and exposed by no accessor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestAlmAdvDeleteModel {
    private String grpId;

    public RequestAlmAdvDeleteModel(String grpId) {
        this.grpId = grpId;
    }
}
