/*
 * Turns a stream of ApiSession results into a stream of sign-up results. Each incoming session
 * drives one gateway sign-up call; if the gateway answers with an authentication error, the
 * session is invalidated and refreshed through AuthInterfaceImpl and the call is repeated once
 * with the new session. SignUpDependencies supplies the HTTP client, gateway, token provider
 * factory and sign-up method for every call. Any error that survives is logged and turned into a
 * failure item, so subscribers receive a result instead of an error signal.
 */
package unnamed;

import android.content.Context;

import com.garlemex.core.gatewayapi.error.ApiException;
import com.fasterxml.jackson.databind.ObjectMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import okhttp3.OkHttpClient;

public final class SignUpComposer implements ObservableTransformer<AuthResult<ApiSession>, AuthResult<Arl>> {
   final SignUpDependencies signUpDependencies;
   final AuthInterfaceImpl authInterface;

   /**
    * Takes prebuilt dependencies; AuthInterfaceImpl is kept separately because the refresh path
    * calls it directly.
    */
   private SignUpComposer(AuthInterfaceImpl authInterfaceImpl, SignUpDependencies callFactory) {
      Intrinsics.checkParameterIsNotNull(authInterfaceImpl, "authInterfaceImpl");
      Intrinsics.checkParameterIsNotNull(callFactory, "callfactory");
      this.authInterface = authInterfaceImpl;
      this.signUpDependencies = callFactory;
   }

   public SignUpComposer(Context context, OkHttpClient okHttpClient, Gateway gatewayApi, AuthInterfaceImpl authInterfaceImpl, SignUpMethod signUpMethod) {
      this(authInterfaceImpl, createDependencies(context, okHttpClient, gatewayApi, authInterfaceImpl, signUpMethod));
   }

