/*
 * Registers a new account on the gateway and returns the ARL string from the reply as an
 * AuthResultSource.Result. fetchResult copies the form fields into a UserCreateRequest.FormData
 * and has GatewayApi build the request. It then runs the request synchronously on the OkHttpClient
 * and parses the body into a tree with the ObjectMapper. ApiErrorParser inspects that tree before
 * the "results" field is read, and the field must hold non-blank text. Every failure leaves as a
 * NetworkError, except one that is already an ApiException.
 */
package unnamed;

import com.garlemex.core.auth.api.NetworkError;
import com.garlemex.core.gatewayapi.error.ApiException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.text.StringsKt;

public final class GatewaySignUpCall implements
    AuthResultSource {
  private final GatewayApi gatewayApi;
  private final ObjectMapper objectMapper;
  private final OkHttpClient okHttpClient;
  private final FormSignUpData formData;

  public GatewaySignUpCall(
      GatewayApi gatewayApi,
      ObjectMapper objectMapper,
      OkHttpClient okHttpClient,
      FormSignUpData formData) {
    Intrinsics.checkNotNullParameter(gatewayApi, "gatewayApi");
    Intrinsics.checkNotNullParameter(objectMapper, "objectMapper");
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(formData, "formData");

    this.gatewayApi = gatewayApi;
    this.objectMapper = objectMapper;
    this.okHttpClient = okHttpClient;
    this.formData = formData;
  }

  @Override
  public final AuthResultSource.Result fetchResult() throws Throwable {
    try {
      Logger2.logDebug("GatewaySignUpCall", "requesting signUp with form data %s", this.formData);

      // Only email, password, blogname, age and gender are passed on, in this order, to the
      // request payload.
      UserCreateRequest.FormData data =
          new UserCreateRequest.FormData(
              this.formData.emailAddress,
              this.formData.password,
              this.formData.blogname,
              this.formData.age,
              this.formData.gender);

      Request request = this.gatewayApi.createFormRequest(data);
      // execute() blocks the calling thread until the gateway answers or the call fails.
      Response response = this.okHttpClient.newCall(request).execute();

      Intrinsics.checkNotNullExpressionValue(response, "response");
      // The response is closed before throwing so its connection is released. The status code
      // stays readable after close.
      if (!response.isSuccessful()) {
        response.close();
        throw new NetworkError(
            "call to sign up failed, received status code " + response.code(), null, 2, null);
      } else {
        ResponseBody body = response.body();
        if (body == null) {
          throw new NetworkError("call to sign up failed, received null body", null, 2, null);
        } else {
          Intrinsics.checkNotNullExpressionValue(
              body, "response.body()\n        …led, received null body\")");

          JsonNode jsonTree = this.objectMapper.readTree(body.string());
          new ApiErrorParser();
          // ApiErrorParser reads a parser positioned at the tree's first token, before "results"
          // is looked up. An ApiException it throws passes through the catch below unchanged.
          JsonParser treeParser = JsonNodesKt.traverseFirstToken(jsonTree, this.objectMapper);
          ApiErrorParser.parseError(treeParser);
          JsonNode node = jsonTree.get("results");
          // A missing "results" field, a non-text one such as an object or number, and a
          // whitespace-only string each end in a NetworkError.
          if (node == null) {
            throw new NetworkError(
                "results node not found in " + jsonTree, null, 2, null);
          } else if (!node.isTextual()) {
            throw new NetworkError(
                "cannot find the arl in " + node, null, 2, null);
          } else {
            String arl = node.asText();
            Intrinsics.checkNotNullExpressionValue(arl, "arl");
            if (StringsKt.isBlank((CharSequence) arl)) {
              throw new NetworkError("Found a blank ARL", null, 2, null);
            }
            return new AuthResultSource.Result(arl);
          }
        }
      }
    } catch (Exception e) {
      // A NetworkError or ApiException thrown above is rethrown as is. Anything else, such as an
      // IOException from execute or a parse error from readTree, becomes the cause of a new
      // NetworkError.
      if (!(e instanceof NetworkError) && !(e instanceof ApiException)) {
        throw new NetworkError(null, (Throwable) e, 1, null);
      } else {
        throw (Throwable) e;
      }
    }
  }

}
