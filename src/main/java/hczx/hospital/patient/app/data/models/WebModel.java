/*
 * Wraps one string, the page address, under the property name data.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 页面地址
 */
public class WebModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
