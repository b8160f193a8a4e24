/*
 * Turns any object into JSON whose top-level keys are in sorted order, by serializing it, reading
 * the text back into a TreeMap and serializing that map again.
 */
package hczx.hospital.patient.app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TreeMap;

class GsonUtils {

    public static String toOrderedJson(Object src) {
        Gson gson = new Gson();
        String org = gson.toJson(src);

        // Gson reads every JSON number back as a Double, so an int field holding 1 becomes 1.0
        // here; the adapter below undoes that.
        TreeMap<String, Object> map = gson.fromJson(org, TreeMap.class);

        // Whole-number doubles are written as longs so that "1.0" stays "1"
        String newJson =
                new GsonBuilder().registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src1, typeOfSrc, context) -> {
                    if (src1 == src1.longValue())
                        return new JsonPrimitive(src1.longValue());
                    return new JsonPrimitive(src1);
                }).create().toJson(map);

        return newJson;
    }
}
