/*
 * Exposes the no-argument RestAAService.getMyDoctors through TaskHelper.ApiAutoRefresh0, while
 * MyDoctorsWithArgCall covers the String overload.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class MyDoctorsCall implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService service;
    private MyDoctorsCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new MyDoctorsCall(service);
    }
    @Override
    public ResultModel run() {
        // Calls the no-argument overload and returns the result without change.
        return service.getMyDoctors();
    }
}
