/*
 * Wraps a RestAAService as a TaskHelper.Api1 for exclusiveRun. Its run casts the argument to
 * String for getHospitalGuide, so an argument of any other type fails with ClassCastException.
 */
package hczx.hospital.patient.app.remote;


final class AppRestManager$$Lambda$9 implements TaskHelper.Api1 {
    private final RestAAService arg$1;

    private AppRestManager$$Lambda$9(RestAAService service) {
        this.arg$1 = service;
    }

    public static TaskHelper.Api1 lambdaFactory$(RestAAService restAAService) {
        return new AppRestManager$$Lambda$9(restAAService);
    }

    @Override
    public Object run(Object obj) {
        return this.arg$1.getHospitalGuide((String) obj);
    }
}
