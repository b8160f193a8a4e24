/*
 * Wraps RestAAService.cancelPay as a TaskHelper.ApiAutoRefresh1, whose untyped run argument is
 * cast back to the request model.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class CancelPayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private CancelPayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new CancelPayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // A request that is not a RequestCancelPayModel throws ClassCastException before cancelPay
        // runs.
        return service.cancelPay((hczx.hospital.patient.app.data.models.request.RequestCancelPayModel)request);
    }
}
