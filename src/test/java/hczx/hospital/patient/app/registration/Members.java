/*
 * Creates test members and their registrations by calling the test HospitalServer over HTTP
 * directly, bypassing the app's screens. Calls made as the logged-in member use the access token
 * the app saved during loginFresh, so get, post, register, registration and ownCard work only
 * after a login. otherJoinsLine logs a second member in at the server alone and keeps that
 * member's bearer token to itself. Every request goes through call, which turns a failed request,
 * or an answer with success false, into an AssertionError and yields the answer's body object.
 */
package hczx.hospital.patient.app.registration;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hospitalserver.HospitalServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Members of the tests' own, registered at the server, and their registrations made straight at the
 * server (what earlier screens would have made), so that each test has data of its own.
 */
final class Members {
    /**
     * Added to the clock so that two members made within the same microsecond still get different
     * phone numbers.
     */
    private static final AtomicInteger NEXT = new AtomicInteger();
    /**
     * HTTP Basic authorization value, the Base64 of the client credential string, sent on the
     * calls made before any member token exists.
     */
    private static final String BASIC = "Basic " + Base64.getEncoder().encodeToString(
            "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(StandardCharsets.UTF_8));

    private Members() {
    }

    private static String newMember() {
        // The last eight digits come from the microsecond clock plus the counter, mod 100000000. A
        // clock of 123456789012 with counter 1 gives 56789013, so the phone is 13956789013.
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + NEXT.incrementAndGet()) % 100_000_000L);
        call("POST", "/mem/regist/code/send", "{\"mobile\":\"" + phone + "\"}", BASIC);
        // The verification code is read from the test server instead of a text message, so
        // registration needs no outside input.
        call("POST", "/mem/regist/save", "{\"mobile\":\"" + phone + "\",\"code\":\"" + HospitalServer.shared().codeFor(phone)
                + "\",\"pw\":\"123456\",\"rePw\":\"123456\"}", BASIC);
        return phone;
    }

    /** Registers a new member (no real name, no medical card) and logs it in through the login screen. */
    static String loginFresh() {
        String phone = newMember();
        Session.loginScreen(phone, "123456");
        // Waits for the token because the login screen stores it asynchronously, and token() and
        // every member call depend on it.
        Wait.until(() -> !TextUtils.isEmpty(PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication())));
        Wait.settle();
        return phone;
    }

    /** A fresh member with a real name, and so with a medical card of its own, logged in. */
    static String patient(String name) {
        String phone = loginFresh();
        // The ID number is 14 fixed digits plus the phone's last four, 18 digits in all. Phone
        // 13956789013 gives 110101199001019013.
        post("/mem/info/save", "{\"name\":\"" + name + "\",\"idCardNo\":\"11010119900101" + phone.substring(7) + "\"}");
        return phone;
    }

    /** Another patient, not the one logged in, pays a registration with the doctor today and joins the line. */
    static void otherJoinsLine(String doctorId, String noon) {
        String phone = newMember();
        // This member logs in at the server only, so its bearer token stays local and the app's
        // saved login still belongs to the member under test.
        String token = "Bearer " + call("POST", "/mem/login", "{\"loginId\":\"" + phone + "\",\"password\":\"123456\"}", BASIC)
                .get("accessToken").getAsString();
        call("POST", "/mem/info/save", "{\"name\":\"路人\",\"idCardNo\":\"11010119900101" + phone.substring(7) + "\"}", token);
        String cardNo = call("GET", "/mem/mycard/list", null, token).getAsJsonArray("cards").get(0).getAsJsonObject()
                .get("cardNo").getAsString();
        // The timeId joins the doctor id, today's date and the half-day with underscores. The
        // empty dayTime leaves the choice of slot to the server.
        JsonObject registered = call("POST", "/exam/reg/confirm", "{\"timeId\":\"" + doctorId + "_" + day(0) + "_" + noon
                + "\",\"trtCls\":\"1\",\"dayTime\":\"\",\"cardNo\":\"" + cardNo + "\"}", token);
        pay(registered);
        call("POST", "/exam/queue/confirm", "{\"regId\":\"" + registered.get("regId").getAsString() + "\"}", token);
    }

    /** The card number of the logged-in member's own card. */
    static String ownCard() {
        return get("/mem/mycard/list").getAsJsonArray("cards").get(0).getAsJsonObject().get("cardNo").getAsString();
    }

    static String day(int daysAhead) {
        // BASIC_ISO_DATE gives yyyyMMdd with no separators, the form that timeId and slotFree
        // expect.
        return LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Registers the logged-in member with the doctor (first free slot of the half-day, 1 am / 2 pm), unpaid, WeChat. */
    static JsonObject register(String doctorId, int daysAhead, String noon, String cardNo) {
        return post("/exam/reg/confirm", "{\"timeId\":\"" + doctorId + "_" + day(daysAhead) + "_" + noon
                + "\",\"trtCls\":\"1\",\"dayTime\":\"\",\"cardNo\":\"" + cardNo + "\"}");
    }

    /** Pays a registration from {@link #register} as the pay channel would. */
    static void pay(JsonObject registered) {
        // Needs the wxpay object from the confirm answer, because its outTradeNo is the value the
        // server marks paid.
        HospitalServer.shared().markPaid(registered.getAsJsonObject("wxpay").get("outTradeNo").getAsString());
    }

    /** The body of the server's answer to a GET by the logged-in member. */
    static JsonObject get(String pathAndQuery) {
        return call("GET", pathAndQuery, null, token());
    }

    static JsonObject post(String path, String json) {
        return call("POST", path, json, token());
    }

    /** The logged-in member's registration (as the app's RegisterModel) with that id. */
    static JsonObject registration(String regId) {
        return get("/exam/reg/my/detail?regId=" + regId).getAsJsonObject("reg");
    }

    /** Is the doctor's slot (date yyyyMMdd, time HH:mm) free at the server? */
    static boolean slotFree(String doctorId, String date, String time) {
        JsonObject doctor = get("/exam/reg/office/doctor?doctorId=" + doctorId + "&date=" + date)
                .getAsJsonArray("doctors").get(0).getAsJsonObject();
        // Searches every half-day's subtimes of the first doctor listed. The first slot whose
        // dayTime matches decides the answer, and status "0" counts as free.
        for (JsonElement half : doctor.getAsJsonArray("times")) {
            for (JsonElement slot : half.getAsJsonObject().getAsJsonArray("subtimes")) {
                if (slot.getAsJsonObject().get("dayTime").getAsString().equals(time)) {
                    return "0".equals(slot.getAsJsonObject().get("status").getAsString());
                }
            }
        }
        // A time that no half-day lists fails the test rather than reading as taken.
        throw new AssertionError("no slot " + time);
    }

    private static String token() {
        return PrefUtils.loadAccessToken(RuntimeEnvironment.getApplication());
    }

    private static JsonObject call(String method, String path, String json, String authorization) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(HospitalServer.shared().rootUrl() + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", authorization);
            // A null json sends no body and no content type, which is how GET calls are made.
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws an IOException on an error status, and the catch below turns
            // that into a failure naming the path.
            try (InputStream in = http.getInputStream()) {
                JsonObject answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!answer.get("success").getAsBoolean()) {
                    throw new AssertionError(path + ": " + answer.get("message"));
                }
                // An answer whose body is missing or is not an object yields an empty object
                // rather than null.
                return answer.has("body") && answer.get("body").isJsonObject() ? answer.getAsJsonObject("body") : new JsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(path + ": " + e);
        }
    }
}
