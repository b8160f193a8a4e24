package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.models.ResultModel;

final class PaymentRecipeDetailCall implements TaskHelper.ApiAutoRefresh1 {
    private final RestAAService service;
    private PaymentRecipeDetailCall(RestAAService service) {
        this.service = service;
    }
    public static TaskHelper.ApiAutoRefresh1 create(RestAAService service) {
        return new PaymentRecipeDetailCall(service);
    }
    @Override
    public ResultModel run(Object recipeNo) {
        // A non-String recipeNo throws ClassCastException here; null passes the cast and is forwarded
        // to the service.
        return service.paymentRecipeDetail((java.lang.String)recipeNo);    }
}
