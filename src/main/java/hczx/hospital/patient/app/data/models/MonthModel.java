/*
 * Pairs a month label with the list of DaysModel entries for that month, using plain accessors and
 * a toString for logging.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MonthModel {
    /**
     * Null until setDays is called, so callers must check it before they iterate.
     */
    private List<DaysModel> days;

    public List<DaysModel> getDays() {
        return days;
    }

    public String getMonth() {
        return month;
    }

    private String month;

    public void setDays(List<DaysModel> days) {
        this.days = days;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public String toString() {
        return "DaysModel{" +
                "month='" + month + '\'' +
                ", days='" + days + '\'' +
                '}';
    }
}
