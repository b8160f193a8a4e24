package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class TimeOutCall implements TaskHelper.ApiAutoRefresh1 {

    private final RestAAService service;

    private TimeOutCall(RestAAService service) {
        this.service = service;
    }

    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new TimeOutCall(service);
    }

    @Override
    public ResultModel run(Object docId) {
        // The String is forwarded to getTimeOut as given; a non-String docId throws
        // ClassCastException here.
        return service.getTimeOut((java.lang.String) docId);
    }
}
