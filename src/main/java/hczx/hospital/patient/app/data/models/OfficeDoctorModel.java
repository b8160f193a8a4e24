/*
 * Bundles one office's schedule data: a list of doctors with their time lists, the office's own
 * time list, a date range, a rest value, a memo and a card. The lists and the card are held by
 * reference, with no copying and no null checks, so changes made through a getter reach this
 * model.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 科室医生号源: the office's doctors with their times, the office's own times, the bookable
 * date range (yyyyMMdd) and the patient's card (null when he has none).
 */
public class OfficeDoctorModel {
    /**
     * dateFrom and dateTo are text, so a caller that checks whether a day falls between them must
     * parse or compare the strings itself.
     */
    private String dateFrom;
    private String dateTo;
    private String restSec;
    private String memo;
    private CardModel card;
    private List<DoctorTimesModel> doctors;
    private List<TimeModel> times;

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getRestSec() {
        return restSec;
    }

    public void setRestSec(String restSec) {
        this.restSec = restSec;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public CardModel getCard() {
        return card;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public List<DoctorTimesModel> getDoctors() {
        return doctors;
    }

    public void setDoctors(List<DoctorTimesModel> doctors) {
        this.doctors = doctors;
    }

    public List<TimeModel> getTimes() {
        return times;
    }

    public void setTimes(List<TimeModel> times) {
        this.times = times;
    }
}
