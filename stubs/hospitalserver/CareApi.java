/*
 * Registers token-guarded handlers on a HospitalServer for reminders, messages, questionnaires,
 * revisit plans and uploaded medical records; each handler reads or changes JSON records kept in
 * the calling member's named lists (customAlarms, advices, groups, reviews, reviewAlarms, notices,
 * papers, medreports). Every lookup by id goes through item, which throws Fail when no record
 * matches, so delete, open, close and detail calls with an unknown id fail instead of doing
 * nothing. Saves create a record with ids from c.store.next when the body gives no id and
 * otherwise overwrite that record's fields in place, while clock and dashed turn sent times and
 * dates into "HH:mm" and "yyyy-MM-dd" forms. A revisit plan's reminder is made only the first time
 * that plan's reminders are listed, dated the day before revFrom at 09:00. A medical record save
 * decodes base64 photos into c.store.files, keeps only photo ids the record already had, and fails
 * if no photo is left.
 */
package hospitalserver;

import com.google.gson.JsonObject;

import hospitalserver.HospitalServer.Auth;
import hospitalserver.HospitalServer.Call;
import hospitalserver.HospitalServer.Fail;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Reminders (/alarm: custom, doctor-advice medication groups, revisits), messages (/msg) with their
 * read state, questionnaires, revisits and uploaded medical records (/mem).
 */
final class CareApi {
    private CareApi() {
    }

