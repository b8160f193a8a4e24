/*
 * Wraps a RestAAService as a TaskHelper.ApiAutoRefresh0. Its no-argument run fetches
 * myMedreportTypes, so exclusiveAutoRefreshTokenRun can issue the call and repeat it once after a
 * successful token refresh.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;


final class AppRestManager$$Lambda$88 implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$88(RestAAService service) {
        this.arg$1 = service;
    }

    public static TaskHelper.ApiAutoRefresh0 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$88(restAAService);
    }

    @Override
    public ResultModel run() {
        return this.arg$1.myMedreportTypes();
    }
}
