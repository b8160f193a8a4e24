/*
 * Holds photoId, photo, photoUrl and photoPath, and writes them into an Android Parcel and reads
 * them back in the same order. The public no-arg constructor builds an empty model, and the
 * protected Parcel constructor, reached through CREATOR, rebuilds one.
 */
package hczx.hospital.patient.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 照片. An uploaded photo has photoId and photoUrl; a picture just taken on the phone has only
 * its local photoPath and its file name in photo. Parcelable because the medical record models
 * carry their photos in a Parcel.
 */
public class PhotoModel implements Parcelable {
    private String photoId;
    private String photo;
    private String photoUrl;
    private String photoPath;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. Swapping two
        // lines would put each value into the wrong field after unparcelling.
        dest.writeString(this.photoId);
        dest.writeString(this.photo);
        dest.writeString(this.photoUrl);
        dest.writeString(this.photoPath);
    }

    public PhotoModel() {
    }

    /**
     * Reads the four strings in the same order writeToParcel wrote them. A null written by
     * writeString comes back as null.
     */
    protected PhotoModel(Parcel in) {
        this.photoId = in.readString();
        this.photo = in.readString();
        this.photoUrl = in.readString();
        this.photoPath = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild PhotoModel objects, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<PhotoModel> CREATOR = new Parcelable.Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
