/*
 * Wraps a list of NoticeMedreportModel items under meds; toString prints the list through its own
 * toString, or null when none was set.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class NoticeMedreportsModel {
    private List<NoticeMedreportModel> meds;

    public List<NoticeMedreportModel> getMeds() {
        return meds;
    }

    public void setMeds(List<NoticeMedreportModel> meds) {
        this.meds = meds;
    }

    @Override
    public String toString() {
        return "NoticeMedreportsModel{" +
                "meds=" + meds +
                "}";
    }
}
