/*
 * Exposes RestAAService.getImage through the no-argument TaskHelper.ApiAutoRefresh0 interface, and
 * instances are built only through the static create factory.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class ImageCall implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService service;
    private ImageCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new ImageCall(service);
    }
    @Override
    public ResultModel run() {
        // The ResultModel from getImage is returned directly.
        return service.getImage();
    }
}
