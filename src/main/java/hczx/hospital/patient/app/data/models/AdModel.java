/*
 * Plain bean for one banner item made of three strings. It has only the default constructor, so
 * every field is null until its setter runs.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 首页广告 (banner): image, title and the detail page it opens.
 */
public class AdModel {
    private String subject;
    private String imgUrl;
    private String dtlUrl;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDtlUrl() {
        return dtlUrl;
    }

    public void setDtlUrl(String dtlUrl) {
        this.dtlUrl = dtlUrl;
    }
}
