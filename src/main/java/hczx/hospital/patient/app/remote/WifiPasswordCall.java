/*
 * Exposes RestAAService.getWifiPassword through the no-argument TaskHelper.ApiAutoRefresh0
 * interface.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class WifiPasswordCall implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService service;
    private WifiPasswordCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new WifiPasswordCall(service);
    }
    @Override
    public ResultModel run() {
        // Returns the ResultModel from getWifiPassword as is, and the instance keeps no copy of
        // it.
        return service.getWifiPassword();
    }
}
