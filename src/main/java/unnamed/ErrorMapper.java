/*
 * Maps a server error from a response to a result, or rethrows it as ServerError.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;

@SuppressWarnings("checkstyle:RedundantModifier")
public interface ErrorMapper<T> {
    T mapError(com.garlemex.core.coredata.exceptions.ServerError error) throws
            ServerError;
}