   // Validates the public constructor's arguments before the dependencies are built.
   private static SignUpDependencies createDependencies(Context context, OkHttpClient okHttpClient, Gateway gatewayApi, AuthInterfaceImpl authInterfaceImpl, SignUpMethod signUpMethod) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
      Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
      Intrinsics.checkParameterIsNotNull(authInterfaceImpl, "authInterfaceImpl");
      Intrinsics.checkParameterIsNotNull(signUpMethod, "signUpMethod");
      // A new AuthTokenProvider.Factory is built from the context here, so each composer gets its
      // own factory.
      return new SignUpDependencies(okHttpClient, gatewayApi, new AuthTokenProvider.Factory(context), signUpMethod);
   }

   @Override
   public final ObservableSource apply(Observable upstream) {
      Intrinsics.checkParameterIsNotNull(upstream, "upstream");
      // A failed upstream AuthResult throws inside map, which skips the sign-up and goes straight
      // to the error handling below.
      Observable apiSessions = upstream.map(ExtractApiSession.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(apiSessions, "upstream\n            .ma\u2026) else throw it.error() }");
      // Order matters: doOnError logs before onErrorReturn swallows the error, and onErrorReturn
      // emits one failure item and then completes, so no upstream session after the error is
      // processed.
      upstream = this.signUpWithApiSession(apiSessions, true).map(MapToSignUpResult.INSTANCE).doOnError(LogSignUpError.INSTANCE).onErrorReturn(MapErrorToResult.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(upstream, "upstream\n            .ma\u2026turn { Result.error(it) }");
      return (ObservableSource)upstream;
   }

   /**
    * For each session, subscribes to a sign-up call and emits its Arl. refreshOnError is true only
    * on the first pass and the retry passes false, so one session causes at most one refresh and
    * one retry, never a loop.
    */
   final Observable<Arl> signUpWithApiSession(Observable<ApiSession> upstream, final boolean refreshOnError) {
      Observable signUps = upstream.flatMap(new Function() {
         @Override
         public final Object apply(Object value) {
            final ApiSession apiSession = (ApiSession)value;
            Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
            Observable upstream = Observable.create(new ObservableOnSubscribe() {
               @Override
               public final void subscribe(ObservableEmitter emitter) {
                  Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                  // Skips the network call when the subscriber has already disposed.
                  if (emitter.isDisposed()) {
                     return;
                  }

                  try {
                     SignUpDependencies dependencies = SignUpComposer.this.signUpDependencies;
                     final ApiSession session = apiSession;
                     Intrinsics.checkParameterIsNotNull(session, "apiSession");
                     // FormSignUp is the only supported method; any other type throws here and
                     // reaches the catch, so the stream errors instead of the exception escaping
                     // to the caller.
                     if (!(dependencies.signUpMethod instanceof FormSignUp)) {
                        throw new NoWhenBranchMatchedException();
                     }

                     FormSignUp formSignUp = (FormSignUp)dependencies.signUpMethod;
                     // The provider is given a function that returns the session captured for this
                     // call, and its token observable feeds the ParamsEncryptor set on the gateway
                     // config below.
                     UserKeyProvider authTokens = dependencies.authTokenProviderFactory.create(new Function0<ApiSession>() {
                        @Override
                        public final ApiSession invoke() {
                           return session;
                        }
                     }).asTokenObservable();
                     GatewayConfig config = GatewayConfig.withParamsEncryptor(dependencies.gatewayApi.getInstance(), new ParamsEncryptor(authTokens));
                     Gateway gateway = dependencies.gatewayApi;
                     GatewayApi gatewayApi = new GatewayApiWithConfig(gateway, config);
                     ObjectMapper mapper = ObjectMapperHolder.getObjectMapper();
                     Intrinsics.checkExpressionValueIsNotNull(mapper, "OBJECT_MAPPER");
                     OkHttpClient okClient = dependencies.okClient;
                     FormSignUpData data = formSignUp.data;
                     // fetchResult runs on the subscribing thread and yields one Result, after
                     // which the stream completes; anything it throws goes to onError through the
                     // catch.
                     emitter.onNext(((AuthResultSource)new GatewaySignUpCall(gatewayApi, mapper, okClient, data)).fetchResult());
                     emitter.onComplete();
                  } catch (Throwable error) {
                     emitter.onError(error);
                  }
               }
            });
            Intrinsics.checkExpressionValueIsNotNull(upstream, "Observable.create<SignUp\u2026)\n            }\n        }");
            // Mapping to Arl happens before the error handler is attached, so the retry's output
            // has the same type as the first attempt.
            upstream = upstream.map(ArlResultToSignUpResult.INSTANCE);
            if (refreshOnError) {
               Intrinsics.checkExpressionValueIsNotNull(upstream, "it");
               upstream = upstream.onErrorResumeNext(new Function() {
                  @Override
                  public final Object apply(Object value) {
                     try {
                        Throwable error = (Throwable)value;
                        Intrinsics.checkParameterIsNotNull(error, "error");
                        // Only ApiException can trigger a refresh; any other error is rethrown and
                        // passes downstream unchanged.
                        if (!(error instanceof ApiException)) {
                           throw error;
                        }

                        ApiError apiError = ((ApiException)error).getApiError();
                        Observable refreshed;
                        // NeedApiAuthError and NeedUserAuthError both invalidate and refresh the
                        // failed session the same way; any other ApiError is rethrown.
                        if (apiError instanceof NeedApiAuthError) {
                           refreshed = SignUpComposer.this.authInterface.invalidateAndRefresh(apiSession);
                        } else {
                           if (!(apiError instanceof NeedUserAuthError)) {
                              throw error;
                           }

                           refreshed = SignUpComposer.this.authInterface.invalidateAndRefresh(apiSession);
                        }

                        // A failed refresh result throws here, ending the retry stream with that
                        // error, which then reaches the outer logging and failure mapping.
                        Observable refreshedSessions = refreshed.map(ExtractApiSessionOrThrow.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(refreshedSessions, "when (error.apiError) {\n\u2026) else throw it.error() }");
                        refreshed = refreshedSessions.doOnNext(new Consumer() {
                           @Override
                           public final void accept(Object value) {
                              ApiSession newSession = (ApiSession)value;
                              Intrinsics.checkParameterIsNotNull(newSession, "it");
                              // Logs the old and new session together so a refresh can be traced
                              // in debug logs.
                              Logger2.logDebug("SignUpComposer", "Refreshed apiSession; old = %s", apiSession);
                              Logger2.logDebug("SignUpComposer", "Refreshed apiSession; new = %s", newSession);
                           }
                        });
                        refreshedSessions = refreshed.doOnError(LogRefreshFailure.INSTANCE);
                        Intrinsics.checkExpressionValueIsNotNull(refreshedSessions, "when (error.apiError) {\n\u2026.logResult(oldApiSession)");
                        // Retries with refreshOnError false, so a second authentication error from
                        // the refreshed session propagates instead of refreshing again.
                        return SignUpComposer.this.signUpWithApiSession(refreshedSessions, false);
                     } catch (Throwable thrown) {
                        // Rethrows through the helper so a throwable that is not an Exception can
                        // still leave an apply method that does not declare Throwable.
                        throw rethrow(thrown);
                     }
                  }
               });
               Intrinsics.checkExpressionValueIsNotNull(upstream, "onErrorResumeNext { erro\u2026pRequest(false)\n        }");
               return upstream;
            } else {
               return upstream;
            }
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(signUps, "flatMap { apiSession ->\n\u2026              }\n        }");
      return signUps;
   }

   // Throws any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown as it is; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
