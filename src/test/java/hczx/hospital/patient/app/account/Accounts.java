package hczx.hospital.patient.app.account;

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

import org.robolectric.RuntimeEnvironment;

/** A member of a test's own: registered on the server directly, then logged in through the app. */
final class Accounts {

    private Accounts() {
    }

    static String create(String password) {
        String phone = Phones.fresh();
        post("/mem/regist/code/send", "{\"mobile\":\"" + phone + "\"}");
        String code = HospitalServer.shared().codeFor(phone);
        post("/mem/regist/save", "{\"mobile\":\"" + phone + "\",\"code\":\"" + code + "\",\"pw\":\""
                + password + "\",\"rePw\":\"" + password + "\"}");
        return phone;
    }

    static String login(String password) {
        String phone = create(password);
        Session.loginScreen(phone, password);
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
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                    .encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(StandardCharsets.UTF_8)));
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
