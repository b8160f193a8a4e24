/*
 * Carries the feedback text in one field that only the constructor sets.
 */
package hczx.hospital.patient.app.data.models.request;

/**
 * 意见反馈
 */
public class RequestAdviceModel {
    private String advice;

    public RequestAdviceModel(String advice) {
        this.advice = advice;
    }
}
