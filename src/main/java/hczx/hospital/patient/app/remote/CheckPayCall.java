/*
 * Wraps RestAAService.checkPay as a TaskHelper.ApiAutoRefresh1; the untyped run argument is cast
 * to the model that checkPay declares.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class CheckPayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private CheckPayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new CheckPayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // checkPay takes the same RequestCancelPayModel as cancelPay, and any other request type
        // throws ClassCastException.
        return service.checkPay((hczx.hospital.patient.app.data.models.request.RequestCancelPayModel)request);
    }
}
