/*
 * Declares a class in the add-remind-pharmacy package with no members.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.addremindpharmacy;

public class AddRemindPharmacyFragment {
}
