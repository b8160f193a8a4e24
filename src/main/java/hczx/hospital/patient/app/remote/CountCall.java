/*
 * Exposes RestAAService.getCount through the no-argument TaskHelper.ApiAutoRefresh0 interface, and
 * each instance holds one service reference.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class CountCall implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService service;
    private CountCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new CountCall(service);
    }
    @Override
    public ResultModel run() {
        // Each run calls the service again and returns its ResultModel unchanged.
        return service.getCount();
    }
}
