/*
 * Holds one list of PayListModel prescriptions; the list is null until setList stores the given
 * reference.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PayListsModel {

    private List<PayListModel> list;

    public List<PayListModel> getList() {
        return list;
    }

    public void setList(List<PayListModel> list) {
        this.list = list;
    }
}
