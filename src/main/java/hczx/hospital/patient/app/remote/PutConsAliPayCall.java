/*
 * Wraps RestAAService.putConsAliPay as a TaskHelper.ApiAutoRefresh1, turning the untyped run
 * argument back into a RequestConsAliPayModel.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestConsAliPayModel;

final class PutConsAliPayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PutConsAliPayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PutConsAliPayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // PutOrderAliPayCall is a separate call that takes RequestAliPayModel, so passing one
        // model to the other's call throws ClassCastException.
        return service.putConsAliPay((RequestConsAliPayModel)request);    }
}
