package hospitalserver;

import com.google.gson.JsonObject;

import hospitalserver.HospitalServer.Auth;
import hospitalserver.HospitalServer.Call;
import hospitalserver.HospitalServer.Fail;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Accounts (/mem): login, tokens, registration, passwords, profile, photo, settings, medical cards. */
final class AccountApi {
    static final long TOKEN_LIFETIME_SECONDS = 7200;

    private AccountApi() {
    }

    static void register(HospitalServer s) {
        s.on("POST", "/mem/login", Auth.BASIC, AccountApi::login);
        s.on("POST", "/mem/token/refresh", Auth.BASIC, AccountApi::refresh);
        s.on("POST", "/mem/logout", Auth.TOKEN, AccountApi::logout);
        s.on("POST", "/mem/loginJudge", Auth.BASIC, AccountApi::judge);
        s.on("POST", "/mem/regist/mobile/check", Auth.BASIC, c -> {
            if (c.store.memberByMobile(mobile(c)) != null) {
                throw new Fail("该手机号已注册");
            }
            return null;
        });
        s.on("POST", "/mem/regist/code/send", Auth.BASIC, c -> sendCode(c, mobile(c)));
        s.on("POST", "/mem/pw/code/send", Auth.BASIC, c -> {
            if (c.store.memberByMobile(mobile(c)) == null) {
                throw new Fail("该手机号未注册");
            }
            return sendCode(c, mobile(c));
        });
        s.on("POST", "/mem/regist/code/check", Auth.BASIC, c -> checkCode(c, mobile(c)));
        s.on("POST", "/mem/pw/code/check", Auth.BASIC, c -> checkCode(c, mobile(c)));
        s.on("POST", "/mem/regist/save", Auth.BASIC, AccountApi::registerMember);
        s.on("POST", "/mem/pw/reset", Auth.BASIC, AccountApi::resetPassword);
        s.on("POST", "/mem/update/pw", Auth.TOKEN, AccountApi::changePassword);
        s.on("POST", "/mem/third/login", Auth.BASIC, AccountApi::thirdLogin);
        s.on("POST", "/mem/third/bind", Auth.TOKEN, AccountApi::thirdBind);
        s.on("POST", "/mem/third/aliInfo", Auth.BASIC, c -> J.o("info",
                "apiname=com.alipay.account.auth&app_id=" + J.t(c.store.hospital, "alipayAppId")
                        + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                        + "&pid=" + J.t(c.store.hospital, "alipayPid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie"
                        + "&target_id=" + c.store.stamp() + c.store.digits(6) + "&sign_type=RSA2"));
        s.on("GET", "/mem/info", Auth.TOKEN, c -> memberInfo(c.store, c.member()));
        s.on("POST", "/mem/info/save", Auth.TOKEN, AccountApi::saveInfo);
        s.on("POST", "/mem/info/photo/save", Auth.TOKEN, AccountApi::savePhoto);
        s.on("GET", "/mem/notify/set/get", Auth.TOKEN, c -> notifySettings(c.member()));
        s.on("POST", "/mem/notify/set/save", Auth.TOKEN, c -> {
            JsonObject settings = notifySettings(c.member());
            for (String key : new String[] {"queue", "reg", "notify", "alarm"}) {
                if (c.b(key) != null) {
                    settings.addProperty(key, c.b(key));
                }
            }
            return null;
        });
        s.on("POST", "/mem/advice/save", Auth.TOKEN, c -> {
            c.member().list("feedback").add(J.o("advice", c.need("advice", "请输入意见"), "time", c.store.now()));
            return null;
        });
        s.on("GET", "/mem/version/info", Auth.BASIC, AccountApi::version);
        s.on("GET", "/mem/wifi/password", Auth.TOKEN, c -> J.o("password", J.t(c.store.hospital, "wifiPassword")));
        s.on("GET", "/mem/regist/protocol", Auth.BASIC, c -> J.o("url", c.page("text?name=protocol")));
        s.on("GET", "/mem/pri/pol", Auth.BASIC, c -> J.o("url", c.page("text?name=privacy")));
        s.on("GET", "/mem/appli/permiss", Auth.BASIC, c -> J.o("url", c.page("text?name=permission")));
        s.on("GET", "/mem/service/agreement", Auth.BASIC, c -> J.o("url", c.page("text?name=agreement")));
        s.on("GET", "/mem/fun/intro", Auth.BASIC, c -> J.o("url", c.page("text?name=intro")));
        s.on("GET", "/mem/my/move/image", Auth.TOKEN, c -> J.o("webpage", c.page("station?type=2&m=" + c.member().id)));
        s.on("POST", "/mem/doc/resolvingIdInfo", Auth.TOKEN, c -> {
            throw new Fail("暂不支持身份证识别，请手动填写姓名和身份证号");
        });
        s.on("GET", "/mem/mycard/list", Auth.TOKEN, AccountApi::cards);
        s.on("POST", "/mem/mycard/save", Auth.TOKEN, AccountApi::saveCard);
        s.on("POST", "/mem/mycard/cancel", Auth.TOKEN, AccountApi::unbindCard);
        s.on("POST", "/mem/mycard/set/default", Auth.TOKEN, AccountApi::defaultCard);
        s.on("GET", "/mem/mycard/barcode", Auth.TOKEN, c -> J.o("memo",
                J.t(c.store.hospital.getAsJsonObject("barcodeMemos"), c.q("type") == null ? "0" : c.q("type"))));
    }

    // ---------------------------------------------------------------- login and tokens

    private static String mobile(Call c) {
        return c.need("mobile", "请输入手机号");
    }

    private static Object login(Call c) {
        String loginName = c.need("loginId", "请输入手机号");
        String password = c.need("password", "请输入密码");
        Member member = c.store.memberByMobile(loginName);
        if (member == null) {
            JsonObject unknown = J.o("isMember", "0");
            unknown.addProperty("userName", loginName);
            return unknown;
        }
        if (!password.equals(member.get("password"))) {
            throw new Fail("密码错误");
        }
        if (c.b("jgRegId") != null) {
            member.set("pushId", c.b("jgRegId"));
        }
        return issue(c, member);
    }

    /** New tokens for the member; tokens of its earlier logins now answer "login elsewhere". */
    static JsonObject issue(Call c, Member member) {
        for (Store.Token old : c.store.tokens.values()) {
            if (old.member == member) {
                old.replaced = true;
                c.store.refreshTokens.remove(old.refresh);
            }
        }
        return tokens(c, member);
    }

    private static JsonObject tokens(Call c, Member member) {
        String access = c.store.next("AT") + c.store.digits(12);
        String refresh = c.store.next("RT") + c.store.digits(12);
        Store.Token token = new Store.Token(member, access, refresh,
                System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000);
        c.store.tokens.put(access, token);
        c.store.refreshTokens.put(refresh, token);
        JsonObject out = memberInfo(c.store, member);
        out.addProperty("accessToken", access);
        out.addProperty("tokenType", "Bearer");
        out.addProperty("expireIn", String.valueOf(TOKEN_LIFETIME_SECONDS));
        out.addProperty("refreshToken", refresh);
        out.addProperty("isMember", "1");
        out.addProperty("userId", member.id);
        out.addProperty("imPassword", member.get("imPassword"));
        return out;
    }

    private static Object refresh(Call c) {
        Store.Token old = c.store.refreshTokens.remove(c.need("refreshToken", "缺少刷新令牌"));
        if (old == null || old.replaced) {
            throw new Fail(HospitalServer.CODE_TOKEN, "登录已失效，请重新登录", 200);
        }
        c.store.tokens.remove(old.access);
        return tokens(c, old.member);
    }

    private static Object logout(Call c) {
        c.store.tokens.remove(c.token.access);
        c.store.refreshTokens.remove(c.token.refresh);
        return null;
    }

    /** "0" the login is valid, "1" replaced by a login on another device, "2" expired or unknown. */
    private static Object judge(Call c) {
        String value = c.b("accessToken") == null ? "" : c.b("accessToken");
        String access = value.substring(value.indexOf(' ') + 1);
        Store.Token token = c.store.tokens.get(access);
        String judge = token == null || token.expiresAt < System.currentTimeMillis() ? "2"
                : token.replaced ? "1" : "0";
        return J.o("judge", judge);
    }

    // ---------------------------------------------------------------- codes, registration, passwords

    /** Four digits, as the app's code fields take. */
    private static Object sendCode(Call c, String mobile) {
        String code = c.store.digits(4);
        c.store.codes.put(mobile, code);
        System.out.println("[hospital server] SMS to " + mobile + ": verification code " + code);
        return null;
    }

    private static Object checkCode(Call c, String mobile) {
        String code = c.store.codes.get(mobile);
        if (code == null || !code.equals(c.b("code"))) {
            throw new Fail("验证码错误");
        }
        return null;
    }

    /** Checks the code and the two passwords, then uses the code up. */
    private static String newPassword(Call c, String mobile) {
        checkCode(c, mobile);
        String password = c.need("pw", "请输入密码");
        if (!password.equals(c.b("rePw"))) {
            throw new Fail("两次输入的密码不一致");
        }
        c.store.codes.remove(mobile);
        return password;
    }

    private static Object registerMember(Call c) {
        String mobile = mobile(c);
        if (c.store.memberByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        String password = newPassword(c, mobile);
        Member member = new Member(c.store.next("M"), J.o("mobile", mobile, "password", password,
                "userName", mobile, "needMobile", "0", "imPassword", c.store.digits(8),
                "infoEdits", J.t(c.store.hospital, "infoEdits")));
        c.store.members.add(member);
        return issue(c, member);
    }

    private static Object resetPassword(Call c) {
        String mobile = mobile(c);
        Member member = c.store.memberByMobile(mobile);
        if (member == null) {
            throw new Fail("该手机号未注册");
        }
        member.set("password", newPassword(c, mobile));
        return null;
    }

    private static Object changePassword(Call c) {
        Member member = c.member();
        if (!member.get("password").equals(c.b("oldPassword"))) {
            throw new Fail("原密码错误");
        }
        String password = c.need("newPassword", "请输入新密码");
        if (!password.equals(c.b("confirmPassword"))) {
            throw new Fail("两次输入的密码不一致");
        }
        member.set("password", password);
        return null;
    }

    private static Object thirdLogin(Call c) {
        String key = c.need("thirdType", "缺少登录方式") + ":" + c.need("thirdOpenId", "缺少第三方账号");
        Member found = null;
        for (Member member : c.store.members) {
            if (J.strings(member.info, "thirdIds").contains(key)) {
                found = member;
            }
        }
        if (found == null) {
            found = new Member(c.store.next("M"), J.o("name", c.b("thirdNickName") == null ? "" : c.b("thirdNickName"),
                    "sex", "1".equals(c.b("thirdSex")) ? "1" : "0", "photo", c.b("thirdImageUrl"),
                    "imPassword", c.store.digits(8), "infoEdits", J.t(c.store.hospital, "infoEdits"),
                    "thirdIds", J.el(listOf(key))));
            c.store.members.add(found);
        }
        found.set("needMobile", found.get("mobile").isEmpty() ? "1" : "0");
        return issue(c, found);
    }

    /**
     * Binds a phone (type "0", with a code) or an existing account (type "1", its password) to the
     * signed-in account: a new phone gets the account, a known one takes it over.
     */
    private static Object thirdBind(Call c) {
        Member current = c.member();
        String mobile = mobile(c);
        boolean account = "1".equals(c.b("type"));
        String password = account ? c.need("pw", "请输入密码") : newPassword(c, mobile);
        Member owner = c.store.memberByMobile(mobile);
        if (owner == null && account) {
            throw new Fail("该账号不存在");
        }
        if (owner == null) {
            current.set("mobile", mobile);
            current.set("userName", mobile);
            current.set("password", password);
        } else if (owner != current || account) {
            if (!password.equals(owner.get("password"))) {
                throw new Fail(account ? "密码错误" : "该手机号已注册，请输入该账号的密码");
            }
        }
        if (owner != null && owner != current) {
            List<String> ids = J.strings(owner.info, "thirdIds");
            ids.addAll(J.strings(current.info, "thirdIds"));
            owner.info.add("thirdIds", J.el(ids));
            c.store.members.remove(current);
            c.store.tokens.remove(c.token.access);
            c.store.refreshTokens.remove(c.token.refresh);
        }
        c.store.codes.remove(mobile);
        (owner == null ? current : owner).set("needMobile", "0");
        return null;
    }

    private static List<String> listOf(String item) {
        List<String> out = new ArrayList<>();
        out.add(item);
        return out;
    }

    // ---------------------------------------------------------------- profile and settings

    static JsonObject memberInfo(Store store, Member m) {
        String memo = m.hasRealName() ? "" : J.t(store.hospital, "realNameMemo");
        return J.o("name", m.get("name"), "sex", m.get("sex"), "birthday", m.get("birthday"),
                "idCardNo", m.get("idCardNo"), "photo", m.get("photo"),
                "needMobile", m.get("mobile").isEmpty() ? "1" : "0", "memo", memo, "userName", m.get("userName"));
    }

    /** Saves the real name and ID number (a limited number of times) and gives the member its own card. */
    private static Object saveInfo(Call c) {
        Member m = c.member();
        String name = c.need("name", "请输入姓名");
        String idCardNo = c.need("idCardNo", "请输入身份证号");
        if (!idCardNo.matches("\\d{17}[0-9Xx]")) {
            throw new Fail("身份证号格式不正确");
        }
        int left = Integer.parseInt(m.get("infoEdits").isEmpty() ? "0" : m.get("infoEdits"));
        if (left <= 0) {
            throw new Fail("修改次数已用完");
        }
        m.set("infoEdits", String.valueOf(left - 1));
        m.set("name", name);
        m.set("idCardNo", idCardNo.toUpperCase());
        m.set("birthday", idCardNo.substring(6, 14));
        m.set("sex", (idCardNo.charAt(16) - '0') % 2 == 1 ? "0" : "1");
        JsonObject own = J.find(m.list("cards"), "relation", "本人");
        if (own == null) {
            own = newCard(c, "", name, idCardNo.toUpperCase(), "本人");
            m.list("cards").add(own);
        } else {
            own.addProperty("cardName", name);
            own.addProperty("idCard", idCardNo.toUpperCase());
        }
        if (J.find(m.list("cards"), "isDefault", "1") == null) {
            own.addProperty("isDefault", "1");
        }
        return J.o("count", String.valueOf(left - 1), "repNum", String.valueOf(left - 1));
    }

    private static Object savePhoto(Call c) {
        byte[] data = Base64.getMimeDecoder().decode(c.need("photoData", "请选择头像"));
        String id = c.store.next("F");
        c.store.files.put(id, data);
        String url = c.page("file?id=" + id);
        c.member().set("photo", url);
        return J.o("photo", url, "photoId", id, "photoUrl", url);
    }

    private static JsonObject notifySettings(Member m) {
        if (!m.info.has("notify")) {
            m.info.add("notify", J.o("queue", "1", "reg", "1", "notify", "1", "alarm", "1"));
        }
        return m.info.getAsJsonObject("notify");
    }

    /** The newest version when the app's version code is older, otherwise a record without a download. */
    private static Object version(Call c) {
        JsonObject latest = c.store.seed.getAsJsonObject("version");
        int current;
        try {
            current = Integer.parseInt(c.q("version") == null ? "0" : c.q("version"));
        } catch (NumberFormatException e) {
            current = 0;
        }
        if (current >= Integer.parseInt(J.t(latest, "versionCode"))) {
            return J.o("verInfo", J.t(latest, "verInfo"), "content", "已是最新版本", "adoptExam", "0");
        }
        return J.o("verInfo", J.t(latest, "verInfo"), "content", J.t(latest, "content"),
                "adoptExam", J.t(latest, "adoptExam"), "downloadUrl", c.page("text?name=download"));
    }

    // ---------------------------------------------------------------- medical cards

    static JsonObject newCard(Call c, String cardNo, String cardName, String idCard, String relation) {
        boolean byApp = cardNo.isEmpty();
        if (byApp) {
            cardNo = "9" + c.store.digits(3) + c.store.next("");
            c.store.hospitalCards.add(J.o("cardNo", cardNo, "cardName", cardName, "idCard", idCard));
        }
        return J.o("cardNo", cardNo, "cardName", cardName, "idCard", idCard, "relation", relation,
                "isDefault", "0", "bindType", byApp ? "0" : "1", "bindTypeName", byApp ? "APP建卡" : "绑定已有卡",
                "bindTime", c.store.now(), "inpatientNo", "", "vacancy", "0.00", "hangNum", "0", "payTotal", "0.00");
    }

    /** Type "1" lists the cards that can pay (bound to an ID card); any other type lists all. */
    private static Object cards(Call c) {
        Member m = c.member();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : m.list("cards")) {
            if (!"1".equals(c.q("type")) || !J.t(card, "idCard").isEmpty()) {
                cards.add(cardView(m, card));
            }
        }
        return J.o("cards", J.el(cards), "payLowest", J.t(c.store.hospital, "payLowest"),
                "memo", J.t(c.store.hospital, "cardMemo"),
                "newCardHelpUrl", c.page("text?name=newcard"), "bindCardHelpUrl", c.page("text?name=bindcard"));
    }

    /** A card with its current figures: registrations, inpatient number, deposit balance, spending. */
    static JsonObject cardView(Member m, JsonObject card) {
        JsonObject out = J.out(card);
        String cardNo = J.t(card, "cardNo");
        int regs = 0;
        double spent = 0;
        for (JsonObject reg : m.list("regs")) {
            if (cardNo.equals(J.s(reg, "hisCardNo"))) {
                regs++;
                if ("1".equals(J.s(reg, "paySts"))) {
                    spent += J.d(reg, "price");
                }
            }
        }
        for (JsonObject order : m.list("orders")) {
            if (cardNo.equals(J.s(order, "_cardNo")) && "1".equals(J.s(order, "recOrdSts"))) {
                spent += J.d(order, "recOrdPrc");
            }
        }
        JsonObject stay = PayApi.openStay(m, cardNo);
        out.addProperty("hangNum", String.valueOf(regs));
        out.addProperty("payTotal", J.money(spent + (stay == null ? 0 : J.d(stay, "_cost"))));
        out.addProperty("inpatientNo", stay == null ? "" : J.t(stay, "inpatientNo"));
        out.addProperty("vacancy", stay == null ? "0.00" : J.t(stay, "_balance"));
        return out;
    }

    /** No card number: a new card made by the app; a card number: binds a card the hospital knows. */
    private static Object saveCard(Call c) {
        Member m = c.member();
        String cardNo = c.b("cardNo") == null ? "" : c.b("cardNo");
        String cardName = c.need("cardName", "请输入姓名");
        String idCard = c.b("idCard") == null ? "" : c.b("idCard").toUpperCase();
        String relation = c.b("relation") == null ? "" : c.b("relation");
        if (!cardNo.isEmpty()) {
            JsonObject known = J.find(c.store.hospitalCards, "cardNo", cardNo);
            if (known == null || !cardName.equals(J.s(known, "cardName"))) {
                throw new Fail("就诊卡号与姓名不符");
            }
            if (J.find(m.list("cards"), "cardNo", cardNo) != null) {
                throw new Fail("该就诊卡已绑定");
            }
            if (idCard.isEmpty()) {
                idCard = J.t(known, "idCard");
            }
        } else if (idCard.isEmpty()) {
            throw new Fail("请输入身份证号");
        }
        JsonObject card = newCard(c, cardNo, cardName, idCard, relation);
        if (m.list("cards").isEmpty() && !idCard.isEmpty()) {
            card.addProperty("isDefault", "1");
        }
        m.list("cards").add(card);
        return null;
    }

    private static Object unbindCard(Call c) {
        Member m = c.member();
        JsonObject card = m.card(c.need("cardNo", "请选择就诊卡"));
        m.list("cards").remove(card);
        if ("1".equals(J.s(card, "isDefault")) && !m.list("cards").isEmpty()) {
            for (JsonObject other : m.list("cards")) {
                if (!J.t(other, "idCard").isEmpty()) {
                    other.addProperty("isDefault", "1");
                    break;
                }
            }
        }
        return null;
    }

    private static Object defaultCard(Call c) {
        Member m = c.member();
        JsonObject card = m.card(c.need("cardNo", "请选择就诊卡"));
        if (J.t(card, "idCard").isEmpty()) {
            throw new Fail("未绑定身份证的就诊卡无法设置为默认");
        }
        for (JsonObject other : m.list("cards")) {
            other.addProperty("isDefault", other == card ? "1" : "0");
        }
        return null;
    }
}
