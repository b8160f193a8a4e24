/*
 * Wraps RestAAService.putConsWxPay as a TaskHelper.ApiAutoRefresh1, casting the untyped run
 * argument to RequestConsWxPayModel.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestConsWxPayModel;

final class PutConsWxPayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PutConsWxPayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PutConsWxPayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // PutOrderWxPayCall uses RequestWxPayModel instead, so passing that model here throws
        // ClassCastException, while null is forwarded.
        return service.putConsWxPay((RequestConsWxPayModel)request);    }
}
