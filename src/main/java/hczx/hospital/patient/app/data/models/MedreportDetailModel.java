/*
 * Holds one medical record's details: ids and names of its type and detail type, a memo, a name, a
 * flag and a list of photos, the same as MedreportModel but without medTime. It implements
 * Parcelable, so writeToParcel writes the fields in a fixed order and the protected Parcel
 * constructor, called by CREATOR, reads them back in that order.
 */
package hczx.hospital.patient.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedreportDetailModel implements Parcelable {
    private String medId;//病历ID
    private String typeId;
    private String typeName;
    private String typeDetId;
    private String typeDetName;
    private String medMemo;
    private String name;
    private String flag;
    private List<PhotoModel> photos;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeDetId() {
        return typeDetId;
    }

    public void setTypeDetId(String typeDetId) {
        this.typeDetId = typeDetId;
    }

    public String getTypeDetName() {
        return typeDetName;
    }

    public void setTypeDetName(String typeDetName) {
        this.typeDetName = typeDetName;
    }

    public String getMedMemo() {
        return medMemo;
    }

    public void setMedMemo(String medMemo) {
        this.medMemo = medMemo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    @Override
    public String toString() {
        // Prints every field, the photo list through the list's own toString.
        return "MedreportModel{" +
                "medId='" + medId + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", typeDetId='" + typeDetId + '\'' +
                ", typeDetName='" + typeDetName + '\'' +
                ", medMemo='" + medMemo + '\'' +
                ", name='" + name + '\'' +
                ", flag='" + flag + '\'' +
                ", photos=" + photos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medId);
        dest.writeString(this.typeId);
        dest.writeString(this.typeName);
        dest.writeString(this.typeDetId);
        dest.writeString(this.typeDetName);
        dest.writeString(this.medMemo);
        dest.writeString(this.name);
        dest.writeString(this.flag);
        // The photo elements go through Parcel.writeValue, which throws for types a Parcel cannot
        // write.
        dest.writeList(this.photos);
    }

    /**
     * Leaves all fields null, photos included.
     */
    public MedreportDetailModel() {
    }

    protected MedreportDetailModel(Parcel in) {
        this.medId = in.readString();
        this.typeId = in.readString();
        this.typeName = in.readString();
        this.typeDetId = in.readString();
        this.typeDetName = in.readString();
        this.medMemo = in.readString();
        this.name = in.readString();
        this.flag = in.readString();
        // The photo list is created before reading, so it is never null after unparcelling; a list
        // written as null comes back empty. PhotoModel's class loader resolves each element.
        this.photos = new ArrayList<PhotoModel>();
        in.readList(this.photos, PhotoModel.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<MedreportDetailModel> CREATOR = new Parcelable.Creator<MedreportDetailModel>() {
        @Override
        public MedreportDetailModel createFromParcel(Parcel source) {
            return new MedreportDetailModel(source);
        }

        @Override
        public MedreportDetailModel[] newArray(int size) {
            return new MedreportDetailModel[size];
        }
    };
}
