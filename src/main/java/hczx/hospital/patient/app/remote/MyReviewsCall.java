/*
 * Exposes RestAAService.myReviews through TaskHelper.ApiAutoRefresh0, holding the service in a
 * final field that create sets once.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class MyReviewsCall implements TaskHelper.ApiAutoRefresh0 {
    private final RestAAService service;
    private MyReviewsCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh0 create(RestAAService service) {
        return new MyReviewsCall(service);
    }
    @Override
    public ResultModel run() {
        // Returns the service's ResultModel as is.
        return service.myReviews();
    }
}
