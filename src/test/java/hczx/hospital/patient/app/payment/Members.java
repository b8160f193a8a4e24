/*
 * Registers a fresh phone number on the test server through its HTTP API, then logs in with it
 * through the app's login screen. The code must be sent before the save, since the save carries
 * the code the server recorded for that number.
 */
package hczx.hospital.patient.app.payment;

import android.text.TextUtils;

import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hospitalserver.HospitalServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;

/** A new member of the test's own (no real name, no card): registered on the server, then logged in through the app. */
final class Members {

    /**
     * Seeded from the clock modulo one million, so separate runs start at different numbers. Each
     * call increments it.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Members() {
    }

    static void loginNew() {
        // Gives eight zero-padded digits after 136: 4521 gives 13600004521. The modulo keeps the
        // suffix at eight digits.
        String phone = String.format("136%08d", NEXT.incrementAndGet() % 100_000_000);
        post("/mem/regist/code/send", "{\"mobile\":\"" + phone + "\"}");
        post("/mem/regist/save", "{\"mobile\":\"" + phone + "\",\"code\":\"" + HospitalServer.shared().codeFor(phone)
                + "\",\"pw\":\"123456\",\"rePw\":\"123456\"}");
        Session.loginScreen(phone, "123456");
        // Login counts as done once the access token is saved in preferences.
        Wait.until(() -> !TextUtils.isEmpty(PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication())));
        Wait.settle();
    }

    /**
     * POSTs JSON with a Basic Authorization header. A non-200 status or an I/O error becomes an
     * AssertionError, so the test fails at that request.
     */
    private static void post(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(HospitalServer.shared().rootUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(StandardCharsets.UTF_8)));
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (http.getResponseCode() != 200) {
                throw new AssertionError(path + " answered " + http.getResponseCode());
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
