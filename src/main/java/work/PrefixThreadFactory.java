/*
 * Names each thread it creates with a prefix chosen once at construction plus a per-factory count,
 * so the first thread is "WM.task-1" or "androidx.work-1".
 */
package work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrefixThreadFactory implements ThreadFactory {

    public final boolean useWmPrefix;
    public final AtomicInteger threadCount;

    public PrefixThreadFactory(boolean wmPrefix) {
        this.useWmPrefix = wmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String prefix = useWmPrefix ? "WM.task-" : "androidx.work-";
        // incrementAndGet is atomic, so concurrent calls still get distinct numbers, counting up
        // from 1.
        return new Thread(runnable, new StringBuilder(prefix).append(threadCount.incrementAndGet()).toString());
    }
}
