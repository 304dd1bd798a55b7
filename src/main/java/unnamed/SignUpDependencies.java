/*
 * Bundles the four collaborators SignUpComposer needs for each sign-up call, all required to be
 * non-null at construction and final afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class SignUpDependencies {
   final Gateway gatewayApi;
   /**
    * Chooses the request data; SignUpComposer accepts only the FormSignUp subtype and errors on
    * any other.
    */
   final SignUpMethod signUpMethod;
   final OkHttpClient okClient;
   final AuthTokenProvider.Factory authTokenProviderFactory;

   public SignUpDependencies(OkHttpClient okClient, Gateway gatewayApi, AuthTokenProvider.Factory authTokenProviderFactory, SignUpMethod signUpMethod) {
      Intrinsics.checkParameterIsNotNull(okClient, "okClient");
      Intrinsics.checkParameterIsNotNull(gatewayApi, "gatewayApi");
      Intrinsics.checkParameterIsNotNull(authTokenProviderFactory, "authTokenProviderFactory");
      Intrinsics.checkParameterIsNotNull(signUpMethod, "signUpMethod");
      this.okClient = okClient;
      this.gatewayApi = gatewayApi;
      this.authTokenProviderFactory = authTokenProviderFactory;
      this.signUpMethod = signUpMethod;
   }
}
