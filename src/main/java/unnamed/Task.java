/*
 * Unit of work for DbBackgroundExecutor: getResult computes the value, and increment is called
 * when a failure is reported.
 */
package unnamed;

public interface Task<D> {
    int getCount();
    D getResult();
    void increment();
}
