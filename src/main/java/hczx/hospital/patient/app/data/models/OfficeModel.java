/*
 * Holds an office record as the strings py, officeId, officeName, canReg and restSec, and is
 * Serializable. It has no no-argument constructor: each of the three constructors sets a different
 * subset of py, officeId and officeName. canReg and restSec are set only through their setters.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

public class OfficeModel implements Serializable{
    private String py;
    private String officeId;
    private String officeName;
    private String canReg;
    /**
     * A String here, unlike the int restSec of MyRegisterModel, so no numeric default applies and
     * it stays null until setRestSec.
     */
    private String restSec;

    public String getCanReg() {
        return canReg;
    }

    public void setCanReg(String canReg) {
        this.canReg = canReg;
    }

    /**
     * Sets only py, leaving officeId and officeName null.
     */
    public OfficeModel(String py) {
        this.py = py;
    }

    /**
     * Sets officeId and officeName; py stays null.
     */
    public OfficeModel(String officeId, String officeName) {
        this.officeId = officeId;
        this.officeName = officeName;
    }

    public OfficeModel(String py, String officeId, String officeName) {
        this.py = py;
        this.officeId = officeId;
        this.officeName = officeName;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getRestSec() {
        return restSec;
    }

    public void setRestSec(String restSec) {
        this.restSec = restSec;
    }

    @Override
    public String toString() {
        return "OfficeModel{" +
                "py='" + py + '\'' +
                ", officeId='" + officeId + '\'' +
                ", officeName='" + officeName + '\'' +
                ", canReg='" + canReg + '\'' +
                '}';
    }
}
