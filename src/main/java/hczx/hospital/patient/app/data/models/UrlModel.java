/*
 * Wraps a single url string behind one getter and setter.
 */
package hczx.hospital.patient.app.data.models;

public class UrlModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
