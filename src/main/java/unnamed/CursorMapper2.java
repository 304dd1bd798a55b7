package unnamed;

/**
 * Maps the cursor's current row to a model. The mapper never moves the cursor; the caller
 * positions it before each call.
 *
 * @param <T> the model type
 */
public interface CursorMapper2<T> {

    T map();
}
