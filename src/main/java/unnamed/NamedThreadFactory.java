/*
 * Creates plain threads named prefix-n, counting from 1 with an atomic counter so concurrent calls
 * get distinct names, for example "db-1" then "db-2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount;

    public final Thread newThread(Runnable r) {
        return new Thread(r, prefix + "-" + this.threadCount.getAndIncrement());
    }

    private final String prefix;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.threadCount = new AtomicInteger(1);
    }
}
