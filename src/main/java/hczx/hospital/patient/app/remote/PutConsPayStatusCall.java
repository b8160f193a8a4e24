package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class PutConsPayStatusCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PutConsPayStatusCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PutConsPayStatusCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // request must be a RequestConsStauesModel or null; other types throw ClassCastException
        // before putConsPayStatus is reached.
        return service.putConsPayStatus((hczx.hospital.patient.app.data.models.request.RequestConsStauesModel)request);    }
}
