/*
 * Executor that runs each command synchronously on the calling thread, so any exception reaches
 * the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final void execute(Runnable command) {
        command.run();
    }
}
