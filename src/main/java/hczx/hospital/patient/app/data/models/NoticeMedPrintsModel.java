/*
 * Wraps a single list of NoticeMedPrintModel items under meds; the list stays null until setMeds
 * stores the caller's list.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class NoticeMedPrintsModel {
    private List<NoticeMedPrintModel> meds;

    public List<NoticeMedPrintModel> getMeds() {
        return meds;
    }

    public void setMeds(List<NoticeMedPrintModel> meds) {
        this.meds = meds;
    }
}
