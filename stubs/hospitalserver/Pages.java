package hospitalserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The small web pages and pictures the server hands out by URL (/mv2/page/...): texts, office and
 * doctor pages, maps, banner pictures, uploaded photos, reports, the print page, pay QR order pages
 * and questionnaires (answered by posting the form back).
 */
final class Pages {
    private Pages() {
    }

    static void serve(HospitalServer server, HttpExchange ex, String name, Map<String, String> q) throws IOException {
        Store store = server.store;
        synchronized (store) {
            switch (name) {
                case "image":
                    send(ex, 200, "image/png", picture(q.get("text")));
                    return;
                case "file": {
                    byte[] data = store.files.get(q.get("id"));
                    if (data == null) {
                        html(ex, 404, "未找到", "<p>文件不存在</p>");
                    } else {
                        boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
                        send(ex, 200, png ? "image/png" : "image/jpeg", data);
                    }
                    return;
                }
                case "text": {
                    JsonObject text = store.seed.getAsJsonObject("texts").getAsJsonObject(q.get("name"));
                    if (text == null) {
                        html(ex, 404, "未找到", "<p>页面不存在</p>");
                    } else {
                        html(ex, 200, J.t(text, "title"), "<p>" + esc(J.t(text, "body")) + "</p>");
                    }
                    return;
                }
                case "office": {
                    JsonObject office = store.office(q.get("officeId"));
                    StringBuilder body = new StringBuilder();
                    if (office == null) {
                        body.append("<p>").append(esc(J.t(store.hospital, "intro"))).append("</p>");
                        for (JsonObject o : store.offices) {
                            body.append("<h3>").append(esc(J.t(o, "officeName"))).append("</h3><p>")
                                    .append(esc(J.t(o, "intro"))).append("</p>");
                        }
                    } else {
                        body.append("<p>").append(esc(J.t(office, "intro"))).append("</p><p>位置：")
                                .append(esc(J.t(office, "location"))).append("</p><h3>医生</h3><ul>");
                        for (JsonObject d : store.doctors) {
                            if (J.t(office, "officeId").equals(J.s(d, "officeId"))) {
                                body.append("<li><a href=\"doctor?doctorId=").append(esc(J.t(d, "id"))).append("\">")
                                        .append(esc(J.t(d, "name"))).append("</a> ").append(esc(J.t(d, "level"))).append("</li>");
                            }
                        }
                        body.append("</ul>");
                    }
                    html(ex, 200, office == null ? J.t(store.hospital, "name") : J.t(office, "officeName"), body.toString());
                    return;
                }
                case "guide":
                case "map": {
                    StringBuilder body = new StringBuilder("guide".equals(name) ? "<p>" + esc(J.t(store.hospital, "intro")) + "</p>" : "")
                            .append("<p>").append(esc(J.t(store.hospital, "address"))).append("</p><table>");
                    for (JsonObject o : store.offices) {
                        body.append("<tr><td>").append(esc(J.t(o, "officeName"))).append("</td><td>")
                                .append(esc(J.t(o, "location"))).append("</td></tr>");
                    }
                    html(ex, 200, "guide".equals(name) ? J.t(store.hospital, "name") : "hospital".equals(q.get("kind")) ? "医院地图" : "科室分布",
                            body.append("</table>").toString());
                    return;
                }
                case "doctor": {
                    JsonObject d = J.find(store.doctors, "id", q.get("doctorId"));
                    if (d == null) {
                        html(ex, 404, "未找到", "<p>医生不存在</p>");
                        return;
                    }
                    JsonObject office = store.office(J.s(d, "officeId"));
                    html(ex, 200, J.t(d, "name"), "<img src=\"image?text=" + esc(J.t(d, "id")) + "\" width=\"96\"><p>"
                            + esc(J.t(d, "level")) + " · " + esc(J.t(office, "officeName")) + "</p><p>评分："
                            + GuideApi.score(store, J.t(d, "id")) + "</p><p>" + esc(J.t(d, "intro")) + "</p>");
                    return;
                }
                case "ad": {
                    JsonObject ad = J.find(J.list(store.seed, "ads"), "id", q.get("id"));
                    html(ex, ad == null ? 404 : 200, ad == null ? "未找到" : J.t(ad, "subject"),
                            "<img src=\"image?text=" + esc(q.get("id")) + "\" width=\"100%\"><p>" + esc(J.t(ad, "content")) + "</p>");
                    return;
                }
                case "station":
                case "reports":
                    reports(ex, store, q, "station".equals(name));
                    return;
                case "report":
                    report(ex, store, q.get("id"));
                    return;
                case "print":
                    print(ex, store, q);
                    return;
                case "cost":
                    cost(ex, store, q);
                    return;
                case "card":
                    html(ex, 200, "就诊卡", "<p>就诊卡号：" + esc(q.get("cardNo")) + "</p>");
                    return;
                case "qr": {
                    PayApi.Order order = store.orders.get(q.get("outTradeNo"));
                    if (order == null) {
                        html(ex, 404, "未找到", "<p>订单不存在</p>");
                    } else {
                        html(ex, 200, "代付订单", "<p>" + esc(order.payable.subject) + "</p><p>金额：" + J.money(order.payable.amount)
                                + "元</p><p>订单号：" + esc(order.outTradeNo) + "</p><p>支付方式：" + ("ali".equals(order.channel) ? "支付宝" : "微信")
                                + "</p><p>状态：" + (order.paid ? "已支付" : "待支付") + "</p>");
                    }
                    return;
                }
                case "paper":
                    paper(ex, store, q.get("id"));
                    return;
                default:
                    html(ex, 404, "未找到", "<p>页面不存在</p>");
            }
        }
    }

