package hospitalserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One member account: its profile fields in {@link #info} (mobile, password, name, sex, birthday,
 * idCardNo, photo, ...) and its records in named lists (cards, regs, queues, recipes, orders, stays,
 * notices, alarms...), each record shaped like the app's model for it.
 */
final class Member {
    final String id;
    final JsonObject info;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();

    Member(String id, JsonObject info) {
        this.id = id;
        this.info = info;
    }

    /** Builds a member from its seed entry: arrays of records become lists, the rest is the profile. */
    static Member fromSeed(String id, JsonObject seed) {
        Member member = new Member(id, new JsonObject());
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && (e.getValue().getAsJsonArray().size() == 0
                    || e.getValue().getAsJsonArray().get(0).isJsonObject())) {
                member.list(e.getKey()).addAll(J.list(seed, e.getKey()));
            } else {
                member.info.add(e.getKey(), e.getValue());
            }
        }
        return member;
    }

    List<JsonObject> list(String name) {
        List<JsonObject> list = lists.get(name);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(name, list);
        }
        return list;
    }

    String get(String key) {
        return J.t(info, key);
    }

    void set(String key, String value) {
        info.addProperty(key, value);
    }

    /** The default medical card, or the first one, or null when the member has none. */
    JsonObject defaultCard() {
        List<JsonObject> cards = list("cards");
        JsonObject card = J.find(cards, "isDefault", "1");
        return card != null ? card : cards.isEmpty() ? null : cards.get(0);
    }

    /** The card with that number, or the default card when no number is given. */
    JsonObject card(String cardNo) {
        if (cardNo == null) {
            return defaultCard();
        }
        JsonObject card = J.find(list("cards"), "cardNo", cardNo);
        if (card == null) {
            throw new HospitalServer.Fail("就诊卡不存在");
        }
        return card;
    }

    boolean hasRealName() {
        return !get("idCardNo").isEmpty() && !get("name").isEmpty();
    }

    /** The card list the payment and registration screens offer as a filter ("cardNameList"). */
    List<JsonObject> cardNameList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : list("cards")) {
            out.add(J.o("cardName", J.t(card, "cardName"), "cardNo", J.t(card, "cardNo"),
                    "isDefault", J.t(card, "isDefault")));
        }
        return out;
    }
}
