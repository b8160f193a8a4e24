/*
 * Holds one time slot as dayTime text with a status code and a checked flag. It is Serializable,
 * so the flag travels with the slot when the object is serialized.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * 分时段. status "0" is bookable; checked is the choice on screen.
 */
public class SubTimeModel implements Serializable {
    private String dayTime;
    private String status;
    /**
     * checked starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