    private static Member member(Store store, String id) {
        for (Member m : store.members) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private static void reports(HttpExchange ex, Store store, Map<String, String> q, boolean station) throws IOException {
        Member m = member(store, q.get("m"));
        if (m == null) {
            html(ex, 404, "未找到", "<p>没有报告</p>");
            return;
        }
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonObject r : m.list("reports")) {
            if (q.get("type") == null || q.get("type").equals(J.s(r, "_type"))) {
                body.append("<li><a href=\"report?id=").append(esc(J.t(r, "reportId"))).append("\">")
                        .append(esc(J.t(r, "reportName"))).append("</a> ").append(esc(J.t(r, "reportDate"))).append("</li>");
            }
        }
        html(ex, 200, station ? "我的影像" : "1".equals(q.get("type")) ? "检验报告" : "检查报告", body.append("</ul>")
                .append(station ? "<p>" + esc(J.t(store.hospital, "stationText")) + "</p>" : "").toString());
    }

    /** A report, or the visit record of a registration (what a medical-record print holds). */
    private static void report(HttpExchange ex, Store store, String id) throws IOException {
        for (Member m : store.members) {
            JsonObject r = J.find(m.list("reports"), "reportId", id);
            if (r != null) {
                StringBuilder body = new StringBuilder("<p>" + esc(J.t(r, "reportDate")) + "</p><table>");
                for (JsonObject item : J.list(r, "_items")) {
                    body.append("<tr><td>").append(esc(J.t(item, "name"))).append("</td><td>").append(esc(J.t(item, "value")))
                            .append("</td><td>").append(esc(J.t(item, "range"))).append("</td></tr>");
                }
                html(ex, 200, J.t(r, "reportName"), body.append("</table><p>").append(esc(J.t(r, "_conclusion"))).append("</p>").toString());
                return;
            }
            JsonObject reg = J.find(m.list("regs"), "regId", id);
            if (reg != null) {
                html(ex, 200, "门诊病历", "<p>" + esc(J.t(reg, "cardName")) + "</p><p>" + esc(J.t(reg, "date")) + " "
                        + esc(J.t(reg, "officeName")) + " " + esc(J.t(reg, "doctorName")) + "</p>");
                return;
            }
            JsonObject recipe = J.find(m.list("recipes"), "recipeNo", id);
            if (recipe != null) {
                StringBuilder body = new StringBuilder("<ul>");
                for (JsonObject detail : J.list(recipe, "details")) {
                    body.append("<li>").append(esc(J.t(detail, "itemName"))).append(" ").append(esc(J.t(detail, "frequency")))
                            .append(" ").append(esc(J.t(detail, "drugUsage"))).append("</li>");
                }
                html(ex, 200, "处方 " + id, body.append("</ul>").toString());
                return;
            }
        }
        html(ex, 404, "未找到", "<p>报告不存在</p>");
    }

