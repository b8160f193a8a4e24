/*
 * Wraps RestAAService.switchCloseAdviceGroupAlarm as a TaskHelper.ApiAutoRefresh1, casting the
 * untyped run argument to RequestAdviceGroupAlarmSwitchModel.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class SwitchCloseAdviceGroupAlarmCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private SwitchCloseAdviceGroupAlarmCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new SwitchCloseAdviceGroupAlarmCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // Shares its request model with SwitchOpenAdviceGroupAlarmCall; other types throw
        // ClassCastException, and null is forwarded to the service.
        return service.switchCloseAdviceGroupAlarm((hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel)request);
    }
}
