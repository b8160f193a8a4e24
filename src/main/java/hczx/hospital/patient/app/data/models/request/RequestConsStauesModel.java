/*
 * A request body with one outTradeNo, set only at construction.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestConsStauesModel {
    private String outTradeNo;

    public RequestConsStauesModel(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
