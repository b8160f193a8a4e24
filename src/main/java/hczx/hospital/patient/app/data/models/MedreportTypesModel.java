/*
 * Holds two lists side by side: types, of MedreportClinicTypeModel, and typeDetails, of the same
 * MedreportTypeModel pairs that MedreportDetailTypesModel carries. There is no logic beyond the
 * accessors and a toString that prints both lists.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MedreportTypesModel {
    private List<MedreportClinicTypeModel> types;
    private List<MedreportTypeModel> typeDetails;

    public List<MedreportClinicTypeModel> getTypes() {
        return types;
    }

    public void setTypes(List<MedreportClinicTypeModel> types) {
        this.types = types;
    }

    public List<MedreportTypeModel> getTypeDetails() {
        return typeDetails;
    }

    public void setTypeDetails(List<MedreportTypeModel> typeDetails) {
        this.typeDetails = typeDetails;
    }

    @Override
    public String toString() {
        return "MedreportTypesModel{" +
                "types=" + types +
                ", typeDetails=" + typeDetails +
                '}';
    }
}