    static void register(HospitalServer s) {
        // custom reminders
        s.on("GET", "/alarm/my/list", Auth.TOKEN, c -> J.o("alarms", J.el(J.out(c.member().list("customAlarms")))));
        s.on("POST", "/alarm/my/save", Auth.TOKEN, CareApi::saveCustomAlarm);
        s.on("POST", "/alarm/my/delete", Auth.TOKEN, c -> {
            c.member().list("customAlarms").remove(item(c.member(), "customAlarms", "almId", c.b("almId")));
            return null;
        });
        s.on("POST", "/alarm/my/open", Auth.TOKEN, c -> set(item(c.member(), "customAlarms", "almId", c.b("almId")), "openCls", "1"));
        s.on("POST", "/alarm/my/close", Auth.TOKEN, c -> set(item(c.member(), "customAlarms", "almId", c.b("almId")), "openCls", "0"));

        // doctor advices and their medication reminder groups
        s.on("GET", "/alarm/hos/adv/list", Auth.TOKEN, c -> {
            JsonObject card = c.member().card(c.q("cardNo"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject advice : c.member().list("advices")) {
                if (card != null && J.t(card, "cardNo").equals(J.s(advice, "_cardNo"))) {
                    out.add(J.out(advice));
                }
            }
            return J.o("advices", J.el(out));
        });
        s.on("GET", "/alarm/hos/mec/list", Auth.TOKEN, CareApi::adviceGroups);
        s.on("POST", "/alarm/hos/mec/save", Auth.TOKEN, CareApi::saveGroup);
        s.on("GET", "/alarm/hos/mec/detail", Auth.TOKEN, c -> J.o("group", J.out(item(c.member(), "groups", "grpId", c.q("grpId")))));
        s.on("POST", "/alarm/hos/group/delete", Auth.TOKEN, c -> {
            c.member().list("groups").remove(item(c.member(), "groups", "grpId", c.b("grpId")));
            return null;
        });
        s.on("POST", "/alarm/hos/group/open", Auth.TOKEN, c -> set(item(c.member(), "groups", "grpId", c.b("grpId")), "grpOpenCls", "1"));
        s.on("POST", "/alarm/hos/group/close", Auth.TOKEN, c -> set(item(c.member(), "groups", "grpId", c.b("grpId")), "grpOpenCls", "0"));
        s.on("POST", "/alarm/hos/advice/open", Auth.TOKEN, c -> switchAdvice(c, "1"));
        s.on("POST", "/alarm/hos/advice/close", Auth.TOKEN, c -> switchAdvice(c, "0"));
        s.on("POST", "/alarm/hos/mec/open", Auth.TOKEN, c -> switchAdvice(c, "1"));
        s.on("POST", "/alarm/hos/mec/close", Auth.TOKEN, c -> switchAdvice(c, "0"));

        // revisit plans and their reminders
        s.on("GET", "/mem/myreview/list", Auth.TOKEN, c -> J.o("reviews", J.el(J.out(c.member().list("reviews")))));
        s.on("GET", "/alarm/review/set/list", Auth.TOKEN, c -> {
            JsonObject review = item(c.member(), "reviews", "revId", c.q("revId"));
            boolean coming = J.t(review, "revTo").replaceAll("\\D", "").compareTo(c.store.today()) >= 0;
            return J.o("flag", coming ? "1" : "0", "review", J.o("revId", J.t(review, "revId"),
                    "docId", J.t(review, "docId"), "title", J.t(review, "revOffName"), "content", J.t(review, "content"),
                    "revFrom", J.t(review, "revFrom"), "revTo", J.t(review, "revTo"), "revCycle", J.t(review, "revCycle"),
                    "revNum", J.t(review, "revNum"), "revPrompt", J.t(review, "revPrompt"), "revflag", J.t(review, "revflag")));
        });
        s.on("GET", "/alarm/review/list", Auth.TOKEN, CareApi::reviewAlarms);
        s.on("POST", "/alarm/review/save", Auth.TOKEN, CareApi::saveReviewAlarm);
        s.on("POST", "/alarm/review/delete", Auth.TOKEN, c -> {
            c.member().list("reviewAlarms").remove(item(c.member(), "reviewAlarms", "almId", c.b("almId")));
            return null;
        });
        s.on("POST", "/alarm/review/open", Auth.TOKEN, c -> set(item(c.member(), "reviewAlarms", "almId", c.b("almId")), "openCls", "1"));
        s.on("POST", "/alarm/review/close", Auth.TOKEN, c -> set(item(c.member(), "reviewAlarms", "almId", c.b("almId")), "openCls", "0"));

        // messages
        s.on("GET", "/msg/notice/list", Auth.TOKEN, c -> J.o("sysNewMsgCnt", unread(c, "sys"),
                "rewNewMsgCnt", unread(c, "rew"), "flwNewMsgCnt", unread(c, "flw"), "medNewMsgCnt", unread(c, "print")));
        s.on("GET", "/msg/notice/system/list", Auth.TOKEN, c -> J.o("msgs", J.el(notices(c, "sys"))));
        s.on("GET", "/msg/notice/review/list", Auth.TOKEN, c -> J.o("reviews", J.el(notices(c, "rew"))));
        s.on("GET", "/msg/notice/follow/list", Auth.TOKEN, c -> J.o("papers", J.el(notices(c, "flw"))));
        s.on("GET", "/msg/notice/medreport/list", Auth.TOKEN, c -> J.o("meds", J.el(notices(c, "med"))));
        s.on("GET", "/msg/med/print/list", Auth.TOKEN, c -> J.o("meds", J.el(notices(c, "print"))));
        s.on("GET", "/msg/notify/list", Auth.TOKEN, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject notice : c.member().list("notices")) {
                if ((c.q("msgId") == null || c.q("msgId").equals(J.s(notice, "msgId")))
                        && (c.q("msgType") == null || c.q("msgType").equals(J.s(notice, "_kind")))) {
                    out.add(J.out(notice));
                }
            }
            return J.o("messages", J.el(out));
        });
        s.on("POST", "/msg/notice/change", Auth.TOKEN, c -> {
            JsonObject notice = item(c.member(), "notices", "msgId", c.b("msgId"));
            notice.addProperty("read", "1");
            notice.addProperty("readFlag", "1");
            return null;
        });
        s.on("POST", "/msg/notice/delete", Auth.TOKEN, c -> {
            c.member().list("notices").remove(item(c.member(), "notices", "msgId", c.b("msgId")));
            return null;
        });

