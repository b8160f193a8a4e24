/*
 * One department's group of prescriptions for settlement, holding the department name, an int
 * total, a check-all flag and the prescription list.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PaymentOfficeModel {

    private String execDept;
    /**
     * An int here, while PaymentRecipeModel keeps its total as a String; nothing here sums recList
     * into it.
     */
    private int total;
    /**
     * setCheckAll only stores this flag and does not change the checked field of each
     * PaymentRecipeModel in recList, so the caller must keep the two in step.
     */
    private boolean checkAll;//是否将该筛选出的所有处方单都选中以便结算(即展开后的复选框，true为选中)
    private List<PaymentRecipeModel> recList;//处方单列表

    public String getExecDept() {
        return execDept;
    }

    public void setExecDept(String execDept) {
        this.execDept = execDept;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PaymentRecipeModel> getRecList() {
        return recList;
    }

    public void setRecList(List<PaymentRecipeModel> recList) {
        this.recList = recList;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }
}
