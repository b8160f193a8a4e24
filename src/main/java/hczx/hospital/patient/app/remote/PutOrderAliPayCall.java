/*
 * Wraps RestAAService.putOrderAliPay as a TaskHelper.ApiAutoRefresh1 whose untyped argument must
 * be a RequestAliPayModel.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestAliPayModel;

final class PutOrderAliPayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PutOrderAliPayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PutOrderAliPayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // A RequestConsAliPayModel or any other type throws ClassCastException here, while null
        // reaches putOrderAliPay.
        return service.putOrderAliPay((RequestAliPayModel)request);    }
}
