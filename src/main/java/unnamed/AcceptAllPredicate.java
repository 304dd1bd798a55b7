package unnamed;

/**
 * Track filter that accepts every track id. Its argument must be a non-null String.
 */
final class AcceptAllPredicate<T> implements dpz {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public final boolean a(Object it) {
        dyd.b((String)it, "<anonymous parameter 0>");
        return true;
    }
}
