/*
 * Wraps RestAAService.refreshLoing as a TaskHelper.Api1, the only call here that is not built on
 * an ApiAutoRefresh interface.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.request.RequestCertModel;

final class RefreshLoingCall implements TaskHelper.Api1 {
    private final RestAAService service;
    private RefreshLoingCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.Api1 create(RestAAService service) {
        return new RefreshLoingCall(service);
    }
    @Override
    public Object run(Object request) {
        // run returns Object rather than ResultModel, and the request must be a RequestCertModel
        // or null.
        return service.refreshLoing((RequestCertModel)request);
    }
}
