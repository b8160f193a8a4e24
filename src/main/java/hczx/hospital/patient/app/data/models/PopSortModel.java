/*
 * Holds one selectable item: its text, a card number and whether it is checked.
 */
package hczx.hospital.patient.app.data.models;

/**
 * One choice of the sort/filter popup; cardNo is empty for a choice that is not a card.
 */
public class PopSortModel {
    private String text;
    private String cardNo;
    private boolean checked;

    /**
     * This is the only constructor, so every item must be built with all three values. After
     * construction, checked can still be toggled through setChecked.
     */
    public PopSortModel(String text, String cardNo, boolean checked) {
        this.text = text;
        this.cardNo = cardNo;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
