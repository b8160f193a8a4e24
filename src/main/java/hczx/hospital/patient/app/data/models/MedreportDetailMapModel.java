/*
 * Wraps one MedreportDetailModel under the field med; toString prints it through its own toString,
 * or "null" when it is unset.
 */
package hczx.hospital.patient.app.data.models;

public class MedreportDetailMapModel {
    private MedreportDetailModel med;

    public MedreportDetailModel getMed() {
        return med;
    }

    public void setMed(MedreportDetailModel med) {
        this.med = med;
    }

    @Override
    public String toString() {
        return "MedreportDetailMapModel{" +
                "med=" + med +
                '}';
    }
}
