package hczx.hospital.patient.app.util;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Runs a callback only when the wrapped reference is non-null. Serialization succeeds only if T is
 * serializable.
 */
public class If<T> implements Serializable {

    private final T reference;

    /**
     * Constructor of If Class.
     */
    private If(T reference) {
        this.reference = reference;
    }

    /**
     * Factory method of If Class.
     */
    public static <T> If<T> of(T reference) {
        return new If<T>(reference);
    }

    /**
     * If the reference is not null, then you'll get the consumer to accept it.
     * Otherwise, nothing will happen.
     */
    public void present(@NonNull Consumer<? super T> consumer) {
        // A null reference means the consumer is never called and nothing is thrown.
        if (reference != null) {
            consumer.accept(reference);
        }
    }

    public interface Consumer<T> {
        void accept(T item);
    }
}
