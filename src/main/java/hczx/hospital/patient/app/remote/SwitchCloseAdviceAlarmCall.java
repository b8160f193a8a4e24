package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class SwitchCloseAdviceAlarmCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private SwitchCloseAdviceAlarmCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new SwitchCloseAdviceAlarmCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // Shares RequestAdviceAlarmSwitchModel with SwitchOpenAdviceAlarmCall; a wrongly typed
        // request throws ClassCastException, while null is passed to the service unchanged.
        return service.switchCloseAdviceAlarm((hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel)request);    }
}
