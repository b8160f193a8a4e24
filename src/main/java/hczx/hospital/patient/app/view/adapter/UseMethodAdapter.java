/*
 * Package-private static text helpers for PaymentDetailUsageAdapter; the class holds no state and
 * is never instantiated here.
 */
package hczx.hospital.patient.app.view.adapter;

import android.text.TextUtils;

/**
 * How each item of a paid prescription is taken. ListDetailFragment declares one of these but
 * fills none; the usage texts are written here as PaymentDetailUsageAdapter shows them.
 */
public class UseMethodAdapter {

    /**
     * "name(specs)", or the name alone when there are no specs; e.g. "A" and "10mg" give "A(10mg)".
     */
    static String nameWithSpecs(String name, String specs) {
        return TextUtils.isEmpty(specs) ? orEmpty(name) : orEmpty(name) + "(" + specs + ")";
    }

    /**
     * Maps null to an empty string and returns any other text unchanged, an empty one included.
     */
    static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
