/*
 * A request body with one photoData string, set only by the constructor and never read back.
 */
package hczx.hospital.patient.app.data.models.request;

/**
 * 身份证识别: the base64 picture of the ID card.
 */
public class RequestResolvingIdInfoModel {
    private String photoData;

    public RequestResolvingIdInfoModel(String photoData) {
        this.photoData = photoData;
    }
}
