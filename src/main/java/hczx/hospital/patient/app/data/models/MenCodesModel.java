/*
 * Holds the list of TodayMenCodeModel entries under the field list; toString prints that list
 * through its own toString.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 挂号 取号清单
 */

public class MenCodesModel {
    private List<TodayMenCodeModel> list;

    public List<TodayMenCodeModel> getList() {
        return list;
    }

    public void setList(List<TodayMenCodeModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MenCodesModel{" +
                "list=" + list +
                '}';
    }
}
