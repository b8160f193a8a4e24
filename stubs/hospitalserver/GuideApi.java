package hospitalserver;

import com.google.gson.JsonObject;

import hospitalserver.HospitalServer.Auth;
import hospitalserver.HospitalServer.Call;
import hospitalserver.HospitalServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Hospital guide (/guide, /con): offices, doctors and nurses, followed doctors, evaluations, pages, consultations. */
final class GuideApi {
    private GuideApi() {
    }

    static void register(HospitalServer s) {
        s.on("GET", "/guide/office/list", Auth.BASIC, c -> offices(c, false));
        s.on("GET", "/guide/office/detail", Auth.BASIC, c -> J.o("data",
                c.page("office?officeId=" + (c.q("officeId") == null ? "" : c.q("officeId"))
                        + "&type=" + (c.q("type") == null ? "" : c.q("type")))));
        s.on("GET", "/guide/hos/view", Auth.BASIC, c -> J.o("data", c.page("guide?type=" + nn(c.q("type")))));
        s.on("GET", "/guide/office/map", Auth.BASIC, c -> J.o("data", c.page("map?kind=office&type=" + nn(c.q("type")))));
        s.on("GET", "/guide/hospital/map", Auth.BASIC, c -> J.o("data", c.page("map?kind=hospital&type=" + nn(c.q("type")))));
        s.on("GET", "/guide/doctor/home", Auth.BASIC, c -> J.o("data",
                c.page("doctor?doctorId=" + J.t(c.store.doctor(c.q("doctorId")), "id"))));
        s.on("GET", "/guide/home/banner", Auth.BASIC, c -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject ad : J.list(c.store.seed, "ads")) {
                ads.add(J.o("subject", J.t(ad, "subject"), "imgUrl", c.page("image?text=" + J.t(ad, "id")),
                        "dtlUrl", c.page("ad?id=" + J.t(ad, "id"))));
            }
            return J.o("ads", J.el(ads));
        });
        s.on("GET", "/guide/doctor/list", Auth.TOKEN, GuideApi::doctors);
        s.on("GET", "/mem/doctor/my/list", Auth.TOKEN, c -> {
            Member m = c.member();
            List<JsonObject> out = new ArrayList<>();
            for (String id : J.strings(m.info, "followed")) {
                JsonObject doctor = c.store.doctor(id);
                JsonObject view = doctorView(c, doctor);
                if (J.matches(view, c.q("keyword"), "name", "level", "officeName")) {
                    out.add(view);
                }
            }
            return J.o("doctors", J.el(out), "userType", "1");
        });
        s.on("POST", "/guide/doctor/collect", Auth.TOKEN, c -> {
            Member m = c.member();
            String id = J.t(c.store.doctor(c.need("doctorId", "请选择医生")), "id");
            List<String> followed = J.strings(m.info, "followed");
            if (!followed.remove(id)) {
                followed.add(id);
            }
            m.info.add("followed", J.el(followed));
            return null;
        });
        s.on("POST", "/guide/doctor/eval", Auth.TOKEN, GuideApi::evaluate);
        s.on("GET", "/guide/my/eva/list", Auth.TOKEN, c -> {
            List<JsonObject> evas = J.out(c.member().list("evaluations"));
            for (JsonObject eva : evas) {
                // the doctor's photo and page are this server's pages, at the address the app asks
                eva.addProperty("doctorPhoto", c.page("image?text=" + J.t(eva, "doctorId")));
                eva.addProperty("docHomeUrl", c.page("doctor?doctorId=" + J.t(eva, "doctorId")));
            }
            return J.o("evas", J.el(evas));
        });
        s.on("GET", "/guide/doctor/eva/warn", Auth.TOKEN, c -> {
            int replies = 0;
            for (JsonObject eva : c.member().list("evaluations")) {
                if (!J.t(eva, "repContent").isEmpty()) {
                    replies++;
                }
            }
            return J.o("count", String.valueOf(c.member().list("evaluations").size()), "repNum", String.valueOf(replies));
        });
        s.on("GET", "/con/timeout", Auth.TOKEN, GuideApi::timeout);
        s.on("GET", "/con/clickphoto/getinfo", Auth.TOKEN, GuideApi::userInfo);
    }

    private static String nn(String value) {
        return value == null ? "" : value;
    }

    /**
     * Offices in py order (the app puts a letter header wherever py changes), with whether they take
     * registrations (canReg "0" = yes) and the pay time limit.
     */
    static JsonObject offices(Call c, boolean forRegistration) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> sorted = new ArrayList<>(c.store.offices);
        sorted.sort(Comparator.comparing(o -> J.t(o, "py")));
        for (JsonObject office : sorted) {
            if (!forRegistration || hasDoctors(c.store, J.t(office, "officeId"))) {
                if (J.matches(office, c.q("keyword"), "officeName", "py")) {
                    out.add(J.o("officeId", J.t(office, "officeId"), "officeName", J.t(office, "officeName"),
                            "py", J.t(office, "py"), "canReg", hasDoctors(c.store, J.t(office, "officeId")) ? "0" : "1",
                            "restSec", J.t(c.store.hospital, "payLimitSeconds")));
                }
            }
        }
        return J.o("offices", J.el(out), "regNotes", J.t(c.store.hospital, "regNotes"));
    }

    private static boolean hasDoctors(Store store, String officeId) {
        for (JsonObject doctor : store.doctors) {
            if (officeId.equals(J.s(doctor, "officeId")) && "1".equals(J.s(doctor, "userType"))
                    && !J.list(doctor, "schedule").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static Object doctors(Call c) {
        String userType = c.q("userType") == null ? "1" : c.q("userType");
        int page = c.q("page") == null ? 1 : Integer.parseInt(c.q("page"));
        int size = c.q("pageSize") == null ? 20 : Integer.parseInt(c.q("pageSize"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject doctor : c.store.doctors) {
            if (userType.equals(J.s(doctor, "userType"))
                    && (c.q("officeId") == null || c.q("officeId").equals(J.s(doctor, "officeId")))
                    && J.matches(doctorView(c, doctor), c.q("keyword"), "name", "officeName", "level", "intro")) {
                all.add(doctorView(c, doctor));
            }
        }
        List<JsonObject> slice = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            slice.add(all.get(i));
        }
        return J.o("doctors", J.el(slice), "userType", userType);
    }

    /** A doctor or nurse as the app's DoctorModel: score from the evaluations, followed or not. */
    static JsonObject doctorView(Call c, JsonObject doctor) {
        String id = J.t(doctor, "id");
        JsonObject office = c.store.office(J.s(doctor, "officeId"));
        JsonObject out = J.o("id", id, "name", J.t(doctor, "name"), "photo", c.page("image?text=" + id),
                "personId", J.t(doctor, "personId"), "level", J.t(doctor, "level"),
                "officeId", J.t(doctor, "officeId"), "officeName", J.t(office, "officeName"),
                "docUrl", c.page("doctor?doctorId=" + id), "intro", J.t(doctor, "intro"),
                "evalScore", score(c.store, id), "canReg", J.list(doctor, "schedule").isEmpty() ? "1" : "0",
                "conPrice", J.t(doctor, "conPrice"), "consultYn", J.t(doctor, "consultYn"),
                "loginName", J.t(doctor, "loginName"), "regLevel", J.t(doctor, "regLevel"),
                "regLevelName", J.t(doctor, "regLevelName"), "regOfficeId", J.t(doctor, "officeId"),
                "isMy", c.member != null && J.strings(c.member.info, "followed").contains(id) ? "1" : "0",
                "regOffices", J.el(listOf(J.o("id", J.t(doctor, "officeId"), "name", J.t(office, "officeName")))));
        out.addProperty("userType", J.t(doctor, "userType"));
        return out;
    }

    private static List<JsonObject> listOf(JsonObject item) {
        List<JsonObject> out = new ArrayList<>();
        out.add(item);
        return out;
    }

    /** The average score of the passed evaluations of a doctor, "0.00" without any. */
    static String score(Store store, String doctorId) {
        double sum = 0;
        int count = 0;
        for (Member m : store.members) {
            for (JsonObject eva : m.list("evaluations")) {
                if (doctorId.equals(J.s(eva, "doctorId")) && !"0".equals(J.s(eva, "evaPass"))) {
                    sum += J.d(eva, "score");
                    count++;
                }
            }
        }
        return J.money(count == 0 ? 0 : sum / count);
    }

    private static Object evaluate(Call c) {
        Member m = c.member();
        JsonObject doctor = c.store.doctor(c.need("docId", "请选择医生"));
        String score = c.need("score", "请打分");
        double value;
        try {
            value = Double.parseDouble(score);
        } catch (NumberFormatException e) {
            throw new Fail("评分格式不正确");
        }
        if (value < 0 || value > 5) {
            throw new Fail("评分应在0到5之间");
        }
        JsonObject office = c.store.office(J.s(doctor, "officeId"));
        String id = J.t(doctor, "id");
        m.list("evaluations").add(0, J.o("evaId", c.store.next("EV"), "evaDttm", c.store.now(),
                "evaAttitude", c.b("evaAttitude"), "score", score,
                "content", c.b("content") == null ? "" : c.b("content"),
                "officeId", J.t(doctor, "officeId"), "officeName", J.t(office, "officeName"),
                "doctorId", id, "doctorName", J.t(doctor, "name"), "repContent", "",
                "doctorPhoto", c.page("image?text=" + id), "doctorLevel", J.t(doctor, "level"),
                "date", c.store.today(), "docHomeUrl", c.page("doctor?doctorId=" + id), "evaPass", "1"));
        return null;
    }

    /**
     * chargeYn: "1" may chat now (free or paid and running), "0" must pay, "2" the paid time ran out.
     * consultYn "0" is a doctor open to paid online consultation, as the app's doctor page reads it.
     */
    private static Object timeout(Call c) {
        Member m = c.member();
        JsonObject doctor = J.find(c.store.doctors, "loginName", c.q("docId"));
        if (doctor == null) {
            doctor = c.store.doctor(c.q("docId"));
        }
        String charge = "0";
        if (!"0".equals(J.s(doctor, "consultYn")) || J.d(doctor, "conPrice") == 0) {
            charge = "1";
        } else {
            for (JsonObject consult : m.list("consults")) {
                if (J.t(doctor, "id").equals(J.s(consult, "doctorId")) && "1".equals(J.s(consult, "paySts"))) {
                    charge = Long.parseLong(J.t(consult, "_until")) > System.currentTimeMillis() ? "1" : "2";
                }
            }
        }
        JsonObject office = c.store.office(J.s(doctor, "officeId"));
        return J.o("chargeYn", charge, "conPrice", J.t(doctor, "conPrice"), "id", J.t(doctor, "id"),
                "level", J.t(doctor, "level"), "loginName", J.t(doctor, "loginName"), "name", J.t(doctor, "name"),
                "officeName", J.t(office, "officeName"));
    }

    /**
     * The profile behind a chat account, as the app's user details screen reads it: a doctor or nurse (userType
     * "1": their page) or a patient (userType "2": with their visits as the trace list).
     */
    private static Object userInfo(Call c) {
        Member m = c.member();
        JsonObject doctor = J.find(c.store.doctors, "loginName", c.q("openImId"));
        if (doctor == null) {
            Member other = null;
            for (Member candidate : c.store.members) {
                if (candidate.id.equals(c.q("openImId"))) {
                    other = candidate;
                }
            }
            if (other == null) {
                throw new Fail("用户不存在");
            }
            String birthday = other.get("birthday");
            String age = birthday.length() == 8 ? String.valueOf(java.time.Period.between(
                    java.time.LocalDate.parse(birthday, Store.YMD), java.time.LocalDate.now()).getYears()) : "";
            return J.o("userType", "2", "userName", other.get("name"), "userSex", "1".equals(other.get("sex")) ? "女" : "男",
                    "userAge", age, "userPhoto", other.get("photo"), "docHomeUrl", "", "examList", J.el(visits(other, null)));
        }
        String id = J.t(doctor, "id");
        return J.o("userType", "1", "userName", J.t(doctor, "name"), "userSex", J.t(doctor, "sexName"),
                "userAge", "", "userPhoto", c.page("image?text=" + id), "docHomeUrl", c.page("doctor?doctorId=" + id),
                "examList", J.el(visits(m, id)));
    }

    /** The member's paid visits (to the one doctor when doctorId is given). */
    private static List<JsonObject> visits(Member m, String doctorId) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject reg : m.list("regs")) {
            if ((doctorId == null || doctorId.equals(J.s(reg, "doctorId"))) && "1".equals(J.s(reg, "paySts"))) {
                visits.add(J.o("date", J.t(reg, "date"), "time", J.t(reg, "time"), "officeName", J.t(reg, "officeName"),
                        "doctorName", J.t(reg, "doctorName"), "doctorLevel", J.t(reg, "doctorLevel")));
            }
        }
        return visits;
    }
}
