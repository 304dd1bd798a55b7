/*
 * A Predicate that rejects every object, returning false for any input.
 */
package unnamed;

public final class NoOpTrackFilter implements Predicate
{
    NoOpTrackFilter() {}

    @Override
    public final boolean apply(Object o) {
        return false;
    }
}
