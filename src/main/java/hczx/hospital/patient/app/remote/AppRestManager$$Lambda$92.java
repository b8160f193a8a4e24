/*
 * Wraps a RestAAService as a TaskHelper.ApiAutoRefresh1 that casts its argument to
 * RequestChangePasswordModel and calls changePassword. Under exclusiveAutoRefreshTokenRun, the
 * same model is sent a second time if the token gets refreshed.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;
import hczx.hospital.patient.app.data.models.request.RequestChangePasswordModel;


final class AppRestManager$$Lambda$92 implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$92(RestAAService service) {
        this.arg$1 = service;
    }

    public static TaskHelper.ApiAutoRefresh1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$92(restAAService);
    }

    @Override
    public ResultModel run(Object obj) {
        return this.arg$1.changePassword((RequestChangePasswordModel) obj);
    }
}
