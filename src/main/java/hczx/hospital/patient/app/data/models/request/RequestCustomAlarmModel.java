/*
 * Carries the six string values of one custom alarm. They are set together by the constructor and
 * can be replaced one at a time through the setters, with no parsing or checks.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestCustomAlarmModel {
    private String almId;
    private String almStep;
    private String almTime;
    private String almMemo;
    private String almContent;
    private String almDate;


    /**
     * The parameter order is almId, almStep, almDate, almTime, almMemo, almContent, which differs
     * from field order. almDate comes third here but is declared last, so a positional call must
     * follow this signature.
     */
    public RequestCustomAlarmModel(String almId,String almStep,String almDate, String almTime, String almMemo, String almContent) {
        this.almId = almId;
        this.almStep = almStep;
        this.almTime = almTime;
        this.almMemo = almMemo;
        this.almContent = almContent;
        this.almDate = almDate;

    }

    public String getAlmId() {
        return almId;
    }

    /**
     * The parameter is named armId, and its value is stored in almId.
     */
    public void setAlmId(String armId) {
        this.almId = armId;
    }

    public String getAlmStep() {
        return almStep;
    }

    public void setAlmStep(String almStep) {
        this.almStep = almStep;
    }

    public String getAlmDate() {
        return almDate;
    }

    public void setAlmDate(String almDate) {
        this.almDate = almDate;
    }

    public String getAlmTime() {
        return almTime;
    }

    public void setAlmTime(String almTime) {
        this.almTime = almTime;
    }

    public String getAlmMemo() {
        return almMemo;
    }

    public void setAlmMemo(String almMemo) {
        this.almMemo = almMemo;
    }

    public String getAlmContent() {
        return almContent;
    }

    public void setAlmContent(String almContent) {
        this.almContent = almContent;
    }

    @Override
    public String toString() {
        // Output follows the constructor's order rather than field order; each value is quoted,
        // and an unset field prints as null.
        return "RequestCustomAlarmModel{" +
                ",almId='" + almId + '\'' +
                ",almStep='" + almStep + '\'' +
                ",almDate='" + almDate + '\'' +
                ",almTime='" + almTime + '\'' +
                ",almMemo='" + almMemo + '\'' +
                ",almContent='" + almContent + '\'' +
                '}';
    }
}
