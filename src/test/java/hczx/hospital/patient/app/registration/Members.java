package hczx.hospital.patient.app.registration;

import android.text.TextUtils;

import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hospitalserver.HospitalServer;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

/** A member of the tests' own, registered at the server, with no medical card and no real name. */
final class Members {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private Members() {
    }

    /** Registers a new member at the server and logs it in through the login screen. */
    static String loginFresh() {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100_000_000L);
        post("/mem/regist/code/send", "{\"mobile\":\"" + phone + "\"}");
        post("/mem/regist/save", "{\"mobile\":\"" + phone + "\",\"code\":\"" + HospitalServer.shared().codeFor(phone)
                + "\",\"pw\":\"123456\",\"rePw\":\"123456\"}");
        Session.loginScreen(phone, "123456");
        Wait.until(() -> !TextUtils.isEmpty(PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication())));
        Wait.settle();
        return phone;
    }

    private static void post(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(HospitalServer.shared().rootUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                    "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(StandardCharsets.UTF_8)));
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (http.getResponseCode() != 200) {
                throw new AssertionError(path + " answered " + http.getResponseCode());
            }
            http.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
