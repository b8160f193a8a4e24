/*
 * Wraps RestAAService.payment as a TaskHelper.ApiAutoRefresh1 whose single argument, cardNo, is
 * passed on as a String.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class PaymentCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PaymentCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PaymentCall(service);
    }
    @Override
    public ResultModel run(Object cardNo) {
        // A non-String cardNo throws ClassCastException, while null passes the cast.
        return service.payment((java.lang.String)cardNo);    }
}
