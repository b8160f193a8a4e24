package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestOrderModel;

final class PutOrderCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PutOrderCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PutOrderCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // request must be a RequestOrderModel or null; the AliPay and WxPay order calls take their
        // own request models.
        return service.putOrder((RequestOrderModel)request);    }
}
