/*
 * Exposes RestAAService.myPapers through TaskHelper.ApiAutoRefresh0, and the private constructor
 * leaves create as the only way to build one.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class MyPapersCall implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService service;
    private MyPapersCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new MyPapersCall(service);
    }
    @Override
    public ResultModel run() {
        // Returns the ResultModel from myPapers unchanged.
        return service.myPapers();
    }
}
