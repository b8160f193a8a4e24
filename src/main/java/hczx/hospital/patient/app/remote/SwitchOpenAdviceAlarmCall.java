/*
 * Wraps RestAAService.switchOpenAdviceAlarm as a TaskHelper.ApiAutoRefresh1 that takes a
 * RequestAdviceAlarmSwitchModel through its untyped run argument.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class SwitchOpenAdviceAlarmCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private SwitchOpenAdviceAlarmCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new SwitchOpenAdviceAlarmCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // Group alarms use RequestAdviceGroupAlarmSwitchModel instead, so passing one here throws
        // ClassCastException.
        return service.switchOpenAdviceAlarm((hczx.hospital.patient.app.data.models.request.RequestAdviceAlarmSwitchModel)request);    }
}
