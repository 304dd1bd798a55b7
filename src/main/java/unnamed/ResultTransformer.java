package unnamed;

/**
 * This class defines a simple transformation from one to another. Used to modify the result of a request according to
 * the type of result you want to use.
 * 
 *
 * @param <T> the source type (i.e. "from")
 * @param <TransformedResult> the result type (i.e. "to")
 * @see Request2
 */
public interface ResultTransformer<T, TransformedResult> {

    /**
     * Transforms the input object into an object of another type.
     * 
     * <p>
     * Be aware that this method may be called from an arbitrary thread and so should have no side effect or threading
     * issues.
     * </p>
     * 
     * @param input the object to transform
     * @return the transformed object
     */
    TransformedResult transform(T input);
}
