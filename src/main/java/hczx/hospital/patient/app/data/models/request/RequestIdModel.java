/*
 * Wraps a single id string that only the constructor sets; no accessors are declared.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestIdModel {
    private String id;

    public RequestIdModel(String id) {
        this.id = id;
    }
}
