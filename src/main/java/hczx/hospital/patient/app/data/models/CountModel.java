/*
 * Carries a task total and a second count named repNum, both as strings.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * @Description 计划任务总数
 */
public class CountModel implements Serializable {

    /**
     * Kept as text, so parse it before comparing it with another number.
     */
    private String count;
    private String repNum;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRepNum() {
        return repNum;
    }

    public void setRepNum(String repNum) {
        this.repNum = repNum;
    }

}
