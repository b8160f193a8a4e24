/*
 * Carries the eight string values of a registration confirmation: office, doctor, date, timeId,
 * trtCls, client IP, dayTime and card number.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestRegisterConfirmModel {
    private String officeId;
    private String doctorId;
    private String date;
    private String timeId;
    private String trtCls;
    private String clientIp;
    private String dayTime;
    private String cardNo;

    /**
     * Arguments map to fields in declaration order; with no getters or setters, every value is
     * fixed here.
     */
    public RequestRegisterConfirmModel(String officeId, String doctorId, String date, String timeId, String trtCls, String clientIp, String dayTime, String cardNo) {
        this.officeId = officeId;
        this.doctorId = doctorId;
        this.date = date;
        this.timeId = timeId;
        this.trtCls = trtCls;
        this.clientIp = clientIp;
        this.dayTime = dayTime;
        this.cardNo = cardNo;
    }
}
