/*
 * Wraps the list of year entries returned by the cost query.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 费用查询列表
 */
public class CostModel {
    /**
     * Null until set, so toString then prints list=null.
     */
    private List<YearsModel> list;

    public List<YearsModel> getList() {
        return list;
    }

    public void setList(List<YearsModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CostModel{" +
                "list=" + list+
                "}";
    }
}
