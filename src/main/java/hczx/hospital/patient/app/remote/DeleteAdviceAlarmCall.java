package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class DeleteAdviceAlarmCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private DeleteAdviceAlarmCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new DeleteAdviceAlarmCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // request must be a RequestAlmAdvDeleteModel or null; any other type throws
        // ClassCastException before the service is called.
        return service.deleteAdviceAlarm((hczx.hospital.patient.app.data.models.request.RequestAlmAdvDeleteModel)request);    }
}
