/*
 * Serializable holder for a single menCode string, set through the constructor or the setter.
 * toString calls Object's version, so it prints the class name and hash code, not the code itself.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 挂号取号 码实体
 */

public class MenCodeModel implements Serializable {
    private String menCode;

    public MenCodeModel(String menCode) {
        this.menCode = menCode;
    }

    public String getMenCode() {
        return menCode;
    }

    public void setMenCode(String menCode) {
        this.menCode = menCode;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
