/*
 * Extends Gateway with builders for the auth requests: sid, check-token sign-in, email and
 * password sign-in, and form creation, each returning an unsent okhttp3 Request.
 */
package unnamed;
import okhttp3.Request;

public interface GatewayApi extends Gateway {
    Request createEmailSignInRequest(String sid, String userId, String arl);

    Request createFormRequest(UserCreateRequest.FormData formData);

    Request createPasswordSignInRequest(String sid, String email, String password);

    Request createSidRequest();

    Request createSignInRequest(String encryptedAuthToken);
}
