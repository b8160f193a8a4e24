/*
 * Hands out 11-digit mobile numbers from one shared counter.
 */
package hczx.hospital.patient.app.account;

import java.util.concurrent.atomic.AtomicInteger;

/** Mobile numbers no other test uses, so each test works on its own account. */
final class Phones {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Phones() {
    }

    static String fresh() {
        // Example: counter 123457 gives 13700123457.
        return String.format("137%08d", NEXT.incrementAndGet() % 100_000_000);
    }
}
