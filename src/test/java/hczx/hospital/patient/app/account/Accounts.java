/*
 * Creates members for tests directly over HTTP against the shared HospitalServer. create asks for
 * a registration code, reads that code from the server object and registers a fresh phone; login
 * then signs that member in through Session's login screen. send is the one HTTP path that post,
 * call and get share.
 */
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
        // The code has to be requested first; codeFor then reads the one the server issued for
        // this phone.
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
        int status = call("POST", path, json, BASIC);
        if (status != 200) {
            throw new AssertionError(path + " answered " + status);
        }
    }

    /**
     * Basic authorization sent with both registration requests.
     */
    static final String BASIC = "Basic " + Base64.getEncoder()
            .encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(StandardCharsets.UTF_8));

    /** A request as another client would send it; answers the HTTP status. */
    static int call(String method, String path, String json, String authorization) {
        return Integer.parseInt(send(method, path, json, authorization, false));
    }

    /** The answer's text of a GET as another client would send it. */
    static String get(String path, String authorization) {
        return send("GET", path, null, authorization, true);
    }

    /**
     * body decides what comes back: the response text, or the status code as a string, which call
     * parses back to an int.
     */
    private static String send(String method, String path, String json, String authorization, boolean body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(HospitalServer.shared().rootUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("Authorization", authorization);
            // Output is enabled only when there is a JSON body; a GET passes null and sends none.
            if (json != null) {
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = http.getResponseCode();
            // Statuses from 400 up are read from the error stream, since getInputStream throws for
            // them; this lets call report a 4xx or 5xx instead of failing on the exception.
            try (java.io.InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream()) {
                return body ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : String.valueOf(status);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
