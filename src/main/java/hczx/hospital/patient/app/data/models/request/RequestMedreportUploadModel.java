/*
 * Gathers the data for one report upload: four strings plus a list of MedreportUploadPhotoModel
 * entries. Only the default constructor exists, so an instance starts with every field null and is
 * filled through the setters. Nothing checks that required values were set before the object is
 * used.
 */
package hczx.hospital.patient.app.data.models.request;

import hczx.hospital.patient.app.data.models.MedreportUploadPhotoModel;

import java.util.List;

public class RequestMedreportUploadModel {
    private String medId;
    private String typeId;
    private String typeDetId;
    private String remark;
    private List<MedreportUploadPhotoModel> photos;

    public String getMedId() {
        return medId;
    }

    public void setMedId(String medId) {
        this.medId = medId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeDetId() {
        return typeDetId;
    }

    public void setTypeDetId(String typeDetId) {
        this.typeDetId = typeDetId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<MedreportUploadPhotoModel> getPhotos() {
        return photos;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up here.
     */
    public void setPhotos(List<MedreportUploadPhotoModel> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        // photos is printed without quotes, through the list's own toString, or as null when
        // unset.
        return "RequestMedreportUploadModel{" +
                "medId='" + medId + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeDetId='" + typeDetId + '\'' +
                ", remark='" + remark + '\'' +
                ", photos=" + photos +
                '}';
    }
}
