/*
 * Application subclass used in tests. onCreate clears the listed static singleton fields by
 * reflection and saves the shared HospitalServer's address as the server setting. Only then does
 * it run App.onCreate, which must see both.
 */
package hczx.hospital.patient.app;

import hczx.hospital.patient.app.util.App;
import hospitalserver.HospitalServer;

import java.lang.reflect.Field;

/**
 * The app as tests start it: the saved server setting (what view/ip stores) names the shared
 * in-process server replacement before the app reads it at start. Robolectric makes a new
 * Application for every test in the same class loader, so the app's static singletons (beans that
 * keep the first Application they saw, the event buses with their subscribers, the list of open
 * activities) are dropped first, as a new process would have none.
 */
public class TestApp extends App {

    /**
     * Pairs of class name and static field name. A class or field that is renamed makes onCreate
     * throw rather than leave a stale singleton.
     */
    private static final String[][] SINGLETONS = {
            {"hczx.hospital.patient.app.remote.AppRestManager_", "instance_"},
            {"hczx.hospital.patient.app.data.repository.MemberDataRepository_", "instance_"},
            {"hczx.hospital.patient.app.data.repository.ExamDataRepository_", "instance_"},
            {"hczx.hospital.patient.app.data.repository.IntroduceRepository_", "instance_"},
            {"hczx.hospital.patient.app.util.SysApplication", "sInstance"},
            {"hczx.hospital.patient.app.util.AppEventBus", "sInstance"},
            {"hczx.hospital.patient.app.data.datasource.DataNotifyEventBus", "INSTANCE"},
            {"hczx.hospital.patient.app.remote.errorhandler.ErrorHandlerEventBus", "INSTANCE"}};

    @Override
    public void onCreate() {
        for (String[] singleton : SINGLETONS) {
            try {
                Field instance = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                instance.setAccessible(true);
                // The target is null because the fields are static.
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // commit, not apply, writes the preferences before super.onCreate reads them; the port is
        // the shared server's, and the ip is loopback.
        getSharedPreferences("server_setting", MODE_PRIVATE).edit()
                .putString("ip", "127.0.0.1")
                .putString("port", String.valueOf(HospitalServer.shared().port()))
                .commit();
        super.onCreate();
    }
}
