/*
 * Wraps a list of PayModel orders. toString prints the list through its own toString, so with a
 * standard list each PayModel's fields appear, and an unset list prints as pays=null.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PaysModel {

    private List<PayModel> pays;

    public List<PayModel> getPays() {
        return pays;
    }

    public void setPays(List<PayModel> pays) {
        this.pays = pays;
    }

    @Override
    public String toString() {
        return "PaysModel{" +
                "pays=" + pays +
                '}';
    }
}
