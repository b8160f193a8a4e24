/*
 * Pairs a photo string with its photoData string. The constructor sets both, and the accessors
 * read or replace them unchanged.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestPhotoModel {
    private String photo;
    private String photoData;

    public RequestPhotoModel(String photo, String photoData) {
        this.photo = photo;
        this.photoData = photoData;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoData() {
        return photoData;
    }

    public void setPhotoData(String photoData) {
        this.photoData = photoData;
    }

    @Override
    public String toString() {
        // photoData is printed in full, so a large value makes the log line equally large.
        return "RequestPhotoModel{" +
                "photo='" + photo + '\'' +
                ", photoData='" + photoData + '\'' +
                '}';
    }
}
