/*
 * Pairs a list of OfficeModel entries with a regNotes text.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 科室列表
 */
public class OfficesModel {
    private List<OfficeModel> offices;
    private String regNotes;

    /**
     * Returns the stored list itself rather than a copy, and returns null if the list was never
     * set.
     */
    public List<OfficeModel> getOffices() {
        return offices;
    }

    public void setOffices(List<OfficeModel> offices) {
        this.offices = offices;
    }

    public String getRegNotes() {
        return regNotes;
    }

    public void setRegNotes(String regNotes) {
        this.regNotes = regNotes;
    }
}
