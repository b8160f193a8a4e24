/*
 * Holds one choice's text, set in the only constructor, and a selected flag. The flag starts false
 * and changes only through setSelected.
 */
package hczx.hospital.patient.app.data.models;

/**
 * One relation name in the relation choice dialog.
 */
public class ChoiceRelationDialogModel {
    private String distance;
    private boolean selected;

    public ChoiceRelationDialogModel(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
