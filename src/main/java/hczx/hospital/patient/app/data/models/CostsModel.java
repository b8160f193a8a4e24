/*
 * Wraps a list of StdModel entries for the cost query screen.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 费用查询列表
 */
public class CostsModel {
    /**
     * Holds the list by reference; the setter does not copy it.
     */
    private List<StdModel> list;

    public List<StdModel> getList() {
        return list;
    }

    public void setList(List<StdModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CostsModel{" +
                "list=" + list+
                "}";
    }
}
