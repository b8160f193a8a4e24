/*
 * Wraps RestAAService.putOrderWxPay as a TaskHelper.ApiAutoRefresh1, casting the untyped run
 * argument to RequestWxPayModel.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestWxPayModel;

final class PutOrderWxPayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PutOrderWxPayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PutOrderWxPayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // A wrongly typed request throws ClassCastException first, and otherwise the ResultModel
        // from putOrderWxPay is returned unchanged.
        return service.putOrderWxPay((RequestWxPayModel)request);    }
}
