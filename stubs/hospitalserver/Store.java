package hospitalserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's in-memory state, seeded from /hospitalserver/seed.json. Seed texts like ${d-2}
 * (yyyyMMdd), ${D-2} (yyyy-MM-dd) and ${t-2 10:30} (yyyy-MM-dd HH:mm) are dates relative to the day
 * the server starts; a doctor's "schedule" names half-days of the seed's "halfDays".
 */
final class Store {
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern RELATIVE = Pattern.compile("\\$\\{([dDt])([+-]\\d+)?( \\d\\d:\\d\\d)?}");

    final JsonObject seed;
    final String clientId;
    final String clientSecret;
    final JsonObject hospital;
    final List<JsonObject> offices;
    final List<JsonObject> doctors;
    /** Cards known to the hospital's own records (binding an existing card checks them). */
    final List<JsonObject> hospitalCards;
    final List<Member> members = new ArrayList<>();
    /** Verification codes by phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Access tokens. */
    final Map<String, Token> tokens = new HashMap<>();
    /** Refresh tokens. */
    final Map<String, Token> refreshTokens = new HashMap<>();
    /** Taken time slots: doctorId|date|timeId|dayTime -> regId. */
    final Map<String, String> slots = new HashMap<>();
    /** Things that can be paid, by pay id. */
    final Map<String, PayApi.Payable> payables = new LinkedHashMap<>();
    /** Orders handed to a pay channel, by out trade number, oldest first. */
    final Map<String, PayApi.Order> orders = new LinkedHashMap<>();
    /** Uploaded pictures by id. */
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private long seq = 1000;

    static final class Token {
        final Member member;
        final String access;
        final String refresh;
        long expiresAt;
        boolean replaced;

        Token(Member member, String access, String refresh, long expiresAt) {
            this.member = member;
            this.access = access;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    Store() {
        seed = JsonParser.parseString(relativeDates(readSeed(), LocalDate.now())).getAsJsonObject();
        JsonObject client = seed.getAsJsonObject("client");
        clientId = J.s(client, "id");
        clientSecret = J.s(client, "secret");
        hospital = seed.getAsJsonObject("hospital");
        offices = J.list(seed, "offices");
        doctors = J.list(seed, "doctors");
        JsonObject halfDays = seed.getAsJsonObject("halfDays");
        for (JsonObject doctor : doctors) {
            List<JsonObject> schedule = new ArrayList<>();
            for (String name : J.strings(doctor, "schedule")) {
                schedule.add(halfDays.getAsJsonObject(name));
            }
            doctor.add("schedule", J.el(schedule));
        }
        hospitalCards = J.list(seed, "hospitalCards");
        for (JsonObject entry : J.list(seed, "members")) {
            members.add(Member.fromSeed(next("M"), entry));
        }
        for (Member member : members) {
            for (JsonObject stay : member.list("stays")) {
                PayApi.refreshStay(stay);
            }
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/hospitalserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/hospitalserver/seed.json is not on the class path");
            }
            return new String(HospitalServer.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String relativeDates(String text, LocalDate today) {
        Matcher m = RELATIVE.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            LocalDate day = today.plusDays(m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
            String value = "d".equals(m.group(1)) ? day.format(YMD) : "D".equals(m.group(1)) ? day.format(DateTimeFormatter.ISO_LOCAL_DATE)
                    : day.format(DateTimeFormatter.ISO_LOCAL_DATE) + (m.group(3) == null ? " 09:00" : m.group(3));
            m.appendReplacement(out, value);
        }
        m.appendTail(out);
        return out.toString();
    }

    /** A new unique id with the prefix. */
    String next(String prefix) {
        return prefix + (++seq);
    }

    String today() {
        return LocalDate.now().format(YMD);
    }

    String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    String stamp() {
        return LocalDateTime.now().format(STAMP);
    }

    String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    Member memberByMobile(String mobile) {
        for (Member member : members) {
            if (mobile != null && mobile.equals(member.get("mobile"))) {
                return member;
            }
        }
        return null;
    }

    JsonObject office(String officeId) {
        return J.find(offices, "officeId", officeId);
    }

    JsonObject doctor(String doctorId) {
        JsonObject doctor = J.find(doctors, "id", doctorId);
        if (doctor == null) {
            throw new HospitalServer.Fail("医生不存在");
        }
        return doctor;
    }

    /** A member's notice of a kind (sys, rew, flw, med, print), unread. */
    void notice(Member member, String kind, JsonObject notice) {
        notice.addProperty("_kind", kind);
        notice.addProperty("msgId", next("MSG"));
        notice.addProperty("read", "0");
        notice.addProperty("readFlag", "0");
        notice.addProperty("sendTime", now());
        member.list("notices").add(0, notice);
    }
}
