/*
 * Exposes RestAAService.getMyEva through the no-argument TaskHelper.ApiAutoRefresh0 interface, and
 * instances are created only through the static create factory.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class MyEvaCall implements TaskHelper.ApiAutoRefresh0 {     private final RestAAService service;
    private MyEvaCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new MyEvaCall(service);
    }
    @Override
    public ResultModel run() {
        // No cast is needed here because run takes no argument.
        return service.getMyEva();
    }
}
