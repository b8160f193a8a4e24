/*
 * Carries five strings for a payment request, set together by the constructor in card, money,
 * trtCls, clientIp, inpatientNo order and replaceable one at a time through the setters. Nothing
 * is parsed or checked, so money stays in whatever text form the caller supplies, and any field
 * may be null.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestPayInhosModel {


    private String cardNo;
    private String money;
    private String trtCls;
    private String clientIp;
    private String inpatientNo; // 住院登记号

    /**
     * All five parameters are strings, so a swapped argument still compiles.
     */
    public RequestPayInhosModel(String cardNo, String money, String trtCls, String clientIp, String inpatientNo) {
        this.cardNo = cardNo;
        this.money = money;
        this.trtCls = trtCls;
        this.clientIp = clientIp;
        this.inpatientNo = inpatientNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTrtCls() {
        return trtCls;
    }

    public void setTrtCls(String trtCls) {
        this.trtCls = trtCls;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getInpatientNo() {
        return inpatientNo;
    }

    public void setInpatientNo(String inpatientNo) {
        this.inpatientNo = inpatientNo;
    }
}
