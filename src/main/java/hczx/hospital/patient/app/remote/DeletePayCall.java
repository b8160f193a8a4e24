/*
 * Wraps RestAAService.deletePay as a TaskHelper.ApiAutoRefresh1 so that it can be run with an
 * untyped request object.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class DeletePayCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private DeletePayCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new DeletePayCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // Only a RequestDeleteModel or null gets past this cast, and other types throw
        // ClassCastException.
        return service.deletePay((hczx.hospital.patient.app.data.models.request.RequestDeleteModel)request);
    }
}
