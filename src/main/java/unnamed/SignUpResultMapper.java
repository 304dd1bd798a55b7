/*
 * Maps the AuthResult of a sign-up attempt to a Single of sign-up state. A successful result is
 * followed at once by a blocking sign-in through UserManager.signIn using the result data. Either
 * that sign-in's outcome or the sign-up error decides which state is emitted, and signUpMethod is
 * copied into every failure state.
 */
package unnamed;

import com.garlemex.core.gatewayapi.error.ApiException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class SignUpResultMapper<T, R> implements Function {

    @Override
    public Object apply(Object o1) {
        AuthResult result = (AuthResult) o1;
        Intrinsics.checkParameterIsNotNull(result, "result");
        (new Object[1])[0] = result;
        // blockingGet holds the calling thread until signIn emits, so apply has to run on a thread
        // that may block. A failed result skips the sign-in and leaves authState null.
        AuthState authState = result.isSuccess() ? (AuthState) userManager.signIn((SignInMethod) result.getData()).blockingGet() : null;
        Single single;
        if (authState instanceof SignInFailureState) {
            SignUpFailureState.SignUpFailureReason reason;
            // Sign-in failure reasons map one to one onto sign-up reasons; any reason outside
            // these three cases throws NoWhenBranchMatchedException.
            switch (((SignInFailureState) authState).reason) {
                case NETWORK_FAILURE:
                    reason = SignUpFailureState.SignUpFailureReason.NETWORK_FAILURE;
                    break;
                case INVALID_CREDENTIALS:
                    reason = SignUpFailureState.SignUpFailureReason.INVALID_CREDENTIALS;
                    break;
                case UNKNOWN:
                    reason = SignUpFailureState.SignUpFailureReason.UNKNOWN;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }


            single = Single.just(new SignUpFailureState(signUpMethod, reason));
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(SignUpFailed…     })\n                )");
            return single;
        } else {
            // signIn emits SignInIdleState only for a successful login, so this is the success
            // path; the same result data is cast to Arl for the success state.
            if (authState instanceof SignInIdleState) {
                single = Single.just(new SignUpArlState((Arl) result.getData()));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(SignUpSuccess(result.data()))");
                return single;
            } else if (result.isSuccess()) {
                single = Single.just(new SignUpFailureState(signUpMethod, SignUpFailureState.SignUpFailureReason.UNKNOWN));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(SignUpFailed…d.FailureReason.UNKNOWN))");
                return single;
            } else {
                SignUpFailureState.SignUpFailureReason failureReason;
                // On the error path, a listed ApiError found through findCause wins. Otherwise the
                // labelled block falls through to the network check, and anything else becomes
                // UNKNOWN. For example, an ApiException carrying EmailUsedError yields
                // FORM_ERROR__EMAIL_ALREADY_USED, while one carrying an unlisted error type is
                // treated as if no ApiException were present.
                ApiException e = result.getError().findCause(ApiException.class);
                reasonFound: {
                    if (e != null) {
                        ApiError apiError = e.getApiError();
                        SignUpFailureState.SignUpFailureReason errorReason;
                        if (apiError instanceof AgeNotLegalError) {
                            errorReason = SignUpFailureState.SignUpFailureReason.FORM_ERROR__MIN_LEGAL_AGE;
                        } else if (apiError instanceof InvalidCredentialsError) {
                            errorReason = SignUpFailureState.SignUpFailureReason.INVALID_CREDENTIALS;
                        } else if (apiError instanceof EmailInvalidError) {
                            errorReason = SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_NOT_VALID;
                        } else if (apiError instanceof EmailUsedError) {
                            errorReason = SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_ALREADY_USED;
                        } else if (apiError instanceof EmailDomainError) {
                            errorReason = SignUpFailureState.SignUpFailureReason.FORM_ERROR__EMAIL_DOMAIN_ERROR;
                        } else {
                            errorReason = null;
                        }

                        if (errorReason != null) {
                            failureReason = errorReason;
                            // Breaking out of the labelled block here skips the network and
                            // unknown fallback.
                            break reasonFound;
                        }
                    }

                    if (result.getError().isNetworkFailureError()) {
                        failureReason = SignUpFailureState.SignUpFailureReason.NETWORK_FAILURE;
                    } else {
                        failureReason = SignUpFailureState.SignUpFailureReason.UNKNOWN;
                    }
                }

                single = Single.just(new SignUpFailureState(signUpMethod, failureReason));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(SignUpFailed… })\n                    )");
                return single;
            }
        }
    }

    /**
     * Set once by the constructor: userManager performs the follow-up sign-in, and signUpMethod is
     * echoed into failure states.
     */
    final UserManager userManager;
    final SignUpMethod signUpMethod;

    public SignUpResultMapper(UserManager userManager, SignUpMethod signUpMethod) {
        this.userManager = userManager;
        this.signUpMethod = signUpMethod;

    }
}
