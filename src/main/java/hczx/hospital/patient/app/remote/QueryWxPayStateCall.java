/*
 * Wraps RestAAService.queryWxPayState as a TaskHelper.ApiAutoRefresh1 that takes a
 * RequestPayQueryModel through its untyped run argument.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestPayQueryModel;

final class QueryWxPayStateCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private QueryWxPayStateCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new QueryWxPayStateCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // Each run calls queryWxPayState again with the given model, and other types throw
        // ClassCastException before the service is reached.
        return service.queryWxPayState((RequestPayQueryModel)request);    }
}
