package hospitalserver;

import com.google.gson.JsonObject;

import hospitalserver.HospitalServer.Auth;
import hospitalserver.HospitalServer.Call;
import hospitalserver.HospitalServer.Fail;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Registrations, queues, reports, price lists and spending (/exam). */
final class ExamApi {
    static final int DAYS_AHEAD = 6;

    private ExamApi() {
    }

    static void register(HospitalServer s) {
        s.on("GET", "/exam/reg/office/authlist", Auth.TOKEN, c -> {
            // the app puts a letter header wherever py changes, so the list goes out in py order
            JsonObject out = GuideApi.offices(c, true);
            List<JsonObject> offices = J.list(out, "offices");
            offices.sort(Comparator.comparing(o -> J.t(o, "py")));
            out.add("offices", J.el(offices));
            return out;
        });
        s.on("GET", "/exam/reg/office/doctor", Auth.TOKEN, ExamApi::officeDoctors);
        s.on("POST", "/exam/reg/confirm", Auth.TOKEN, c -> {
            JsonObject reg = newRegistration(c);
            PayApi.Payable payable = c.store.payables.get(J.s(reg, "payId"));
            JsonObject out = J.o("regId", J.t(reg, "regId"), "payId", J.t(reg, "payId"));
            out.add(PayApi.channel(c.b("trtCls")).equals("ali") ? "alipay" : "wxpay",
                    PayApi.appOrder(c, payable, PayApi.channel(c.b("trtCls"))));
            return out;
        });
        s.on("POST", "/pay/byother/reg/confirm", Auth.TOKEN, c -> {
            JsonObject reg = newRegistration(c);
            PayApi.Payable payable = c.store.payables.get(J.s(reg, "payId"));
            JsonObject qr = PayApi.qrOrder(c, payable, PayApi.channel(c.b("trtCls")));
            return J.o("regId", J.t(reg, "regId"), "payId", J.t(reg, "payId"),
                    "outTradeNo", J.t(qr, "outTradeNo"), "qrUrl", J.t(qr, "qrUrl"));
        });
        s.on("GET", "/exam/reg/my/list", Auth.TOKEN, ExamApi::registrations);
        s.on("GET", "/exam/reg/my/detail", Auth.TOKEN, c -> J.o("reg", regView(c.store, registration(c.member(), c.q("regId")))));
        s.on("POST", "/exam/reg/my/cancel", Auth.TOKEN, c -> {
            cancel(c.store, byPayId(c.member(), c.need("payId", "缺少支付编号")));
            return null;
        });
        s.on("POST", "/exam/reg/my/delete", Auth.TOKEN, c -> {
            JsonObject reg = byPayId(c.member(), c.need("payId", "缺少支付编号"));
            if (!"2".equals(J.s(reg, "paySts")) && !"3".equals(J.s(reg, "paySts")) && !"4".equals(J.s(reg, "paySts"))) {
                throw new Fail("只能删除已取消、已过期或已退费的挂号");
            }
            c.member().list("regs").remove(reg);
            return null;
        });
        s.on("POST", "/exam/reg/my/refresh", Auth.TOKEN, c -> {
            // Brings the card's registrations up to date: unpaid ones past the pay limit expire.
            c.member().card(c.b("cardNo"));
            expire(c.store, c.member());
            return null;
        });
        s.on("GET", "/exam/queue/mencode/today", Auth.TOKEN, ExamApi::todayCodes);
        s.on("GET", "/exam/queue/search", Auth.TOKEN, ExamApi::searchQueue);
        s.on("POST", "/exam/queue/confirm", Auth.TOKEN, ExamApi::joinQueue);
        s.on("GET", "/exam/queue/my/list", Auth.TOKEN, ExamApi::queues);
        s.on("POST", "/exam/queue/my/cancel", Auth.TOKEN, c -> {
            JsonObject queue = queue(c.member(), c.need("queueId", "缺少排队编号"));
            if (!active(queue)) {
                throw new Fail("该排队已结束");
            }
            queue.addProperty("pdSts", "9");
            queue.addProperty("examStsName", "已取消");
            JsonObject reg = J.find(c.member().list("regs"), "regId", J.s(queue, "regId"));
            if (reg != null) {
                reg.addProperty("regSts", "0");
                reg.addProperty("queueId", "");
                reg.addProperty("queueNo", "");
            }
            return null;
        });
        s.on("POST", "/exam/queue/my/delete", Auth.TOKEN, c -> {
            JsonObject queue = queue(c.member(), c.need("queueId", "缺少排队编号"));
            if (active(queue)) {
                throw new Fail("请先取消排队");
            }
            c.member().list("queues").remove(queue);
            return null;
        });
        s.on("GET", "/exam/report/my/list", Auth.TOKEN, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject report : c.member().list("reports")) {
                if ((c.q("reportType") == null || c.q("reportType").equals(J.s(report, "_type")))
                        && J.matches(report, c.q("keyword"), "reportName")) {
                    JsonObject view = J.out(report);
                    view.addProperty("reportUrl", c.page("report?id=" + J.t(report, "reportId")));
                    out.add(view);
                }
            }
            return J.o("reportType", c.q("reportType") == null ? "" : c.q("reportType"), "reports", J.el(out));
        });
        s.on("GET", "/exam/report/lis", Auth.TOKEN, c -> J.o("url", c.page("reports?type=1&m=" + c.member().id)));
        s.on("GET", "/exam/report/pacs", Auth.TOKEN, c -> J.o("url", c.page("reports?type=2&m=" + c.member().id)));
        s.on("GET", "/exam/report/lis/detail/app", Auth.TOKEN, c -> {
            JsonObject report = J.find(c.member().list("reports"), "barCode", c.q("barCode"));
            if (report == null) {
                throw new Fail("未找到该条码的报告");
            }
            return J.o("url", c.page("report?id=" + J.t(report, "reportId")));
        });
        s.on("GET", "/exam/med/print", Auth.TOKEN, c -> J.o("url", c.page("print?m=" + c.member().id)));
        s.on("POST", "/exam/scan", Auth.TOKEN, ExamApi::scan);
        s.on("GET", "/exam/cost/std/list", Auth.BASIC, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : J.list(c.store.seed, "1".equals(c.q("type")) ? "stdMedicines" : "stdItems")) {
                if (J.matches(item, c.q("keyword"), "name", "specs")) {
                    out.add(item);
                }
            }
            int page = c.q("page") == null ? 1 : Integer.parseInt(c.q("page"));
            List<JsonObject> slice = new ArrayList<>();
            for (int i = (page - 1) * 20; i >= 0 && i < out.size() && i < page * 20; i++) {
                slice.add(out.get(i));
            }
            return J.o("list", J.el(slice));
        });
        s.on("GET", "/exam/cost/list", Auth.TOKEN, ExamApi::spending);
    }

    // ---------------------------------------------------------------- schedules

    private static LocalDate day(String yyyyMMdd) {
        try {
            return LocalDate.parse(yyyyMMdd, Store.YMD);
        } catch (RuntimeException e) {
            throw new Fail("日期格式不正确");
        }
    }

    /** Does the doctor work on that day (seed "weekdays", 1 = Monday; none = every day)? */
    private static boolean works(JsonObject doctor, LocalDate date) {
        List<String> weekdays = J.strings(doctor, "weekdays");
        return weekdays.isEmpty() || weekdays.contains(String.valueOf(date.getDayOfWeek().getValue()));
    }

    private static String slotKey(String doctorId, String date, String noonCode, String dayTime) {
        return doctorId + "|" + date + "|" + noonCode + "|" + dayTime.replace(":", "");
    }

    /** The doctor's half-days on that date as the app's TimeModel list, with each slot free ("0") or taken. */
    private static List<JsonObject> times(Store store, JsonObject doctor, String date) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate d = day(date);
        if (!works(doctor, d)) {
            return out;
        }
        for (JsonObject half : J.list(doctor, "schedule")) {
            String noon = J.t(half, "noonCode");
            List<JsonObject> subtimes = new ArrayList<>();
            int taken = 0;
            for (String slot : J.strings(half, "slots")) {
                boolean busy = store.slots.containsKey(slotKey(J.t(doctor, "id"), date, noon, slot));
                taken += busy ? 1 : 0;
                subtimes.add(J.o("dayTime", slot, "status", busy ? "1" : "0", "checked", false));
            }
            int max = subtimes.size();
            out.add(J.o("timeId", J.t(doctor, "id") + "_" + date + "_" + noon, "time", J.t(half, "time"),
                    "price", J.t(doctor, "price"), "maxCnt", String.valueOf(max), "curCnt", String.valueOf(taken),
                    "canReg", taken < max ? "0" : "1", "noonCode", noon, "subtimes", J.el(subtimes)));
        }
        return out;
    }

    private static Object officeDoctors(Call c) {
        Member m = c.member();
        String officeId = c.q("officeId");
        String date = c.q("date") == null ? c.store.today() : c.q("date");
        List<JsonObject> doctors = new ArrayList<>();
        for (JsonObject doctor : c.store.doctors) {
            boolean wanted = c.q("doctorId") != null ? c.q("doctorId").equals(J.s(doctor, "id"))
                    : officeId != null && officeId.equals(J.s(doctor, "officeId")) && "1".equals(J.s(doctor, "userType"));
            if (wanted) {
                List<JsonObject> times = times(c.store, doctor, date);
                if (!times.isEmpty() || c.q("doctorId") != null) {
                    JsonObject view = GuideApi.doctorView(c, doctor);
                    view.add("times", J.el(times));
                    doctors.add(view);
                }
            }
        }
        JsonObject card = m.defaultCard();
        LocalDate today = LocalDate.now();
        JsonObject out = J.o("dateFrom", today.format(Store.YMD), "dateTo", today.plusDays(DAYS_AHEAD).format(Store.YMD),
                "memo", J.t(c.store.hospital, "realNameMemo"), "restSec", J.t(c.store.hospital, "payLimitSeconds"),
                "times", J.el(new ArrayList<JsonObject>()));
        if (!doctors.isEmpty()) {
            out.add("doctors", J.el(doctors));
        }
        if (card != null && !J.t(card, "idCard").isEmpty()) {
            out.add("card", AccountApi.cardView(m, card));
        }
        return out;
    }

    // ---------------------------------------------------------------- registrations

    /** Takes a slot and creates a registration "to pay" with its payable; body as RequestRegisterConfirmModel. */
    private static JsonObject newRegistration(Call c) {
        Member m = c.member();
        if (!m.hasRealName()) {
            throw new Fail(HospitalServer.CODE_NEED_REAL_NAME, "请先完善实名信息", 200);
        }
        JsonObject card = m.card(c.need("cardNo", "请选择就诊卡"));
        String[] time = c.need("timeId", "请选择时段").split("_");
        if (time.length != 3) {
            throw new Fail("时段不存在");
        }
        JsonObject doctor = c.store.doctor(time[0]);
        String date = time[1];
        LocalDate d = day(date);
        if (d.isBefore(LocalDate.now()) || d.isAfter(LocalDate.now().plusDays(DAYS_AHEAD))) {
            throw new Fail("只能预约今天起" + DAYS_AHEAD + "天内的号");
        }
        JsonObject half = null;
        for (JsonObject t : times(c.store, doctor, date)) {
            if (time[2].equals(J.s(t, "noonCode"))) {
                half = t;
            }
        }
        if (half == null) {
            throw new Fail("该医生当天没有这个时段的号");
        }
        for (JsonObject reg : m.list("regs")) {
            if (J.t(doctor, "id").equals(J.s(reg, "doctorId")) && date.equals(J.s(reg, "date"))
                    && J.t(card, "cardNo").equals(J.s(reg, "hisCardNo"))
                    && ("0".equals(J.s(reg, "paySts")) || "1".equals(J.s(reg, "paySts")))) {
                throw new Fail("该就诊人已预约该医生当天的号");
            }
        }
        String wanted = c.b("dayTime") == null ? "" : c.b("dayTime").replace(":", "");
        String slot = null;
        for (JsonObject sub : J.list(half, "subtimes")) {
            String dayTime = J.t(sub, "dayTime");
            if ("0".equals(J.s(sub, "status")) && (wanted.isEmpty() || wanted.equals(dayTime.replace(":", "")))) {
                slot = dayTime;
                break;
            }
        }
        if (slot == null) {
            throw new Fail(wanted.isEmpty() ? "号源已满" : "该时段已被预约，请选择其他时段");
        }
        JsonObject office = c.store.office(J.s(doctor, "officeId"));
        String regId = c.store.next("REG");
        String payId = c.store.next("PAY");
        c.store.slots.put(slotKey(J.t(doctor, "id"), date, time[2], slot), regId);
        boolean expert = !"1".equals(J.s(doctor, "regLevel"));
        JsonObject reg = J.o("regId", regId, "payId", payId, "officeId", J.t(doctor, "officeId"),
                "officeName", J.t(office, "officeName"), "doctorId", J.t(doctor, "id"), "doctorName", J.t(doctor, "name"),
                "doctorPhoto", c.page("image?text=" + J.t(doctor, "id")), "doctorLevel", J.t(doctor, "level"),
                "cardName", J.t(card, "cardName"), "idCard", J.t(card, "idCard"), "relation", J.t(card, "relation"),
                "hosCardNo", J.t(card, "cardNo"), "hisCardNo", J.t(card, "cardNo"), "date", date,
                "timeId", J.t(half, "timeId"), "time", slot, "price", J.t(half, "price"),
                "outTradeNo", "", "tradeNo", "", "paySts", "0", "payCls", "0".equals(c.b("trtCls")) ? "0" : "1",
                "payClsName", "0".equals(c.b("trtCls")) ? "支付宝" : "微信", "paytime", "", "returnTime", "", "regSts", "0",
                "menCode", "", "invoiceNo", "", "type", expert ? "1" : "0", "typeName", expert ? "专家号" : "普通号",
                "regPath", "0", "regPathName", "APP预约", "queueId", "", "queueNo", "", "memo", J.t(c.store.hospital, "regMemo"),
                "showBtnQueue", "0", "showBtnDetail", "1", "createDate", c.store.now(),
                "_slot", slotKey(J.t(doctor, "id"), date, time[2], slot), "_created", System.currentTimeMillis());
        m.list("regs").add(0, reg);
        c.store.payables.put(payId, new PayApi.Payable(payId, "reg", m, reg, J.d(half, "price"),
                J.t(office, "officeName") + " " + J.t(doctor, "name") + " 挂号费"));
        return reg;
    }

    /** Unpaid registrations and recipe orders past the pay time limit expire; their slots are freed. */
    static void expire(Store store, Member m) {
        long limit = Long.parseLong(J.t(store.hospital, "payLimitSeconds")) * 1000;
        for (JsonObject reg : m.list("regs")) {
            if ("0".equals(J.s(reg, "paySts")) && reg.has("_created")
                    && reg.get("_created").getAsLong() + limit < System.currentTimeMillis()) {
                reg.addProperty("paySts", "3");
                reg.addProperty("regSts", "8");
                store.slots.remove(J.s(reg, "_slot"));
            }
        }
        for (JsonObject order : m.list("orders")) {
            if ("0".equals(J.s(order, "recOrdSts")) && order.get("_created").getAsLong() + limit < System.currentTimeMillis()) {
                order.addProperty("recOrdSts", "3");
            }
        }
    }

    static JsonObject regView(Store store, JsonObject reg) {
        JsonObject out = J.out(reg);
        long limit = Long.parseLong(J.t(store.hospital, "payLimitSeconds")) * 1000;
        long left = "0".equals(J.s(reg, "paySts")) && reg.has("_created")
                ? (reg.get("_created").getAsLong() + limit - System.currentTimeMillis()) / 1000 : 0;
        out.addProperty("restSec", Math.max(0, left));
        boolean today = store.today().equals(J.s(reg, "date"));
        out.addProperty("showBtnQueue", today && "1".equals(J.s(reg, "paySts")) && "0".equals(J.s(reg, "regSts")) ? "1" : "0");
        out.addProperty("showBtnDetail", J.t(reg, "queueId").isEmpty() ? "0" : "1");
        return out;
    }

    private static JsonObject registration(Member m, String regId) {
        JsonObject reg = J.find(m.list("regs"), "regId", regId);
        if (reg == null) {
            throw new Fail("挂号记录不存在");
        }
        return reg;
    }

    private static JsonObject byPayId(Member m, String payId) {
        JsonObject reg = J.find(m.list("regs"), "payId", payId);
        if (reg == null) {
            throw new Fail("挂号记录不存在");
        }
        return reg;
    }

    /** Unpaid: cancelled. Paid (not yet seen): refunded. Either way the slot is free again. */
    static void cancel(Store store, JsonObject reg) {
        String paySts = J.s(reg, "paySts");
        if ("0".equals(paySts)) {
            reg.addProperty("paySts", "2");
        } else if ("1".equals(paySts) && "0".equals(J.s(reg, "regSts"))) {
            reg.addProperty("paySts", "4");
            reg.addProperty("returnTime", store.now());
        } else {
            throw new Fail("该挂号当前不能取消");
        }
        reg.addProperty("regSts", "9");
        store.slots.remove(J.s(reg, "_slot"));
    }

    private static Object registrations(Call c) {
        Member m = c.member();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reg : m.list("regs")) {
            if ((c.q("paySts") == null || c.q("paySts").equals(J.s(reg, "paySts")))
                    && (c.q("cardNo") == null || c.q("cardNo").equals(J.s(reg, "hisCardNo")))
                    && J.matches(reg, c.q("keyword"), "officeName", "doctorName", "cardName")) {
                out.add(regView(c.store, reg));
            }
        }
        return J.o("regs", J.el(out), "cardNameList", J.el(m.cardNameList()));
    }

    // ---------------------------------------------------------------- queues

    private static boolean active(JsonObject queue) {
        return !"9".equals(J.s(queue, "pdSts")) && !"2".equals(J.s(queue, "examSts"));
    }

    private static JsonObject queue(Member m, String queueId) {
        JsonObject queue = J.find(m.list("queues"), "queueId", queueId);
        if (queue == null) {
            throw new Fail("排队记录不存在");
        }
        return queue;
    }

    /** Today's paid registrations not yet in a queue, with the number to take a queue place with. */
    private static Object todayCodes(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reg : c.member().list("regs")) {
            if (c.store.today().equals(J.s(reg, "date")) && "1".equals(J.s(reg, "paySts")) && "0".equals(J.s(reg, "regSts"))) {
                out.add(J.o("regId", J.t(reg, "regId"), "menCode", J.t(reg, "menCode"), "officeName", J.t(reg, "officeName"),
                        "date", J.t(reg, "date"), "time", J.t(reg, "time")));
            }
        }
        return J.o("list", J.el(out));
    }

    /** Active queue places of all members for the doctor and day, in number order. */
    private static List<JsonObject> line(Store store, String doctorId, String date) {
        Map<Integer, JsonObject> sorted = new TreeMap<>();
        for (Member member : store.members) {
            for (JsonObject queue : member.list("queues")) {
                if (doctorId.equals(J.s(queue, "_doctorId")) && date.equals(J.s(queue, "date")) && active(queue)) {
                    sorted.put(Integer.parseInt(J.t(queue, "queueNo")), queue);
                }
            }
        }
        return new ArrayList<>(sorted.values());
    }

    private static Object searchQueue(Call c) {
        Member m = c.member();
        JsonObject reg = J.find(m.list("regs"), "menCode", c.q("menCode"));
        if (reg == null || !"1".equals(J.s(reg, "paySts"))) {
            throw new Fail("未找到该流水号的挂号");
        }
        JsonObject doctor = c.store.doctor(J.s(reg, "doctorId"));
        List<JsonObject> line = line(c.store, J.t(doctor, "id"), J.t(reg, "date"));
        JsonObject card = J.find(m.list("cards"), "cardNo", J.s(reg, "hisCardNo"));
        String idCard = J.t(card, "idCard");
        String age = idCard.length() == 18 ? String.valueOf(java.time.Period.between(
                day(idCard.substring(6, 14)), LocalDate.now()).getYears()) : "";
        String sex = idCard.length() == 18 ? ((idCard.charAt(16) - '0') % 2 == 1 ? "0" : "1") : "";
        JsonObject doctorQueue = J.o("name", J.t(doctor, "name"), "level", J.t(doctor, "level"),
                "intro", J.t(doctor, "intro"), "photo", c.page("image?text=" + J.t(doctor, "id")),
                "waitCnt", String.valueOf(line.size()), "waitTime", (line.size() * 10) + "分钟",
                "evalScore", GuideApi.score(c.store, J.t(doctor, "id")));
        List<JsonObject> doctors = new ArrayList<>();
        doctors.add(doctorQueue);
        return J.o("menCode", J.t(reg, "menCode"), "hisCardNo", J.t(reg, "hisCardNo"), "name", J.t(reg, "cardName"),
                "sex", sex, "age", age, "officeName", J.t(reg, "officeName"), "date", J.t(reg, "date"),
                "time", J.t(reg, "time"), "examCls", J.t(reg, "type"), "doctors", J.el(doctors));
    }

    private static Object joinQueue(Call c) {
        Member m = c.member();
        JsonObject reg = registration(m, c.need("regId", "缺少挂号编号"));
        if (!"1".equals(J.s(reg, "paySts")) || !"0".equals(J.s(reg, "regSts"))) {
            throw new Fail("该挂号不能排队");
        }
        if (!c.store.today().equals(J.s(reg, "date"))) {
            throw new Fail("只能在就诊当天排队");
        }
        String doctorId = J.t(reg, "doctorId");
        int number = 1;
        for (Member member : c.store.members) {
            for (JsonObject queue : member.list("queues")) {
                if (doctorId.equals(J.s(queue, "_doctorId")) && J.t(reg, "date").equals(J.s(queue, "date"))) {
                    number = Math.max(number, Integer.parseInt(J.t(queue, "queueNo")) + 1);
                }
            }
        }
        String queueId = c.store.next("Q");
        m.list("queues").add(0, J.o("queueId", queueId, "queueNo", String.valueOf(number), "regId", J.t(reg, "regId"),
                "createDate", c.store.now(), "date", J.t(reg, "date"), "time", J.t(reg, "time"),
                "officeName", J.t(reg, "officeName"), "doctorName", J.t(reg, "doctorName"),
                "doctorLevel", J.t(reg, "doctorLevel"), "name", J.t(reg, "cardName"), "examSts", "0",
                "examStsName", "候诊中", "pdSts", "0", "pdTypeName", J.t(reg, "typeName"), "_doctorId", doctorId));
        reg.addProperty("regSts", "1");
        reg.addProperty("queueId", queueId);
        reg.addProperty("queueNo", String.valueOf(number));
        return J.o("queueId", queueId, "queueNo", String.valueOf(number));
    }

    private static Object queues(Call c) {
        Member m = c.member();
        List<JsonObject> out = new ArrayList<>();
        JsonObject only = null;
        for (JsonObject queue : m.list("queues")) {
            if ((c.q("queueId") == null || c.q("queueId").equals(J.s(queue, "queueId")))
                    && J.matches(queue, c.q("keyword"), "officeName", "doctorName", "name")) {
                JsonObject view = J.out(queue);
                List<String> names = new ArrayList<>();
                int ahead = 0;
                if (active(queue)) {
                    for (JsonObject other : line(c.store, J.t(queue, "_doctorId"), J.t(queue, "date"))) {
                        if (Integer.parseInt(J.t(other, "queueNo")) < Integer.parseInt(J.t(queue, "queueNo"))) {
                            ahead++;
                            String name = J.t(other, "name");
                            names.add(name.isEmpty() ? "" : name.charAt(0) + "**");
                        }
                    }
                }
                view.addProperty("waitCnt", String.valueOf(ahead));
                view.addProperty("waitTime", (ahead * 10) + "分钟");
                view.addProperty("waitNames", String.join("、", names));
                out.add(view);
                only = queue;
            }
        }
        boolean single = c.q("queueId") != null && only != null;
        // a place no longer in the line can be taken again while its registration may still queue
        JsonObject reg = single ? J.find(m.list("regs"), "regId", J.s(only, "regId")) : null;
        boolean again = reg != null && !active(only) && "1".equals(J.s(reg, "paySts")) && "0".equals(J.s(reg, "regSts"))
                && c.store.today().equals(J.s(reg, "date"));
        return J.o("queues", J.el(out), "showCancel", single && active(only) ? "1" : "0",
                "showDelete", single && !active(only) ? "1" : "0", "showRexam", again ? "1" : "0");
    }

    // ---------------------------------------------------------------- scan, spending

    /** A scanned code: a report bar code, a doctor's code or a medical card number. */
    private static Object scan(Call c) {
        Member m = c.member();
        String content = c.need("content", "请扫描二维码");
        JsonObject report = J.find(m.list("reports"), "barCode", content);
        if (report != null) {
            return J.o("url", c.page("report?id=" + J.t(report, "reportId")));
        }
        JsonObject doctor = J.find(c.store.doctors, "loginName", content);
        if (doctor == null) {
            doctor = J.find(c.store.doctors, "id", content);
        }
        if (doctor != null) {
            return J.o("url", c.page("doctor?doctorId=" + J.t(doctor, "id")));
        }
        if (J.find(m.list("cards"), "cardNo", content) != null) {
            return J.o("url", c.page("card?cardNo=" + content));
        }
        throw new Fail("无法识别的二维码");
    }

    /** The member's paid registrations and orders, by year, month and day. */
    private static Object spending(Call c) {
        Member m = c.member();
        Map<String, Map<String, Map<String, List<JsonObject>>>> years = new TreeMap<>();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject reg : m.list("regs")) {
            if ("1".equals(J.s(reg, "paySts"))) {
                items.add(J.o("date", J.t(reg, "date"), "officeId", J.t(reg, "officeId"), "officeName", J.t(reg, "officeName"),
                        "cost", J.d(reg, "price"), "payType", "挂号费"));
            }
        }
        for (JsonObject order : m.list("orders")) {
            if ("1".equals(J.s(order, "recOrdSts"))) {
                for (String recipeNo : J.strings(order, "_recipes")) {
                    JsonObject recipe = J.find(m.list("recipes"), "recipeNo", recipeNo);
                    if (recipe != null) {
                        items.add(J.o("date", J.t(order, "_paidDay"), "officeId", "", "officeName", J.t(recipe, "execDept"),
                                "cost", J.d(recipe, "total"), "payType", "门诊缴费"));
                    }
                }
            }
        }
        for (JsonObject item : items) {
            String date = J.t(item, "date");
            if (date.length() != 8 || !J.matches(item, c.q("keyword"), "officeName", "payType")
                    || (c.q("year") != null && !date.startsWith(c.q("year")))
                    || (c.q("month") != null && !date.substring(4, 6).equals(pad(c.q("month"))))
                    || (c.q("day") != null && !date.substring(6).equals(pad(c.q("day"))))) {
                continue;
            }
            years.computeIfAbsent(date.substring(0, 4), k -> new TreeMap<>())
                    .computeIfAbsent(date.substring(4, 6), k -> new TreeMap<>())
                    .computeIfAbsent(date.substring(6), k -> new ArrayList<>()).add(item);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, List<JsonObject>>>> year : years.entrySet()) {
            List<JsonObject> months = new ArrayList<>();
            for (Map.Entry<String, Map<String, List<JsonObject>>> month : year.getValue().entrySet()) {
                List<JsonObject> days = new ArrayList<>();
                for (Map.Entry<String, List<JsonObject>> dayItems : month.getValue().entrySet()) {
                    for (JsonObject item : dayItems.getValue()) {
                        String date = year.getKey() + month.getKey() + dayItems.getKey();
                        days.add(J.o("day", dayItems.getKey(), "officeId", J.t(item, "officeId"),
                                "officeName", J.t(item, "officeName"), "totalCost", J.money(J.d(item, "cost")),
                                "payType", J.t(item, "payType"), "costUrl", c.page("cost?m=" + m.id + "&date=" + date)));
                    }
                }
                months.add(J.o("month", month.getKey(), "days", J.el(days)));
            }
            list.add(J.o("year", year.getKey(), "months", J.el(months)));
        }
        return J.o("list", J.el(list));
    }

    private static String pad(String value) {
        return value.length() == 1 ? "0" + value : value;
    }
}
