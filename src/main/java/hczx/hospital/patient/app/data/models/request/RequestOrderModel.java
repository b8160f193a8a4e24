/*
 * Holds a list of detail strings, an order id and a card number for an order request. It is
 * Serializable so the whole object can be written with Java serialization. The accessors store and
 * return values unchanged.
 */
package hczx.hospital.patient.app.data.models.request;

import java.io.Serializable;
import java.util.List;

public class RequestOrderModel implements Serializable {
    private List<String> details;
    private String recOrdId;
    private String cardNo;

    /**
     * The first argument, named pay, becomes details, and the second, named total, becomes
     * recOrdId. The list reference is kept and not copied.
     */
    public RequestOrderModel(List<String> pay, String total, String cardNo) {
        details = pay;
        recOrdId = total;
        this.cardNo = cardNo;
    }

    public List<String> getDetail() {
        return details;
    }

    public void setDetail(List<String> pay) {
        this.details = pay;
    }

    public String getRecOrdId() {
        return recOrdId;
    }

    public void setRecOrdId(String total) {
        this.recOrdId = total;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }


    @Override
    public String toString() {
        return "RequestOrderModel{" +
                "details=" + details +
                "cardNo=" + cardNo +
                ", recOrdId='" + recOrdId + '\'' +
                '}';
    }
}
