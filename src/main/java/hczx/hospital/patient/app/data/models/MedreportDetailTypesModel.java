/*
 * Holds the list of MedreportTypeModel id and name pairs under typeDetails; toString prints the
 * list through the list's own toString.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MedreportDetailTypesModel {
    private List<MedreportTypeModel> typeDetails;

    public List<MedreportTypeModel> getTypeDetails() {
        return typeDetails;
    }

    public void setTypeDetails(List<MedreportTypeModel> typeDetails) {
        this.typeDetails = typeDetails;
    }

    @Override
    public String toString() {
        return "MedreportDetailTypesModel{" +
                "typeDetails=" + typeDetails +
                '}';
    }
}
