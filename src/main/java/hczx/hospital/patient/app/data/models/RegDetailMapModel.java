/*
 * Wraps one MyRegisterModel in its reg field; the accessors store and return that same reference,
 * and null is accepted.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 已预约详情请求
 */

public class RegDetailMapModel{
    private MyRegisterModel reg;

    public MyRegisterModel getReg() {
        return reg;
    }

    public void setReg(MyRegisterModel reg) {
        this.reg = reg;
    }
}
