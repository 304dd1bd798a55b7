package unnamed;

import com.garlemex.core.sponge.exceptions.SpongeExceptions;

/**
 * A Listener receives the result, the errors and the events of a request.
 */
public interface Listener<T> {
    void onSuccess(T response);

    /**
     * Errors arrive as one collected group rather than a single exception.
     */
    void onError(SpongeExceptions exceptions);

    void onEvent(int event);
}
