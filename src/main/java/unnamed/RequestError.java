/*
 * Maps errors from the network layer onto RequestError subclasses, each carrying an optional
 * message. fromThrowable is the entry point: for a SpongeExceptions batch it returns the first
 * item that fromSpongeException can map, and for a RequestErrorException it returns the error it
 * carries. Anything else becomes an UnknownError2 holding the throwable's message.
 * fromSpongeException maps each server error type to one subclass and network or forced-offline
 * failures to NetworkError2; otherwise it follows the cause chain. matches compares errors by
 * runtime class only.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.SpongeException;
import com.garlemex.core.sponge.exceptions.SpongeExceptions;
import com.garlemex.error.RequestErrorException;

import org.json.JSONObject;

public class RequestError implements Equatable {

  /**
   * The error message.
   */
  private String message;

  /**
   * The JSON data.
   */
  private JSONObject json;

  /**
   * @param message the error message
   */
  public RequestError(String message) {
    this.message = message;
    this.json = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean matches(final Equatable arc) {
    // Because only the runtime classes are compared, ExpiredSessionError("a") matches
    // ExpiredSessionError("b"), but not a plain RequestError with the same text. A null argument
    // never matches.
    return arc != null && arc.getClass().equals(getClass());
  }

  /**
   * Returns a {@link RequestError} representing a {@link SpongeException}.
   *
   * @param spongeException The exception to convert.
   * @return The corresponding {@link RequestError}, or {@code null} if none applies.
   */
  private static RequestError fromSpongeException(final SpongeException spongeException) {
    if (spongeException instanceof ServerError) {
      final ServerError server = (ServerError) spongeException;

      switch (server.getType()) {
        case UNKNOWN:
          return new UnknownError2(server.getValue());
        case EXPIRED_SESSION:
          return new ExpiredSessionError(server.getValue());
        case INVALID_CREDENTIALS:
          return new InvalidCredentialsError2(server.getValue());
        case NO_RESULT_ERROR:
          return new NoResultError2(server.getValue());
        case SERVER_ERROR:
          return new ServerFailure(server.getValue());
        case DATA_ERROR:
          return new DataError2(server.getValue());
        case PERMISSION_ERROR:
          return new PermissionError2(server.getValue());
        default:
          return new UnknownError2(server.getValue());
      }
		} else if(spongeException instanceof NetworkException) {
			final NetworkException network=(NetworkException)spongeException;
			if(network.isCausedByNetworkFailure() || network.isCausedByForcedOfflineMode()) {
				return new NetworkError2();
			}
		}
		// Also reached for a NetworkException with neither flag set. Recursion stops with null
		// once a cause is not a SpongeException.
		if(spongeException.getCause() != null) {
			final Throwable cause=spongeException.getCause();
			if(cause != spongeException && cause instanceof SpongeException) {
				return fromSpongeException((SpongeException)cause);
			}
		}
    return null;
  }

  /**
   * Builds a {@link RequestError} from a {@link Throwable}.
   *
   * @param throwable The error.
   * @return The corresponding {@link RequestError}.
   */
  public static RequestError fromThrowable(final Throwable throwable) {
    if (throwable instanceof SpongeExceptions) {
      for (final SpongeException exception : ((SpongeExceptions) throwable).getExceptions()) {
        final RequestError error = fromSpongeException(exception);
        if (error != null) {
          return error;
        }
      }
      // An empty batch, or one where no item maps, yields an UnknownError2 with a null message.
      return new UnknownError2(null);
    } else if (throwable instanceof RequestErrorException) {
      return ((RequestErrorException) throwable).getRequestError();
    }
    return new UnknownError2(throwable.getMessage());
  }
}
