/*
 * Groups the PayListDetailModel items of one executing department under that department's name;
 * PayListModel holds a list of these. Nothing here checks that each item's own execDept matches
 * the group's.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class PayOfficeModel implements Serializable {

    private String execDept;
    private List<PayListDetailModel> details;

    public String getExecDept() {
        return execDept;
    }

    public void setExecDept(String execDept) {
        this.execDept = execDept;
    }

    public List<PayListDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<PayListDetailModel> details) {
        this.details = details;
    }
}
