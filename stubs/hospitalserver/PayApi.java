package hospitalserver;

import com.google.gson.JsonObject;

import hospitalserver.HospitalServer.Auth;
import hospitalserver.HospitalServer.Call;
import hospitalserver.HospitalServer.Fail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Payments: outpatient recipes and their orders, Alipay and WeChat orders (in the app or by QR code for
 * another payer), the inpatient deposit and its records, medical-record printing and consultations.
 * An order handed to a pay channel stays unpaid until {@link HospitalServer#markPaid(String)}.
 */
final class PayApi {
    private PayApi() {
    }

    /** Something to pay: a registration, a recipe order, a deposit, a print or a consultation. */
    static final class Payable {
        final String payId;
        final String kind;
        final Member member;
        final JsonObject record;
        final double amount;
        final String subject;

        Payable(String payId, String kind, Member member, JsonObject record, double amount, String subject) {
            this.payId = payId;
            this.kind = kind;
            this.member = member;
            this.record = record;
            this.amount = amount;
            this.subject = subject;
        }

        String statusKey() {
            return "recipe".equals(kind) ? "recOrdSts" : "paySts";
        }

        String status() {
            return J.t(record, statusKey());
        }
    }

    /** An order at a pay channel ("ali" or "wx"). */
    static final class Order {
        final String outTradeNo;
        final Payable payable;
        final String channel;
        boolean paid;
        String tradeNo = "";
        String payTime = "";

        Order(String outTradeNo, Payable payable, String channel) {
            this.outTradeNo = outTradeNo;
            this.payable = payable;
            this.channel = channel;
        }
    }

    static void register(HospitalServer s) {
        s.on("POST", "/alipay/pay", Auth.TOKEN, c -> appOrder(c, payable(c, c.need("payId", "缺少支付编号")), "ali"));
        s.on("POST", "/wxpay/pay", Auth.TOKEN, c -> appOrder(c, payable(c, c.need("payId", "缺少支付编号")), "wx"));
        s.on("POST", "/alipay/pay/query", Auth.TOKEN, PayApi::paidOrFail);
        s.on("POST", "/wxpay/pay/query", Auth.TOKEN, PayApi::paidOrFail);
        s.on("POST", "/exam/pay/status", Auth.TOKEN, c ->
                J.o("paySts", "1".equals(payable(c, c.need("payId", "缺少支付编号")).status()) ? "1" : "0"));
        s.on("POST", "/con/pay/status", Auth.TOKEN, c -> J.o("paySts", order(c, c.need("outTradeNo", "缺少订单号")).paid ? "1" : "0"));
        s.on("POST", "/exam/pay/reg/check", Auth.TOKEN, c -> {
            checkOpen(payable(c, c.need("payId", "缺少支付编号")));
            return null;
        });
        s.on("POST", "/exam/pay/confirm", Auth.TOKEN, c -> {
            if (!"1".equals(payable(c, c.need("payId", "缺少支付编号")).status())) {
                throw new Fail("尚未支付");
            }
            return null;
        });
        s.on("POST", "/exam/pay/cancel", Auth.TOKEN, c -> {
            Payable payable = payable(c, c.need("payId", "缺少支付编号"));
            if ("reg".equals(payable.kind)) {
                ExamApi.cancel(c.store, payable.record);
            } else {
                checkOpen(payable);
                payable.record.addProperty(payable.statusKey(), "2");
            }
            return null;
        });
        s.on("POST", "/exam/pay/delete", Auth.TOKEN, c -> {
            Payable payable = payable(c, c.need("payId", "缺少支付编号"));
            if ("0".equals(payable.status())) {
                throw new Fail("请先取消支付");
            }
            c.store.payables.remove(payable.payId);
            return null;
        });
        s.on("GET", "/exam/pay/list", Auth.TOKEN, PayApi::payList);
        s.on("POST", "/msg/pay/err", Auth.TOKEN, PayApi::payError);

        s.on("GET", "/exam/recipe/list", Auth.TOKEN, PayApi::recipes);
        s.on("GET", "/exam/recipe/single", Auth.TOKEN, c -> J.o("recipe", J.out(recipe(c.member(), c.q("recipeNo")))));
        s.on("POST", "/exam/recipe/del", Auth.TOKEN, c -> {
            JsonObject recipe = recipe(c.member(), c.need("recipeNo", "缺少处方号"));
            if (!"01".equals(J.s(recipe, "recipeSts"))) {
                throw new Fail("已缴费的处方不能删除");
            }
            c.member().list("recipes").remove(recipe);
            return null;
        });
        s.on("POST", "/exam/recipe/order", Auth.TOKEN, PayApi::recipeOrder);
        s.on("GET", "/exam/recipe/order/list", Auth.TOKEN, PayApi::recipeOrders);
        s.on("POST", "/exam/recipe/pay/check", Auth.TOKEN, c -> {
            checkOpen(payable(c, c.need("payId", "缺少订单编号")));
            return J.o();
        });
        s.on("POST", "/exam/recipe/cancel", Auth.TOKEN, c -> {
            Payable payable = payable(c, c.need("payId", "缺少订单编号"));
            checkOpen(payable);
            payable.record.addProperty("recOrdSts", "2");
            return null;
        });
        s.on("POST", "/exam/recipe/order/del", Auth.TOKEN, c -> {
            Payable payable = payable(c, c.need("payId", "缺少订单编号"));
            if ("0".equals(payable.status())) {
                throw new Fail("请先取消订单");
            }
            c.member().list("orders").remove(payable.record);
            return null;
        });
        s.on("POST", "/alipay/recipe/order/pay", Auth.TOKEN, c -> appOrder(c, payable(c, c.need("payId", "缺少订单编号")), "ali"));
        s.on("POST", "/wxpay/recipe/order/pay", Auth.TOKEN, c -> appOrder(c, payable(c, c.need("payId", "缺少订单编号")), "wx"));

        s.on("POST", "/pay/byother/alipay/qr", Auth.TOKEN, c -> qrOrder(c, payable(c, c.need("payId", "缺少支付编号")), "ali"));
        s.on("POST", "/pay/byother/wxpay/qr", Auth.TOKEN, c -> qrOrder(c, payable(c, c.need("payId", "缺少支付编号")), "wx"));
        s.on("POST", "/pay/byother/recipe/alipay/qr", Auth.TOKEN, c -> qrOrder(c, payable(c, c.need("payId", "缺少订单编号")), "ali"));
        s.on("POST", "/pay/byother/recipe/wxpay/qr", Auth.TOKEN, c -> qrOrder(c, payable(c, c.need("payId", "缺少订单编号")), "wx"));
        s.on("POST", "/pay/byother/inpatient/alipay", Auth.TOKEN, c -> depositQr(c, "ali"));
        s.on("POST", "/pay/byother/inpatient/wxpay", Auth.TOKEN, c -> depositQr(c, "wx"));
        s.on("POST", "/pay/byother/alipay/query", Auth.TOKEN, PayApi::qrStatus);
        s.on("POST", "/pay/byother/wxpay/query", Auth.TOKEN, PayApi::qrStatus);

        s.on("POST", "/exam/inhos/pay", Auth.TOKEN, c -> {
            Payable payable = deposit(c, c.b("cardNo"), c.b("money"));
            String channel = channel(c.b("trtCls"));
            JsonObject out = J.o("payId", payable.payId, "regId", J.t(payable.record, "inpatientNo"));
            out.add("ali".equals(channel) ? "alipay" : "wxpay", appOrder(c, payable, channel));
            return out;
        });
        s.on("GET", "/exam/inhos/pay/info", Auth.TOKEN, PayApi::stays);
        s.on("GET", "/exam/pay/record", Auth.TOKEN, c -> {
            Member m = c.member();
            JsonObject card = m.card(c.q("cardNo"));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject record : m.list("records")) {
                if (card != null && J.t(card, "cardNo").equals(J.s(record, "_cardNo"))) {
                    records.add(J.o("invoiceNo", J.t(record, "invoiceNo"), "money", J.t(record, "money"),
                            "name", J.t(record, "name"), "payModeName", J.t(record, "payModeName"),
                            "payTime", J.t(record, "payTime"), "payTypeName", J.t(record, "payTypeName")));
                }
            }
            return J.o("cardNameList", J.el(m.cardNameList()), "records", J.el(records));
        });
        s.on("GET", "/exam/pay/record/detail", Auth.TOKEN, c -> {
            JsonObject record = J.find(c.member().list("records"), "invoiceNo", c.q("invoiceNo"));
            if (record == null) {
                throw new Fail("缴费记录不存在");
            }
            return J.o("recordDetail", J.out(record));
        });

        s.on("POST", "/alipay/med/order", Auth.TOKEN, c -> appOrder(c, print(c), "ali"));
        s.on("POST", "/wxpay/med/order", Auth.TOKEN, c -> appOrder(c, print(c), "wx"));
        s.on("POST", "/alipay/consultation/order", Auth.TOKEN, c -> appOrder(c, consultation(c), "ali"));
        s.on("POST", "/wxpay/consultation/order", Auth.TOKEN, c -> appOrder(c, consultation(c), "wx"));
    }

    // ---------------------------------------------------------------- orders and paying

    /** trtCls / pay type "0" is Alipay, anything else WeChat. */
    static String channel(String trtCls) {
        return "0".equals(trtCls) ? "ali" : "wx";
    }

    private static Payable payable(Call c, String payId) {
        Payable payable = c.store.payables.get(payId);
        if (payable == null || payable.member != c.member()) {
            throw new Fail("支付记录不存在");
        }
        return payable;
    }

    private static Order order(Call c, String outTradeNo) {
        Order order = c.store.orders.get(outTradeNo);
        if (order == null || order.payable.member != c.member()) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    private static void checkOpen(Payable payable) {
        String status = payable.status();
        if ("1".equals(status)) {
            throw new Fail("该订单已支付");
        }
        if (!"0".equals(status)) {
            throw new Fail("该订单已失效");
        }
    }

    private static Order newOrder(Call c, Payable payable, String channel) {
        checkOpen(payable);
        Order order = new Order(c.store.stamp() + c.store.digits(6), payable, channel);
        c.store.orders.put(order.outTradeNo, order);
        return order;
    }

    /** An order for the pay SDK in the app: Alipay's order string or WeChat's pay request fields. */
    static JsonObject appOrder(Call c, Payable payable, String channel) {
        Order order = newOrder(c, payable, channel);
        JsonObject pay = c.store.seed.getAsJsonObject("pay");
        String amount = J.money(payable.amount);
        JsonObject out;
        if ("ali".equals(channel)) {
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", J.t(pay, "alipayAppId"));
            params.put("method", "alipay.trade.app.pay");
            params.put("charset", "utf-8");
            params.put("sign_type", "RSA2");
            params.put("timestamp", c.store.now() + ":00");
            params.put("version", "1.0");
            params.put("biz_content", "{\"out_trade_no\":\"" + order.outTradeNo + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"" + payable.subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            // Alipay's app payment expects the signature that sign_type names: a Base64
            // SHA256withRSA signature made with the app's private key over the sorted, unencoded
            // parameters, with every value then URL-encoded in the final order string. This stub
            // instead sends the parameter text unencoded and appends, as sign, the lowercase MD5
            // hex of that text followed by the configured key.
            out = J.o("orderStr", text + "&sign=" + md5(text + J.t(pay, "key")), "outTradeNo", order.outTradeNo);
        } else {
            Map<String, String> params = new TreeMap<>();
            params.put("appid", J.t(pay, "wxAppId"));
            params.put("partnerid", J.t(pay, "wxPartnerId"));
            // In WeChat Pay the prepay id comes back from WeChat's unified-order call. This stub
            // makes one up locally from "wx", the store's stamp and eight digits, so WeChat holds
            // no order for it.
            params.put("prepayid", "wx" + c.store.stamp() + c.store.digits(8));
            params.put("package", "Sign=WXPay");
            params.put("noncestr", c.store.digits(16));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            out = J.o("appid", params.get("appid"), "partnerid", params.get("partnerid"), "prepayid", params.get("prepayid"),
                    "packages", params.get("package"), "noncestr", params.get("noncestr"),
                    "timestamp", params.get("timestamp"), "sign", md5(text + "&key=" + J.t(pay, "key")).toUpperCase(),
                    "outTradeNo", order.outTradeNo);
        }
        out.addProperty("recChanged", "0");
        out.addProperty("recChangeMemo", "");
        if (c.stub()) {
            pay(c.store, order.outTradeNo, null);
        }
        return out;
    }

    /** An order another person pays by scanning a QR code that shows this server's order page. */
    static JsonObject qrOrder(Call c, Payable payable, String channel) {
        Order order = newOrder(c, payable, channel);
        if (c.stub()) {
            pay(c.store, order.outTradeNo, null);
        }
        return J.o("qrUrl", c.page("qr?outTradeNo=" + order.outTradeNo), "outTradeNo", order.outTradeNo,
                "recChanged", "0", "recChangeMemo", "");
    }

    private static Object paidOrFail(Call c) {
        Order order = order(c, c.need("outTradeNo", "缺少订单号"));
        if (!order.paid) {
            throw new Fail("订单尚未支付");
        }
        return null;
    }

    /** "0" paid, "1" waiting for the payer, "2" no longer payable. */
    private static Object qrStatus(Call c) {
        Order order = order(c, c.need("outTradeNo", "缺少订单号"));
        return J.o("status", order.paid ? "0" : "0".equals(order.payable.status()) ? "1" : "2");
    }

    /** Pays the order as the channel's notification would; false when it is unknown or no longer payable. */
    static boolean pay(Store store, String outTradeNo, String tradeNo) {
        Order order = store.orders.get(outTradeNo);
        if (order == null) {
            return false;
        }
        if (order.paid) {
            return true;
        }
        Payable p = order.payable;
        ExamApi.expire(store, p.member);
        if (!"0".equals(p.status())) {
            return false;
        }
        order.paid = true;
        // Alipay and WeChat Pay assign the trade number themselves. When pay is called without
        // one, this stub builds it from a fixed prefix per channel, the store's stamp and six
        // digits.
        order.tradeNo = tradeNo != null ? tradeNo : ("ali".equals(order.channel) ? "2088" : "4200") + store.stamp() + store.digits(6);
        order.payTime = store.now();
        JsonObject r = p.record;
        r.addProperty(p.statusKey(), "1");
        r.addProperty("outTradeNo", order.outTradeNo);
        r.addProperty("tradeNo", order.tradeNo);
        String invoiceNo = store.next("INV");
        if ("reg".equals(p.kind)) {
            r.addProperty("paytime", order.payTime);
            r.addProperty("payCls", "ali".equals(order.channel) ? "0" : "1");
            r.addProperty("payClsName", "ali".equals(order.channel) ? "支付宝" : "微信");
            r.addProperty("invoiceNo", invoiceNo);
            r.addProperty("menCode", store.next("MC"));
            store.notice(p.member, "sys", J.o("msgTitle", "挂号成功", "msgTypeName", "挂号通知",
                    "msgCont", J.t(r, "cardName") + "已成功预约" + J.t(r, "date") + " " + J.t(r, "time") + " "
                            + J.t(r, "officeName") + J.t(r, "doctorName") + "的号，流水号" + J.t(r, "menCode"),
                    "msgDttm", store.now()));
        } else if ("recipe".equals(p.kind)) {
            r.addProperty("recOPaymtdDate", order.payTime);
            r.addProperty("invoiceNo", invoiceNo);
            r.addProperty("trtCls", "ali".equals(order.channel) ? "0" : "1");
            r.addProperty("_paidDay", store.today());
            for (String recipeNo : J.strings(r, "_recipes")) {
                JsonObject recipe = J.find(p.member.list("recipes"), "recipeNo", recipeNo);
                if (recipe != null) {
                    recipe.addProperty("recipeSts", "02");
                    recipe.addProperty("invoiceNo", invoiceNo);
                    recipe.addProperty("outTradeNo", order.outTradeNo);
                    recipe.addProperty("tradeNo", order.tradeNo);
                }
            }
        } else if ("deposit".equals(p.kind)) {
            JsonObject stay = J.find(p.member.list("stays"), "inpatientNo", J.s(r, "inpatientNo"));
            stay.addProperty("_deposit", J.d(stay, "_deposit") + p.amount);
            refreshStay(stay);
            boolean ali = "ali".equals(order.channel);
            p.member.list("records").add(0, J.o("invoiceNo", invoiceNo, "money", J.money(p.amount),
                    "name", J.t(r, "cardName"), "payMode", ali ? "3" : "2", "payModeName", ali ? "支付宝" : "微信",
                    "payName", "住院预交金", "payTime", order.payTime, "payTypeName", "住院预交金充值",
                    "createTime", J.t(r, "createTime"), "outTradeNo", order.outTradeNo, "tradeNo", order.tradeNo,
                    "_cardNo", J.t(r, "cardNo")));
        } else if ("print".equals(p.kind)) {
            store.notice(p.member, "print", J.o("title", "病历打印", "medUrl", J.t(r, "_url"),
                    "content", "病历打印费" + J.money(p.amount) + "元已支付，请凭就诊卡到病案室领取。"));
        } else if ("consult".equals(p.kind)) {
            r.addProperty("_until", String.valueOf(System.currentTimeMillis() + 24L * 3600 * 1000));
        }
        return true;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object payList(Call c) {
        Member m = c.member();
        List<JsonObject> pays = new ArrayList<>();
        for (Payable p : c.store.payables.values()) {
            if (p.member == m && (c.q("paySts") == null || c.q("paySts").equals(p.status()))) {
                JsonObject r = p.record;
                long limit = Long.parseLong(J.t(c.store.hospital, "payLimitSeconds")) * 1000;
                long left = "0".equals(p.status()) && r.has("_created")
                        ? (r.get("_created").getAsLong() + limit - System.currentTimeMillis()) / 1000 : 0;
                pays.add(J.o("payId", p.payId, "payCls", J.t(r, "payCls"), "payName", p.subject, "paySts", p.status(),
                        "datetime", r.has("createDate") ? J.t(r, "createDate") : J.t(r, "recOSubmisDate"), "total", J.money(p.amount), "regId", J.t(r, "regId"),
                        "paytime", J.t(r, "paytime"), "restSec", Math.max(0, left), "ordRmk", p.subject));
            }
        }
        return J.o("pays", J.el(pays));
    }

    /** What to do after the user reports a pay problem: "0" it went through, "1" read the help page. */
    private static Object payError(Call c) {
        Order latest = null;
        for (Order order : c.store.orders.values()) {
            if (order.payable.member == c.member()) {
                latest = order;
            }
        }
        if (latest != null && latest.paid) {
            return J.o("motion", "0", "helpUrl", "");
        }
        return J.o("motion", "1", "helpUrl", c.page("text?name=payhelp"));
    }

    // ---------------------------------------------------------------- recipes and recipe orders

    private static JsonObject recipe(Member m, String recipeNo) {
        JsonObject recipe = J.find(m.list("recipes"), "recipeNo", recipeNo);
        if (recipe == null) {
            throw new Fail("处方不存在");
        }
        return recipe;
    }

    /** A new unpaid recipe of two boxes of the hospital's first listed medicine on the member's default card. */
    static String prescribe(Store store, Member m) {
        JsonObject medicine = J.list(store.seed, "stdMedicines").get(0);
        JsonObject doctor = store.doctors.get(0);
        int qty = 2;
        String cost = J.money(J.d(medicine, "price") * qty);
        String time = store.now();
        String recipeNo = store.next("R");
        JsonObject detail = J.o("id", store.next("RD"), "itemName", J.t(medicine, "name"), "specs", J.t(medicine, "specs"),
                "qty", String.valueOf(qty), "price", J.t(medicine, "price"), "priceUnit", "盒", "cost", cost,
                "execDept", "西药房", "doctName", J.t(doctor, "name"), "drugFlag", "1", "confirmFlag", "0",
                "feeDate", time, "feeCodeName", "西药费", "doseNoce", "0.5", "doseUnit", "g", "frequency", "每日3次", "drugUsage", "口服");
        m.list("recipes").add(J.o("recipeNo", recipeNo, "hisMenCode", store.next("MC"), "hisCardNo", J.t(m.defaultCard(), "cardNo"),
                "docName", J.t(doctor, "name"), "execDept", "西药房", "trtCls", "", "trtClsName", "西药", "recipeSts", "01",
                "total", cost, "operDate", time, "createDate", time, "feeDate", time, "reFeeDate", time, "drugFlag", "1",
                "drugFlagName", "药品", "confirmFlag", "0", "confirmFlagName", "未发药", "outTradeNo", "", "tradeNo", "",
                "invoiceNo", "", "checked", false, "details", J.el(java.util.Collections.singletonList(detail))));
        return recipeNo;
    }

    /** Recipes grouped by the office that carries them out, as PaymentOfficeModel (total in cents). */
    private static List<JsonObject> byOffice(List<JsonObject> recipes) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject recipe : recipes) {
            groups.computeIfAbsent(J.t(recipe, "execDept"), k -> new ArrayList<>()).add(J.out(recipe));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            double total = 0;
            for (JsonObject recipe : group.getValue()) {
                total += J.d(recipe, "total");
            }
            out.add(J.o("execDept", group.getKey(), "total", Math.round(total * 100), "checkAll", false,
                    "recList", J.el(group.getValue())));
        }
        return out;
    }

    /** The recipes of the card still to pay. */
    private static Object recipes(Call c) {
        Member m = c.member();
        JsonObject card = m.card(c.q("cardNo"));
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject recipe : m.list("recipes")) {
            if (card != null && J.t(card, "cardNo").equals(J.s(recipe, "hisCardNo")) && "01".equals(J.s(recipe, "recipeSts"))) {
                open.add(recipe);
            }
        }
        return J.o("cardNameList", J.el(m.cardNameList()), "offDetails", J.el(byOffice(open)));
    }

    /** An existing order by recOrdId, or a new order for the recipes whose detail ids are given. */
    private static Object recipeOrder(Call c) {
        Member m = c.member();
        if (c.b("recOrdId") != null) {
            Payable payable = payable(c, c.b("recOrdId"));
            return orderView(c.store, payable.record);
        }
        List<String> ids = J.strings(c.body, "details");
        if (ids.isEmpty()) {
            throw new Fail("请选择要缴费的处方");
        }
        JsonObject card = m.card(c.b("cardNo"));
        List<JsonObject> chosen = new ArrayList<>();
        double total = 0;
        for (JsonObject recipe : m.list("recipes")) {
            boolean picked = false;
            for (JsonObject detail : J.list(recipe, "details")) {
                picked |= ids.contains(J.t(detail, "id"));
            }
            if (picked) {
                if (!"01".equals(J.s(recipe, "recipeSts")) || !J.t(card, "cardNo").equals(J.s(recipe, "hisCardNo"))) {
                    throw new Fail("处方" + J.t(recipe, "recipeNo") + "不能缴费");
                }
                chosen.add(recipe);
                total += J.d(recipe, "total");
            }
        }
        if (chosen.isEmpty()) {
            throw new Fail("请选择要缴费的处方");
        }
        for (JsonObject order : m.list("orders")) {
            if ("0".equals(J.s(order, "recOrdSts"))) {
                for (JsonObject recipe : chosen) {
                    if (J.strings(order, "_recipes").contains(J.t(recipe, "recipeNo"))) {
                        order.addProperty("recOrdSts", "2");
                    }
                }
            }
        }
        List<String> recipeNos = new ArrayList<>();
        for (JsonObject recipe : chosen) {
            recipeNos.add(J.t(recipe, "recipeNo"));
        }
        String recOrdId = c.store.next("RO");
        JsonObject order = J.o("recOrdId", recOrdId, "recOrdNo", "MZ" + c.store.stamp(), "recOrdTitle", "门诊缴费",
                "recOrdRmk", chosen.size() + "张处方", "recOSubmisDate", c.store.now(), "recOPaymtdDate", "",
                "invoiceNo", "", "recChanged", "0", "recChangeMemo", "", "recOrdPrc", J.money(total), "trtCls", "",
                "recOrdSts", "0", "_cardNo", J.t(card, "cardNo"), "_recipes", J.el(recipeNos),
                "_created", System.currentTimeMillis());
        m.list("orders").add(0, order);
        c.store.payables.put(recOrdId, new Payable(recOrdId, "recipe", m, order, total, "门诊缴费 " + J.money(total) + "元"));
        return orderView(c.store, order);
    }

    /** An order with its recipes as they stand now and the seconds left to pay. */
    private static JsonObject orderView(Store store, JsonObject order) {
        JsonObject out = J.out(order);
        Member owner = store.payables.get(J.s(order, "recOrdId")).member;
        List<JsonObject> recipes = new ArrayList<>();
        for (String recipeNo : J.strings(order, "_recipes")) {
            JsonObject recipe = J.find(owner.list("recipes"), "recipeNo", recipeNo);
            if (recipe != null) {
                recipes.add(recipe);
            }
        }
        out.add("offDetails", J.el(byOffice(recipes)));
        long limit = Long.parseLong(J.t(store.hospital, "payLimitSeconds")) * 1000;
        long left = "0".equals(J.s(order, "recOrdSts")) ? (order.get("_created").getAsLong() + limit - System.currentTimeMillis()) / 1000 : 0;
        out.addProperty("restSec", String.valueOf(Math.max(0, left)));
        return out;
    }

    private static Object recipeOrders(Call c) {
        Member m = c.member();
        List<JsonObject> ords = new ArrayList<>();
        for (JsonObject order : m.list("orders")) {
            if ((c.q("paySts") == null || c.q("paySts").equals(J.s(order, "recOrdSts")))
                    && (c.q("recOrdId") == null || c.q("recOrdId").equals(J.s(order, "recOrdId")))
                    && (c.q("cardNo") == null || c.q("cardNo").equals(J.s(order, "_cardNo")))
                    && J.matches(order, c.q("keyword"), "recOrdNo", "recOrdTitle", "recOrdRmk")) {
                ords.add(orderView(c.store, order));
            }
        }
        return J.o("cardNameList", J.el(m.cardNameList()), "ords", J.el(ords));
    }

    // ---------------------------------------------------------------- inpatient deposit

    /** Recomputes a stay's cost (the bill) and deposit balance. */
    static void refreshStay(JsonObject stay) {
        double cost = 0;
        for (JsonObject day : J.list(stay, "chargeList")) {
            for (JsonObject dept : J.list(day, "chargeOffList")) {
                for (JsonObject item : J.list(dept, "payInfo")) {
                    cost += J.d(item, "price") * J.d(item, "qty");
                }
            }
        }
        stay.addProperty("_cost", J.money(cost));
        stay.addProperty("_balance", J.money(J.d(stay, "_deposit") - cost));
    }

    /** The stay of the card that has not ended, or null. */
    static JsonObject openStay(Member m, String cardNo) {
        for (JsonObject stay : m.list("stays")) {
            if (cardNo.equals(J.s(stay, "_cardNo")) && J.t(stay, "outDate").isEmpty()) {
                return stay;
            }
        }
        return null;
    }

    private static Payable deposit(Call c, String cardNo, String money) {
        Member m = c.member();
        if (!m.hasRealName()) {
            throw new Fail(HospitalServer.CODE_NEED_REAL_NAME, "请先完善实名信息", 200);
        }
        JsonObject card = m.card(cardNo);
        if (card == null) {
            throw new Fail("请先绑定就诊卡");
        }
        JsonObject stay = openStay(m, J.t(card, "cardNo"));
        if (stay == null) {
            throw new Fail("该就诊卡没有住院记录");
        }
        double amount;
        try {
            amount = Double.parseDouble(money == null ? "" : money);
        } catch (NumberFormatException e) {
            throw new Fail("请输入金额");
        }
        if (amount < J.d(c.store.hospital, "payLowest")) {
            throw new Fail("最低缴纳" + J.t(c.store.hospital, "payLowest") + "元");
        }
        String payId = c.store.next("PAY");
        JsonObject record = J.o("payId", payId, "paySts", "0", "inpatientNo", J.t(stay, "inpatientNo"),
                "cardNo", J.t(card, "cardNo"), "cardName", J.t(card, "cardName"), "createTime", c.store.now(),
                "createDate", c.store.now());
        Payable payable = new Payable(payId, "deposit", m, record, amount, "住院预交金 " + J.money(amount) + "元");
        c.store.payables.put(payId, payable);
        return payable;
    }

    /** The QR for a deposit; with the out trade number of an unpaid earlier QR, that QR again. */
    private static Object depositQr(Call c, String channel) {
        String earlier = c.b("outTradeNo");
        Order order = earlier == null ? null : c.store.orders.get(earlier);
        if (order != null && !order.paid && order.payable.member == c.member() && order.channel.equals(channel)) {
            return J.o("qrUrl", c.page("qr?outTradeNo=" + order.outTradeNo), "outTradeNo", order.outTradeNo,
                    "recChanged", "0", "recChangeMemo", "");
        }
        return qrOrder(c, deposit(c, c.b("cardNo"), c.b("money")), channel);
    }

    /**
     * The stays of the card with their bills on the page (10 days a page), filtered by fee date (either format) and item
     * name (days and offices left without items are dropped).
     */
    private static Object stays(Call c) {
        Member m = c.member();
        JsonObject card = m.card(c.q("cardNo"));
        String from = c.q("dateStart") == null ? "" : c.q("dateStart").replaceAll("\\D", "");
        String to = c.q("dateEnd") == null ? "" : c.q("dateEnd").replaceAll("\\D", "");
        List<JsonObject> out = new ArrayList<>();
        int page = c.q("page") == null ? 1 : Integer.parseInt(c.q("page"));
        for (JsonObject stay : m.list("stays")) {
            if (card == null || !J.t(card, "cardNo").equals(J.s(stay, "_cardNo"))) {
                continue;
            }
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject day : J.list(stay, "chargeList")) {
                String date = J.t(day, "feeDate").replaceAll("\\D", "");
                if ((from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                    JsonObject copy = J.out(day);
                    if (c.q("keyword") != null) {
                        for (JsonObject dept : J.list(copy, "chargeOffList")) {
                            for (Iterator<com.google.gson.JsonElement> it = dept.getAsJsonArray("payInfo").iterator(); it.hasNext(); ) {
                                if (!J.t(it.next().getAsJsonObject(), "itemName").contains(c.q("keyword"))) {
                                    it.remove();
                                }
                            }
                        }
                        copy.getAsJsonArray("chargeOffList").asList().removeIf(dept -> dept.getAsJsonObject().getAsJsonArray("payInfo").isEmpty());
                        if (copy.getAsJsonArray("chargeOffList").isEmpty()) {
                            continue;
                        }
                    }
                    days.add(copy);
                }
            }
            List<JsonObject> slice = new ArrayList<>();
            for (int i = (page - 1) * 10; i >= 0 && i < days.size() && i < page * 10; i++) {
                slice.add(days.get(i));
            }
            if (!slice.isEmpty()) {
                JsonObject view = J.out(stay);
                view.add("chargeList", J.el(slice));
                out.add(view);
            }
        }
        return J.o("inHosList", J.el(out), "cardNameList", J.el(m.cardNameList()));
    }

    // ---------------------------------------------------------------- printing, consultations

    /** Printing a medical record (medId: a paid registration) for the given fee. */
    private static Payable print(Call c) {
        Member m = c.member();
        if (!m.hasRealName()) {
            throw new Fail(HospitalServer.CODE_NEED_REAL_NAME, "请先完善实名信息", 200);
        }
        JsonObject reg = J.find(m.list("regs"), "regId", c.need("medId", "请选择要打印的病历"));
        if (reg == null || !"1".equals(J.s(reg, "paySts"))) {
            throw new Fail("没有可打印的病历");
        }
        double fee = J.d(c.store.hospital, "printFee");
        String payId = c.store.next("PAY");
        JsonObject record = J.o("payId", payId, "paySts", "0", "medId", J.t(reg, "regId"), "createDate", c.store.now(),
                "_url", c.page("report?id=" + J.t(reg, "regId")));
        m.list("prints").add(0, record);
        Payable payable = new Payable(payId, "print", m, record, fee, "病历打印费");
        c.store.payables.put(payId, payable);
        return payable;
    }

    private static Payable consultation(Call c) {
        Member m = c.member();
        JsonObject doctor = c.store.doctor(c.need("doctorId", "请选择医生"));
        if (!"0".equals(J.s(doctor, "consultYn"))) {
            throw new Fail("该医生暂不提供在线咨询");
        }
        String payId = c.store.next("PAY");
        JsonObject record = J.o("payId", payId, "paySts", "0", "doctorId", J.t(doctor, "id"), "createDate", c.store.now());
        m.list("consults").add(record);
        Payable payable = new Payable(payId, "consult", m, record, J.d(doctor, "conPrice"),
                "在线咨询 " + J.t(doctor, "name"));
        c.store.payables.put(payId, payable);
        return payable;
    }
}
