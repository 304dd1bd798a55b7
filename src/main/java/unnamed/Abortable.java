/*
 * Lets a running task be asked whether it has been cancelled.
 */
package unnamed;

public interface Abortable
{
    boolean isCancelled();
}
