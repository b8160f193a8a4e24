/*
 * Serializable bean for one reminder entry, so it can be passed in an Intent or Bundle as a single
 * extra. contType is kept as text, so branching on the listed kinds compares strings. contTime is
 * also a plain string, and its format is not checked here.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 提醒内容. contType: "0" 叫号, "1" 预约, "2" 缴费, "3" 住院费用, "4" 检验, "5" 检查.
 */
public class ContentModel implements Serializable {
    private String contId;
    private String contType;
    private String contTitle;
    private String contMsg;
    private String contTime;

    public String getContId() {
        return contId;
    }

    public void setContId(String contId) {
        this.contId = contId;
    }

    public String getContType() {
        return contType;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    public String getContTitle() {
        return contTitle;
    }

    public void setContTitle(String contTitle) {
        this.contTitle = contTitle;
    }

    public String getContMsg() {
        return contMsg;
    }

    public void setContMsg(String contMsg) {
        this.contMsg = contMsg;
    }

    public String getContTime() {
        return contTime;
    }

    public void setContTime(String contTime) {
        this.contTime = contTime;
    }
}
