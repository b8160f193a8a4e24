/*
 * Wraps RestAAService.deleteOrder as a TaskHelper.ApiAutoRefresh1, casting the untyped run
 * argument back to the model that deleteOrder takes.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class DeleteOrderCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private DeleteOrderCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new DeleteOrderCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // deleteOrder reuses RequestCancelPayModel, so passing any other model throws
        // ClassCastException, while null is forwarded.
        return service.deleteOrder((hczx.hospital.patient.app.data.models.request.RequestCancelPayModel)request);
    }
}
