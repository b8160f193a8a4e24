/*
 * Carries a single text value, memo, which stays null until it is set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 说明文字
 */
public class MemoModel {
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
