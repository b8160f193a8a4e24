/*
 * The two constructors build the two forms. The three-argument one leaves photoId null, and the
 * one-argument one leaves photo, photoData and photoPath null. Which fields are null therefore
 * tells the forms apart.
 */
package hczx.hospital.patient.app.data.models;

/**
 * A photo sent with a medical record: either a new picture (file name, base64 data and
 * local path) or an already uploaded one, by its photoId.
 */
public class MedreportUploadPhotoModel {
    private String photoId;
    private String photo;
    private String photoData;
    private String photoPath;

    public MedreportUploadPhotoModel(String photo, String photoData, String photoPath) {
        this.photo = photo;
        this.photoData = photoData;
        this.photoPath = photoPath;
    }

    public MedreportUploadPhotoModel(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoId() {
        return photoId;
    }

    /**
     * The setters can fill fields of both forms on one object; nothing here keeps the forms apart.
     */
    public void setPhotoId(String photoId) {
        this.photoId = photoId;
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

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
