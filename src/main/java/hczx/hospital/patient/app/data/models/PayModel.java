/*
 * Describes one payment order: identifiers, type and name, a status code, times, total, remaining
 * seconds, a remark and detail lines. getPayStatus and isOverdue both turn the raw paySts string
 * into a Constants.PayStatus through getStatusByValue. isOverdue also uses restSec to treat an
 * unpaid order with no time left as overdue. PaysModel wraps a list of these.
 */
package hczx.hospital.patient.app.data.models;

import hczx.hospital.patient.app.util.Constants;

import java.util.List;

/**
 * @ pay_cls   支付类型说明
 * @ pay_sts   支付状态（[01:待缴费, 02:已缴费,]）
 */
public class PayModel {
    private String payId;
    private String payCls;
    private String payName;
    private String paySts;
    private String datetime;
    private String total;
    private String regId;
    /**
     * Two accessor pairs, getPayTime/setPayTime and getPaytime/setPaytime, read and write this one
     * field, so a write through either spelling is seen by both getters.
     */
    private String paytime;
    /**
     * An int, so it is 0 when never set. isOverdue reads 0 on an unpaid order as expired, which
     * means a missing value makes a NOT_PAY order count as overdue.
     */
    private int restSec;
    private String ordRmk;
    private List<PayDetailModel> details;

    public String getPayTime() {
        return paytime;
    }

    public void setPayTime(String paytime) {
        this.paytime = paytime;
    }

    public String getPayId() {
        return payId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayCls() {
        return payCls;
    }

    public void setPayCls(String payCls) {
        this.payCls = payCls;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPaySts() {
        return paySts;
    }

    /**
     * Maps paySts on every call instead of caching, so the result follows later setPaySts calls.
     * isOverdue guards this same lookup against a null result.
     */
    public Constants.PayStatus getPayStatus() {
        return Constants.PayStatus.getStatusByValue(paySts);
    }

    public void setPaySts(String paySts) {
        this.paySts = paySts;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getRestSec() {
        return restSec;
    }

    public void setRestSec(int restSec) {
        this.restSec = restSec;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getOrdRmk() {
        return ordRmk;
    }

    public void setOrdRmk(String ordRmk) {
        this.ordRmk = ordRmk;
    }

    public List<PayDetailModel> getDetails() {
        return details;
    }

    public void setDetails(List<PayDetailModel> details) {
        this.details = details;
    }

    /**
     * Returns true for OVERDUE, or for NOT_PAY with restSec exactly 0. For example, NOT_PAY with
     * restSec 30 gives false and NOT_PAY with 0 gives true. A null status, any other status, and a
     * negative restSec all give false.
     */
    public boolean isOverdue() {
        Constants.PayStatus payStatus = Constants.PayStatus.getStatusByValue(paySts);
        if (payStatus != null) {
            switch (payStatus) {
                case OVERDUE:
                    return true;
                case NOT_PAY:
                    // There is no break after this if: when restSec is nonzero, control leaves the
                    // switch and reaches return false.
                    if (restSec == 0) {
                        return true;
                    }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints every field; details is printed through the list's own toString, so the nested
        // PayDetailModel output appears inline.
        return "PayModel{" +
                "payId='" + payId + '\'' +
                ", payCls='" + payCls + '\'' +
                ", payName='" + payName + '\'' +
                ", paySts='" + paySts + '\'' +
                ", datetime='" + datetime + '\'' +
                ", total='" + total + '\'' +
                ", regId='" + regId + '\'' +
                ", paytime='" + paytime + '\'' +
                ", restSec=" + restSec +
                ", ordRmk='" + ordRmk + '\'' +
                ", details=" + details +
                '}';
    }
}
