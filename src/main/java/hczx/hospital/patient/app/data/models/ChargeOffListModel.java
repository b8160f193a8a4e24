/*
 * Lists one department's payment items inside a dated charge entry.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class ChargeOffListModel implements Serializable{
    private String execDept;//付款科室
    /**
     * The department's payment entries, stored and returned by reference.
     */
    private List<PayInfoModel> payInfo;

    public String getExecDept() {
        return execDept;
    }

    public void setExecDept(String execDept) {
        this.execDept = execDept;
    }

    public List<PayInfoModel> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<PayInfoModel> payInfo) {
        this.payInfo = payInfo;
    }
}
