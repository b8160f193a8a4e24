/*
 * Holds one detail-type id and name pair, the element type of the typeDetails lists elsewhere in
 * this package. toString prints both values in quotes, and a null value shows as 'null'.
 */
package hczx.hospital.patient.app.data.models;

public class MedreportTypeModel {
    private String typeDetId;
    private String typeDetName;

    public String getTypeDetId() {
        return typeDetId;
    }

    public void setTypeDetId(String typeDetId) {
        this.typeDetId = typeDetId;
    }

    public String getTypeDetName() {
        return typeDetName;
    }

    public void setTypeDetName(String typeDetName) {
        this.typeDetName = typeDetName;
    }

    @Override
    public String toString() {
        return "MedreportTypeModel{" +
                "typeDetId='" + typeDetId + '\'' +
                ", typeDetName='" + typeDetName + '\'' +
                '}';
    }
}
