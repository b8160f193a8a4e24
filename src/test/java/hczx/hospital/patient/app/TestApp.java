package hczx.hospital.patient.app;

import hczx.hospital.patient.app.util.App;
import hospitalserver.HospitalServer;

import java.lang.reflect.Field;

/**
 * The app as tests start it: the saved server setting (what view/ip stores) names the shared
 * in-process server replacement before the app reads it at start. Robolectric makes a new
 * Application for every test in the same class loader, so the app's singleton beans, which keep
 * the first Application they saw, are dropped first, as a new process would have none.
 */
public class TestApp extends App {

    private static final String[] SINGLETONS = {
            "hczx.hospital.patient.app.remote.AppRestManager_",
            "hczx.hospital.patient.app.data.repository.MemberDataRepository_",
            "hczx.hospital.patient.app.data.repository.ExamDataRepository_",
            "hczx.hospital.patient.app.data.repository.IntroduceRepository_"};

    @Override
    public void onCreate() {
        for (String name : SINGLETONS) {
            try {
                Field instance = Class.forName(name).getDeclaredField("instance_");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        getSharedPreferences("server_setting", MODE_PRIVATE).edit()
                .putString("ip", "127.0.0.1")
                .putString("port", String.valueOf(HospitalServer.shared().port()))
                .commit();
        super.onCreate();
    }
}
