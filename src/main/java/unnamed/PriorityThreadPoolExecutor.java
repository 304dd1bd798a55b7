/*
 * Runs submitted work on a thread pool whose unbounded priority queue sorts tasks. newTaskFor
 * wraps each submitted runnable in a PriorityFuture, and the queue orders those wrappers by their
 * compareTo: priority first, then sequence.
 */
package unnamed;

import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool whose queue hands out {@link PriorityTask}s by priority (highest first), then in the
 * order they were created.
 */
final class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

    private PriorityThreadPoolExecutor(int core, int max, long keepAlive, TimeUnit unit, String name) {
        // The PriorityBlockingQueue takes its order from the compareTo of the elements it holds,
        // so the wrappers made in newTaskFor decide which task a free thread takes next.
        super(core, max, keepAlive, unit, new PriorityBlockingQueue<Runnable>(), new NamedThreadFactory(name));
    }

    static PriorityThreadPoolExecutor create(int core, int max, long keepAlive, TimeUnit unit, String name) {
        return new PriorityThreadPoolExecutor(core, max, keepAlive, unit, name);
    }

    @Override
    protected <V> RunnableFuture<V> newTaskFor(Runnable runnable, V value) {
        // submit passes through here, so each submitted runnable enters the queue wrapped,
        // carrying its priority and sequence.
        return new PriorityFuture<>(runnable, value);
    }

    private static final class PriorityFuture<V> extends FutureTask<V> implements Comparable<PriorityFuture<?>> {
        private final int priority;
        private final long sequence;

        PriorityFuture(Runnable runnable, V value) {
            super(runnable, value);
            // A runnable that is not a PriorityTask gets priority 0 and sequence Long.MAX_VALUE,
            // so it waits behind every priority-0 PriorityTask.
            PriorityTask<?> task = runnable instanceof PriorityTask ? (PriorityTask<?>) runnable : null;
            this.priority = task != null ? task.getPriority() : 0;
            this.sequence = task != null ? task.getSequence() : Long.MAX_VALUE;
        }

        @Override
        public int compareTo(PriorityFuture<?> other) {
            if (priority != other.priority) {
                // Higher priority sorts first: 5 against 2 gives -1, so the 5 leaves the queue
                // first. With equal priorities, the lower sequence goes first, so 3 runs before 7.
                return priority > other.priority ? -1 : 1;
            }
            return Long.compare(sequence, other.sequence);
        }
    }
}
