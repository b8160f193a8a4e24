/*
 * Pairs one PatientModel with its list of MedreportModel records; toString prints both through
 * their own toString methods.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MedreportsModel {
    private PatientModel pat;
    private List<MedreportModel> meds;

    public PatientModel getPat() {
        return pat;
    }

    public void setPat(PatientModel pat) {
        this.pat = pat;
    }

    public List<MedreportModel> getMeds() {
        return meds;
    }

    public void setMeds(List<MedreportModel> meds) {
        this.meds = meds;
    }

    @Override
    public String toString() {
        return "MedreportsModel{" +
                "pat=" + pat +
                ", meds=" + meds +
                '}';
    }
}
