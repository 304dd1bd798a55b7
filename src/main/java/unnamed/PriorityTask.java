package unnamed;

/**
 * A task run by a {@link PriorityThreadPoolExecutor}: higher priority first, then creation order.
 */
interface PriorityTask<T> extends Runnable {

    int getPriority();

    long getSequence();

    Object getKey();
}