        // questionnaires
        s.on("GET", "/mem/mypaper/list", Auth.TOKEN, c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject paper : c.member().list("papers")) {
                JsonObject view = J.out(paper);
                view.addProperty("paperUrl", c.page("paper?id=" + J.t(paper, "paperId")));
                out.add(view);
            }
            return J.o("papers", J.el(out));
        });

        // uploaded medical records
        s.on("GET", "/mem/mymedreport/list", Auth.TOKEN, CareApi::medreports);
        s.on("GET", "/mem/medreport/detail", Auth.TOKEN, c -> J.o("med", medreportView(c, item(c.member(), "medreports", "medId", c.q("medId")))));
        s.on("GET", "/mem/upload/medreport", Auth.TOKEN, c -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject type : J.list(c.store.seed, "medreportTypes")) {
                types.add(J.o("typeId", J.t(type, "typeId"), "typeName", J.t(type, "typeName")));
            }
            List<JsonObject> all = J.list(c.store.seed, "medreportTypes");
            return J.o("types", J.el(types), "typeDetails", J.el(all.isEmpty() ? new ArrayList<JsonObject>() : J.list(all.get(0), "typeDetails")));
        });
        s.on("GET", "/mem/typeDetail/list", Auth.TOKEN, c -> {
            JsonObject type = J.find(J.list(c.store.seed, "medreportTypes"), "typeId", c.q("typeId"));
            if (type == null) {
                throw new Fail("病历类型不存在");
            }
            return J.o("typeDetails", J.el(J.list(type, "typeDetails")));
        });
        s.on("POST", "/mem/upload/medreport/save", Auth.TOKEN, CareApi::saveMedreport);
    }

    private static JsonObject item(Member m, String list, String key, String value) {
        JsonObject found = J.find(m.list(list), key, value);
        if (found == null) {
            throw new Fail("记录不存在");
        }
        return found;
    }

    private static Object set(JsonObject record, String key, String value) {
        record.addProperty(key, value);
        return null;
    }

    // ---------------------------------------------------------------- reminders

    private static Object saveCustomAlarm(Call c) {
        Member m = c.member();
        JsonObject alarm = c.b("almId") == null ? null : item(m, "customAlarms", "almId", c.b("almId"));
        if (alarm == null) {
            alarm = J.o("almId", c.store.next("AL"), "openCls", "1", "almIndex", c.store.next(""));
            m.list("customAlarms").add(0, alarm);
        }
        for (String key : new String[] {"almStep", "almTime", "almMemo", "almContent", "almDate"}) {
            // a field the app leaves out (almDate of an every-day reminder) stays absent: the detail screen reads a present one as yyyyMMdd
            if (c.b(key) == null) {
                alarm.remove(key);
            } else {
                alarm.addProperty(key, "almTime".equals(key) ? clock(c.b(key)) : c.b(key));
            }
        }
        return J.o("almId", J.t(alarm, "almId"));
    }

    /** An alarm time as the app reads it back ("HH:mm": WarnUtil splits it on ':'), from the "HHmm" it sends. */
    private static String clock(String time) {
        String digits = time == null ? "" : time.replace(":", "");
        return digits.length() == 4 ? digits.substring(0, 2) + ":" + digits.substring(2) : digits;
    }

    /** A date as the revisit reminder screens read it back ("yyyy-MM-dd"), from the "yyyyMMdd" they send. */
    private static String dashed(String date) {
        String digits = date == null ? "" : date.replace("-", "");
        return digits.length() == 8 ? digits.substring(0, 4) + "-" + digits.substring(4, 6) + "-" + digits.substring(6) : digits;
    }

    /** The advice's medicines and its reminder groups (only the one group when grpId is given). */
    private static Object adviceGroups(Call c) {
        Member m = c.member();
        JsonObject advice = item(m, "advices", "advId", c.q("advId"));
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : m.list("groups")) {
            if (J.t(advice, "advId").equals(J.s(group, "advId"))
                    && (c.q("grpId") == null || c.q("grpId").equals(J.s(group, "grpId")))) {
                groups.add(J.out(group));
            }
        }
        return J.o("groups", J.el(groups), "mecs", J.el(J.out(J.list(advice, "_mecs"))),
                "examDetailUrl", c.page("report?id=" + J.t(advice, "recipeNo")));
    }

    /** Creates or replaces a medication reminder group; body as RequestAlarmAdvSaveModel. */
    private static Object saveGroup(Call c) {
        Member m = c.member();
        JsonObject advice = item(m, "advices", "advId", c.b("advId"));
        if (J.list(c.body, "alarms").isEmpty()) {
            throw new Fail("请添加提醒时间");
        }
        JsonObject group = c.b("grpId") == null ? null : item(m, "groups", "grpId", c.b("grpId"));
        if (group == null) {
            group = J.o("grpId", c.store.next("G"), "advId", J.t(advice, "advId"), "grpOpenCls", "1");
            m.list("groups").add(group);
        }
        for (String key : new String[] {"almStep", "almRange", "almDate", "almMemo"}) {
            group.addProperty(key, c.b(key) == null ? "" : c.b(key));
        }
        List<JsonObject> mecs = new ArrayList<>();
        for (JsonObject picked : J.list(c.body, "mecs")) {
            JsonObject mec = J.find(J.list(advice, "_mecs"), "mecId", J.s(picked, "mecId"));
            if (mec == null) {
                throw new Fail("药品不在该医嘱中");
            }
            JsonObject copy = J.out(mec);
            copy.addProperty("selected", J.t(picked, "selected").isEmpty() ? "1" : J.t(picked, "selected"));
            mecs.add(copy);
        }
        List<JsonObject> alarms = new ArrayList<>();
        for (JsonObject alarm : J.list(c.body, "alarms")) {
            alarms.add(J.o("almId", J.t(alarm, "almId").isEmpty() ? c.store.next("AL") : J.t(alarm, "almId"),
                    "almDate", J.t(alarm, "almDate"), "almTime", clock(J.t(alarm, "almTime")),
                    "openCls", J.t(alarm, "openCls").isEmpty() ? "1" : J.t(alarm, "openCls"),
                    "almIndex", J.t(alarm, "almIndex").isEmpty() ? c.store.next("") : J.t(alarm, "almIndex")));
        }
        group.add("mecs", J.el(mecs));
        group.add("alarms", J.el(alarms));
        return null;
    }

    private static Object switchAdvice(Call c, String open) {
        Member m = c.member();
        JsonObject advice = item(m, "advices", "advId", c.b("advId"));
        advice.addProperty("advOpenCls", open);
        for (JsonObject group : m.list("groups")) {
            if (J.t(advice, "advId").equals(J.s(group, "advId"))) {
                group.addProperty("grpOpenCls", open);
            }
        }
        return null;
    }

    private static Object saveReviewAlarm(Call c) {
        Member m = c.member();
        JsonObject alarm = c.b("almId") == null ? null : item(m, "reviewAlarms", "almId", c.b("almId"));
        if (alarm == null) {
            alarm = J.o("almId", c.store.next("AL"), "openCls", "1", "almIndex", c.store.next(""));
            m.list("reviewAlarms").add(0, alarm);
        }
        for (String key : new String[] {"revOffName", "remark"}) {
            alarm.addProperty(key, c.b(key) == null ? "" : c.b(key));
        }
        alarm.addProperty("revDate", dashed(c.b("revDate")));
        alarm.addProperty("almDate", dashed(c.b("almDate")));
        alarm.addProperty("almTime", clock(c.b("almTime")));
        return null;
    }

    /**
     * All revisit reminders, or those of one revisit plan (revId, from its notice): the plan's
     * reminder is made the first time it is asked for, on the day before its first visit day.
     */
    private static Object reviewAlarms(Call c) {
        Member m = c.member();
        List<JsonObject> alarms = m.list("reviewAlarms");
        if (c.q("revId") == null) {
            return J.o("alms", J.el(J.out(alarms)));
        }
        JsonObject review = item(m, "reviews", "revId", c.q("revId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject alarm : alarms) {
            if (J.t(review, "revId").equals(J.s(alarm, "_revId"))) {
                out.add(J.out(alarm));
            }
        }
        if (out.isEmpty()) {
            String visit = dashed(J.t(review, "revFrom"));
            JsonObject alarm = J.o("almId", c.store.next("AL"), "openCls", "1", "almIndex", c.store.next(""),
                    "_revId", J.t(review, "revId"), "revOffName", J.t(review, "revOffName"), "revDate", visit,
                    "almDate", LocalDate.parse(visit).minusDays(1).toString(), "almTime", "09:00",
                    "remark", J.t(review, "revPrompt"));
            alarms.add(0, alarm);
            out.add(J.out(alarm));
        }
        return J.o("alms", J.el(out));
    }

    // ---------------------------------------------------------------- messages

    private static String unread(Call c, String kind) {
        int count = 0;
        for (JsonObject notice : c.member().list("notices")) {
            if (kind.equals(J.s(notice, "_kind")) && "0".equals(J.s(notice, "read"))) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    private static List<JsonObject> notices(Call c, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject notice : c.member().list("notices")) {
            if (kind.equals(J.s(notice, "_kind"))) {
                JsonObject view = J.out(notice);
                if (notice.has("_paperId")) {
                    view.addProperty("paperUrl", c.page("paper?id=" + J.t(notice, "_paperId")));
                }
                if (notice.has("_regId")) {
                    view.addProperty("medUrl", c.page("report?id=" + J.t(notice, "_regId")));
                }
                out.add(view);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- medical records

    private static JsonObject medreportView(Call c, JsonObject med) {
        JsonObject view = J.out(med);
        List<JsonObject> photos = new ArrayList<>();
        for (String id : J.strings(med, "_photos")) {
            photos.add(J.o("photoId", id, "photo", c.page("file?id=" + id), "photoUrl", c.page("file?id=" + id)));
        }
        view.add("photos", J.el(photos));
        return view;
    }

    private static Object medreports(Call c) {
        Member m = c.member();
        List<JsonObject> meds = new ArrayList<>();
        for (JsonObject med : m.list("medreports")) {
            meds.add(medreportView(c, med));
        }
        JsonObject pat = m.info.has("patient") ? m.info.getAsJsonObject("patient") : new JsonObject();
        return J.o("pat", J.o("patName", m.get("name"), "patSex", "1".equals(m.get("sex")) ? "女" : "男",
                "patAge", J.t(pat, "patAge"), "mainDiag", J.t(pat, "mainDiag"), "diagTime", J.t(pat, "diagTime")),
                "meds", J.el(meds));
    }

    /** Creates (no medId) or edits a medical record; photos come as base64 data or as ids of kept photos. */
    private static Object saveMedreport(Call c) {
        Member m = c.member();
        JsonObject type = J.find(J.list(c.store.seed, "medreportTypes"), "typeId", c.need("typeId", "请选择病历类型"));
        if (type == null) {
            throw new Fail("病历类型不存在");
        }
        JsonObject detail = J.find(J.list(type, "typeDetails"), "typeDetId", c.b("typeDetId"));
        JsonObject med = c.b("medId") == null ? null : item(m, "medreports", "medId", c.b("medId"));
        if (med == null) {
            med = J.o("medId", c.store.next("MED"), "flag", "2", "name", m.get("name"), "medTime", c.store.now());
            m.list("medreports").add(0, med);
        }
        List<String> photos = new ArrayList<>();
        List<String> kept = J.strings(med, "_photos");
        for (JsonObject photo : J.list(c.body, "photos")) {
            String data = J.t(photo, "photoData");
            if (!data.isEmpty()) {
                String id = c.store.next("F");
                c.store.files.put(id, Base64.getMimeDecoder().decode(data));
                photos.add(id);
            } else if (kept.contains(J.t(photo, "photoId"))) {
                photos.add(J.t(photo, "photoId"));
            }
        }
        if (photos.isEmpty()) {
            throw new Fail("请添加病历照片");
        }
        med.addProperty("typeId", J.t(type, "typeId"));
        med.addProperty("typeName", J.t(type, "typeName"));
        med.addProperty("typeDetId", J.t(detail, "typeDetId"));
        med.addProperty("typeDetName", J.t(detail, "typeDetName"));
        med.addProperty("medMemo", c.b("remark") == null ? "" : c.b("remark"));
        med.add("_photos", J.el(photos));
        return null;
    }
}
