/*
 * Reuses objects through a concurrent queue. acquire takes a pooled item, or calls create when the
 * queue is empty, and release resets the item before putting it back. The pool has no size limit.
 * StringBuilderPool empties each builder on release.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ObjectPool<T> {

    private final Queue<T> pool = new ConcurrentLinkedQueue<>();

    public final T acquire() {
        T item = pool.poll();
        return item == null ? create() : item;
    }

    public final void release(T item) {
        reset(item);
        pool.offer(item);
    }

    protected abstract T create();

    protected void reset(T item) {
    }

    public static final class StringBuilderPool extends ObjectPool<StringBuilder> {

        @Override
        protected StringBuilder create() {
            return new StringBuilder();
        }

        @Override
        protected void reset(StringBuilder item) {
            item.setLength(0);
        }
    }
}
