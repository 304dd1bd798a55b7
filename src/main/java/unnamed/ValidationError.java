package unnamed;

/**
 * Common parent of the three email errors and AgeNotLegalError.
 */
public abstract class ValidationError extends ApiError {
    public ValidationError(String msg, String errorNode, String response) {
        super(msg, errorNode, response, (byte) 0);
        dyd.b(msg, "msg");
        dyd.b(errorNode, "errorNode");
    }
}