    private static void print(HttpExchange ex, Store store, Map<String, String> q) throws IOException {
        Member m = member(store, q.get("m"));
        StringBuilder body = new StringBuilder("<p>打印费：" + J.t(store.hospital, "printFee") + "元/份</p><ul>");
        if (m != null) {
            for (JsonObject reg : m.list("regs")) {
                if ("1".equals(J.s(reg, "paySts"))) {
                    body.append("<li>").append(esc(J.t(reg, "date"))).append(" ").append(esc(J.t(reg, "officeName")))
                            .append(" ").append(esc(J.t(reg, "doctorName"))).append("（病历编号 ").append(esc(J.t(reg, "regId")))
                            .append("）");
                    // The app's print screen pays through window.android (aliPay / wxPay with medId and money).
                    String pay = "('" + esc(J.t(reg, "regId")) + "','" + esc(J.t(store.hospital, "printFee")) + "')";
                    body.append(" <a href=\"javascript:android.wxPay").append(pay).append("\">微信支付</a>")
                            .append(" <a href=\"javascript:android.aliPay").append(pay).append("\">支付宝支付</a></li>");
                }
            }
        }
        html(ex, 200, "病历打印", body.append("</ul>").toString());
    }

    private static void cost(HttpExchange ex, Store store, Map<String, String> q) throws IOException {
        Member m = member(store, q.get("m"));
        StringBuilder body = new StringBuilder("<ul>");
        if (m != null) {
            for (JsonObject reg : m.list("regs")) {
                if ("1".equals(J.s(reg, "paySts")) && J.t(reg, "date").equals(q.get("date"))) {
                    body.append("<li>挂号费 ").append(esc(J.t(reg, "officeName"))).append(" ").append(esc(J.t(reg, "price"))).append("元</li>");
                }
            }
            for (JsonObject order : m.list("orders")) {
                if ("1".equals(J.s(order, "recOrdSts")) && J.t(order, "_paidDay").equals(q.get("date"))) {
                    body.append("<li>门诊缴费 ").append(esc(J.t(order, "recOrdNo"))).append(" ").append(esc(J.t(order, "recOrdPrc"))).append("元</li>");
                }
            }
        }
        html(ex, 200, "费用明细", body.append("</ul>").toString());
    }

    /** The questionnaire as a form; posting it stores the answers and marks the paper answered. */
    private static void paper(HttpExchange ex, Store store, String id) throws IOException {
        for (Member m : store.members) {
            JsonObject paper = J.find(m.list("papers"), "paperId", id);
            if (paper == null) {
                continue;
            }
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                Map<String, String> form = HospitalServer.query(new String(HospitalServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                JsonObject answers = new JsonObject();
                for (Map.Entry<String, String> e : form.entrySet()) {
                    answers.addProperty(e.getKey(), e.getValue());
                }
                paper.add("_answers", answers);
                paper.addProperty("paperState", "2"); // 已完成, as the app's PaperAdapter reads it
                paper.addProperty("repTime", store.now());
                paper.addProperty("submitter", "2"); // answered by the patient: the app shows a reply time
            }
            StringBuilder body = new StringBuilder();
            if ("2".equals(J.s(paper, "paperState"))) {
                body.append("<p>已于").append(esc(J.t(paper, "repTime"))).append("提交，谢谢！</p>");
            }
            body.append("<form method=\"post\">");
            int n = 0;
            JsonObject answers = paper.has("_answers") ? paper.getAsJsonObject("_answers") : new JsonObject();
            for (JsonObject question : J.list(paper, "_questions")) {
                String key = "q" + (++n);
                body.append("<p>").append(n).append(". ").append(esc(J.t(question, "text"))).append("</p>");
                for (String option : J.strings(question, "options")) {
                    body.append("<label><input type=\"radio\" name=\"").append(key).append("\" value=\"").append(esc(option)).append('"')
                            .append(option.equals(J.s(answers, key)) ? " checked" : "").append("> ").append(esc(option)).append("</label><br>");
                }
            }
            html(ex, 200, J.t(paper, "paperName"), body.append("<p><button type=\"submit\">提交</button></p></form>").toString());
            return;
        }
        html(ex, 404, "未找到", "<p>问卷不存在</p>");
    }

    /** A plain picture in a colour taken from the text, for banners and portraits. */
    private static byte[] picture(String text) throws IOException {
        int hash = text == null ? 0 : text.hashCode();
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x40 + (hash & 0x7f), 0x60 + ((hash >> 8) & 0x7f), 0x80 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        send(ex, status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
