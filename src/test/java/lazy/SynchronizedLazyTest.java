/*
 * Tests SynchronizedLazy. The initializer runs once even when two threads ask at the same time,
 * and a null result counts as computed. A throwing initializer leaves the value uncomputed, so the
 * next call runs it again. A null initializer is refused at construction. toString gives the
 * not-yet message before the value exists and the value's text afterwards, without running the
 * initializer.
 */
package lazy;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchronizedLazyTest {
    private static final String NOT_YET = "Lazy value not initialized yet.";

    @Test
    public void computesOnceForConcurrentCallersAndToStringRunsNothing() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            runs.incrementAndGet();
            try {
                // The pause keeps the first caller inside the initializer while the second one
                // asks, so a single run shows that the second caller waited.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "value";
        }, null, 0);
        // Calling toString before any getValue must not start the computation.
        assertEquals(NOT_YET, lazy.toString());
        ExecutorService pool = Executors.newFixedThreadPool(2);
        Future<String> first = pool.submit(lazy::getValue);
        Future<String> second = pool.submit(lazy::getValue);
        assertEquals("value", first.get());
        assertEquals("value", second.get());
        pool.shutdown();
        assertEquals("value", lazy.toString());
        assertEquals(1, runs.get());
    }

    @Test
    public void nullResultCountsAsComputed() {
        AtomicInteger runs = new AtomicInteger();
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            runs.incrementAndGet();
            return null;
        }, null, 0);
        assertNull(lazy.getValue());
        assertNull(lazy.getValue());
        // A stored null prints as "null", unlike the not-yet message.
        assertEquals("null", lazy.toString());
        assertEquals(1, runs.get());
    }

    @Test
    public void throwingInitializerIsKeptAndRetried() {
        AtomicInteger runs = new AtomicInteger();
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            if (runs.incrementAndGet() == 1) {
                throw new IllegalStateException("not ready");
            }
            return "ready";
        }, null, 0);
        assertThrows(IllegalStateException.class, lazy::getValue);
        // The failure stores nothing, so the second call runs the initializer again and succeeds.
        assertEquals(NOT_YET, lazy.toString());
        assertEquals("ready", lazy.getValue());
        assertEquals(2, runs.get());
    }

    @Test
    public void nullInitializerIsRefused() {
        NullPointerException refused = assertThrows(NullPointerException.class, () -> new SynchronizedLazy<String>(null, null, 0));
        // The message ends with the parameter name, as Preconditions.checkNotNullParameter builds
        // it.
        assertTrue(refused.getMessage().endsWith("initializer"));
    }
}
