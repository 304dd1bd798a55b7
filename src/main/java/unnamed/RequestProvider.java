package unnamed;

import okhttp3.Request;

/**
 * Source of an okhttp Request. GatewayRequest adds its own query parameters and body to it.
 */
public interface RequestProvider {
  Request provideBaseRequest();
}
