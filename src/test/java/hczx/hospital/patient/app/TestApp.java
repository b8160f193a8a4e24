package hczx.hospital.patient.app;

import hczx.hospital.patient.app.util.App;
import hospitalserver.HospitalServer;

/**
 * The app as tests start it: the saved server setting (what view/ip stores) names the shared
 * in-process server replacement before the app reads it at start.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        getSharedPreferences("server_setting", MODE_PRIVATE).edit()
                .putString("ip", "127.0.0.1")
                .putString("port", String.valueOf(HospitalServer.shared().port()))
                .commit();
        super.onCreate();
    }
}
