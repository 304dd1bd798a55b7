package unnamed;

/**
 * Read access to the rows of a cached query: the number of rows read, the total the server
 * announced for the list, and closing the underlying cursor.
 *
 * @param <T> the model type of a row
 */
public interface CursorReader<T> {

    int getCount();

    int getTotalCount();

    void close();
}
