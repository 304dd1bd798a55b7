/*
 * Maps failed sign-up results to the reason the sign-up screen shows. Each ApiException error
 * class becomes its form error, NetworkError becomes a network failure, and any other code becomes
 * unknown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.garlemex.core.auth.api.NetworkError;
import com.garlemex.core.gatewayapi.error.ApiException;
import io.reactivex.Single;
import java.io.IOException;
import org.junit.Test;

/** The sign-up error mapping: each refusal of user_create becomes the form error or message the sign-up screen shows. */
public class SignUpErrorMappingTest {

    /**
     * Feeds a failed AuthResult through SignUpResultMapper for one fixed form and blocks for the
     * state it emits. A state that is not a SignUpFailureState would throw ClassCastException
     * here.
     */
    private static SignUpFailureState.SignUpFailureReason reason(Throwable error) {
        FormSignUp method = new FormSignUp(new FormSignUpData("ann@example.org", "secret-pass", "Ann", 30, UserCreateRequest.Gender.FEMALE));
        Object state = ((Single<?>) new SignUpResultMapper(null, method).apply(AuthResult.Companion.failure(error))).blockingGet();
        return ((SignUpFailureState) state).reason;
    }

    @Test
    public void refusalsBecomeTheirFormErrorsAndTheRestNetworkOrUnknown() {
        assertEquals(SignUpFailureState.SignUpFailureReason.FORM_ERROR__MIN_LEGAL_AGE,
                reason(new ApiException(new AgeNotLegalError("{}", "min_legal_age"))));
        assertEquals(SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_NOT_VALID,
                reason(new ApiException(new EmailInvalidError("{}", "email_not_valid"))));
        assertEquals(SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_DOMAIN_ERROR,
                reason(new ApiException(new EmailDomainError("{}", "email_domain_not_valid"))));
        assertEquals(SignUpFailureState.SignUpFailureReason.NETWORK_FAILURE, reason(new NetworkError("sign up failed", new IOException("offline"))));
        // The code "other" matches no form error, so the reason falls back to UNKNOWN.
        assertEquals(SignUpFailureState.SignUpFailureReason.UNKNOWN, reason(new ApiException(new DataError("{}", "other"))));
    }
}
