/*
 * Holds a display string and the id it stands for, both set only through the two-argument
 * constructor because the class has no setters.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 医嘱的分类和数量实体
 */
public class AlarmAdvPickersModel {
    private String showConetnt;
    private String showId;
    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    public AlarmAdvPickersModel(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    /**
     * Leaves both fields null, so both getters return null until a caller builds the object with
     * the other constructor.
     */
    public AlarmAdvPickersModel() {
        super();
    }

}
