/*
 * Bean of two strings, a category's typeId and typeName, each null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 病历分类
 */
public class MedreportClinicTypeModel {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
