/*
 * Wraps a RestAAService as a TaskHelper.ApiAutoRefresh1. Its run casts the argument to String and
 * passes it to myMedreportDetailTypes, so exclusiveAutoRefreshTokenRun can retry the same call
 * after a token refresh.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;


final class AppRestManager$$Lambda$89 implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$89(RestAAService service) {
        this.arg$1 = service;
    }

    public static TaskHelper.ApiAutoRefresh1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$89(restAAService);
    }

    @Override
    public ResultModel run(Object obj) {
        return this.arg$1.myMedreportDetailTypes((String) obj);
    }
}
