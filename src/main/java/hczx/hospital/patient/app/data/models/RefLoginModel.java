/*
 * Carries a single text value, judge, which callers test as a string; it is null until set.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 登录状态判断
 */
public class RefLoginModel {
    private String judge;

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }
}
