package unnamed;

/**
 * A model that the cache converters may unwrap (DaoConverter with unwrapModel). T is the type the
 * model stands for; a plain model stands for itself.
 */
public interface Item<T> {
    @SuppressWarnings("unchecked")
    default T unwrap() {
        return (T) this;
    }
}
