package unnamed;

/**
 * Fixed message "Email domain not valid"; grouped under ValidationError too.
 */
public final class EmailDomainError extends ValidationError {
    public EmailDomainError(String errorNode, String errorDetail) {
        super("Email domain not valid", errorNode, errorDetail);
        dyd.b(errorNode, "errorNode");
    }
}
