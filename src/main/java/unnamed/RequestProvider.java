package unnamed;

import okhttp3.Request;

/**
 * Source of an ebe request. GatewayRequest adds its own query parameters and body to it.
 */
public interface RequestProvider {
  Request provideBaseRequest();
}
