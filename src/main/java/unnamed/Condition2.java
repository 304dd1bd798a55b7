package unnamed;

/**
 * A check that takes no arguments; its method does not use T.
 */
public interface Condition2<T> {
    boolean check();
}
