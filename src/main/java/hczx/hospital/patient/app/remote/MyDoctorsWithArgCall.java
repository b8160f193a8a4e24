package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class MyDoctorsWithArgCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private MyDoctorsWithArgCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new MyDoctorsWithArgCall(service);
    }
    @Override
    public ResultModel run(Object keyword) {
        // The cast picks the String overload of getMyDoctors at compile time; a non-String keyword
        // throws ClassCastException.
        return service.getMyDoctors((java.lang.String)keyword);    }
}
