/*
 * Groups a year string with its list of MonthModel entries. The accessors store and return the
 * list reference itself, so edits made through a returned list change this object.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class YearsModel {
    private String year;
    private List<MonthModel> months;

    public List<MonthModel> getMonths() {
        return months;
    }

    public String getYear() {
        return year;
    }

    public void setMonths(List<MonthModel> months) {
        this.months = months;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public String toString() {
        return "DaysModel{" +
                "year='" + year + '\'' +
                ", months='" + months + '\'' +
                '}';
    }
}
