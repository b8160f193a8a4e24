/*
 * Wraps RestAAService.switchOpenAdviceGroupAlarm as a TaskHelper.ApiAutoRefresh1; it is the
 * opening counterpart of SwitchCloseAdviceGroupAlarmCall and uses the same request model.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class SwitchOpenAdviceGroupAlarmCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private SwitchOpenAdviceGroupAlarmCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new SwitchOpenAdviceGroupAlarmCall(service);
    }
    @Override
    public ResultModel run(Object request) {
        // A single-alarm RequestAdviceAlarmSwitchModel or any other type throws
        // ClassCastException, and otherwise the service's ResultModel is returned unchanged.
        return service.switchOpenAdviceGroupAlarm((hczx.hospital.patient.app.data.models.request.RequestAdviceGroupAlarmSwitchModel)request);
    }
}
