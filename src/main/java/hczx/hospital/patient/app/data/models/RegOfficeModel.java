/*
 * Holds an office id and name, which the only constructor sets together. It is Serializable, so it
 * can be passed in an Intent extra.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 预约科室
 */
public class RegOfficeModel implements Serializable {
    private String id;
    private String name;

    public RegOfficeModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
