package hospitalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Small helpers for the Gson trees the server keeps its records in. */
final class J {
    private J() {
    }

    /** Builds an object from key, value pairs; values may be String, Number, Boolean, JsonElement or lists. */
    static JsonObject o(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            out.add((String) pairs[i], el(pairs[i + 1]));
        }
        return out;
    }

    static JsonElement el(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof List) {
            JsonArray array = new JsonArray();
            for (Object item : (List<?>) value) {
                array.add(el(item));
            }
            return array;
        }
        throw new IllegalArgumentException("not a JSON value: " + value);
    }

    /** A field as text, or null. */
    static String s(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as text, or "" when absent. */
    static String t(JsonObject o, String key) {
        String value = s(o, key);
        return value == null ? "" : value;
    }

    static double d(JsonObject o, String key) {
        String value = s(o, key);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** The objects of an array field (empty when absent). */
    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The text items of an array field (empty when absent). */
    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject item : list) {
            if (value.equals(s(item, key))) {
                return item;
            }
        }
        return null;
    }

    /** A deep copy without the server's own "_" fields, as it goes out to the app. */
    static JsonObject out(JsonObject o) {
        return (JsonObject) strip(o);
    }

    static List<JsonObject> out(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list) {
            copy.add(out(o));
        }
        return copy;
    }

    private static JsonElement strip(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(strip(item));
            }
            return copy;
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), strip(entry.getValue()));
            }
        }
        return copy;
    }

    /** Does any of the fields contain the keyword (no keyword matches all)? */
    static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (t(o, key).contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
