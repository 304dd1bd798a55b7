/*
 * Receives a task's outcome; DbBackgroundExecutor calls both methods on the main thread.
 */
package unnamed;

public interface ResultCallback<D> {
    void onSuccess(D result);

    void onError(Task<D> task);
}
