package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestWXPrintModel;

final class WxPrintCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private WxPrintCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new WxPrintCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // request must be a RequestWXPrintModel or null; any other type throws ClassCastException
        // before WxPrint runs.
        return service.WxPrint((RequestWXPrintModel)request);    }
}
