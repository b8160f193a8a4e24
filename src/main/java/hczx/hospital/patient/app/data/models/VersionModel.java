/*
 * Holds four strings describing a version, each stored and returned unchanged by its accessors.
 * The class is Serializable so an instance can be written whole with Java serialization, and it
 * has no default serialVersionUID override.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class VersionModel implements Serializable {
    private String verInfo;
    private String content;
    private String adoptExam;
    private String downloadUrl;

    public String getVerInfo() {
        return verInfo;
    }

    public void setVerInfo(String verInfo) {
        this.verInfo = verInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdoptExam() {
        return adoptExam;
    }

    public void setAdoptExam(String adoptExam) {
        this.adoptExam = adoptExam;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String toString() {
        // Each value is quoted, and a field that was never set prints as null.
        return "VersionModel{" +
                "verInfo='" + verInfo + '\'' +
                "content='" + content + '\'' +
                ", adoptExam='" + adoptExam + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
