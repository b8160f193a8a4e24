/*
 * Carries a single text value, webpage, which is held as given and is null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 我的影像
 */
public class StationModel {
    private String webpage;

    public String getWebpage() {
        return webpage;
    }

    public void setWebpage(String webpage) {
        this.webpage = webpage;
    }
}
