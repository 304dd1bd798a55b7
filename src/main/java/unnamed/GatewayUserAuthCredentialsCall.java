/*
 * Signs a user in with a session id, email and password, and turns the gateway's "results" payload
 * into a UserAuthResult. requestUserAuthCredentials sends the password sign-in request built from
 * the config and rejects non-success statuses and empty bodies. It lets ApiErrorParser check the
 * parsed tree for an error payload, then passes a parser over "results" to EncryptedLicenseParser.
 * That parser works with the result filter, the license deserializer, the decryptor and the device
 * serial. The public constructor creates the deserializer from the device serial, the time
 * provider and the ObjectMapper.
 */
package unnamed;

import com.garlemex.core.auth.api.NetworkError;
import com.garlemex.core.gatewayapi.error.ApiException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GatewayUserAuthCredentialsCall {
  private final GatewayApi gatewayApi;
  private final GatewayUserAuthCredentialsCallConfig config;
  private final ObjectMapper objectMapper;
  private final OkHttpClient okHttpClient;
  private final GatewayLicenseDeserializer gatewayLicenseDeserializer;
  private final LicenseDecryptor licenseDecryptor;
  private final GatewayAuthResultFilter jsonResultBuilder;

  /**
   * Takes an already built deserializer. Within this class, only the public constructor below
   * calls it.
   */
  private GatewayUserAuthCredentialsCall(
      GatewayApi gatewayApi, GatewayUserAuthCredentialsCallConfig config, ObjectMapper objectMapper,
      OkHttpClient okHttpClient, GatewayLicenseDeserializer gatewayLicenseDeserializer,
      LicenseDecryptor licenseDecryptor,
      GatewayAuthResultFilter jsonResultBuilder) {
    Intrinsics.checkNotNullParameter(gatewayApi, "gatewayApi");
    Intrinsics.checkNotNullParameter(config, "config");
    Intrinsics.checkNotNullParameter(objectMapper, "objectMapper");
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(gatewayLicenseDeserializer, "gatewayLicenseDeserializer");
    Intrinsics.checkNotNullParameter(licenseDecryptor, "licenseDecryptor");
    Intrinsics.checkNotNullParameter(jsonResultBuilder, "jsonResultBuilder");

    this.gatewayApi = gatewayApi;
    this.config = config;
    this.objectMapper = objectMapper;
    this.okHttpClient = okHttpClient;
    this.gatewayLicenseDeserializer = gatewayLicenseDeserializer;
    this.licenseDecryptor = licenseDecryptor;
    this.jsonResultBuilder = jsonResultBuilder;
  }

  public GatewayUserAuthCredentialsCall(GatewayApi gatewayApi,
      GatewayUserAuthCredentialsCallConfig config,
      ObjectMapper objectMapper, OkHttpClient okHttpClient,
      SystemClock2 systemCurrentTimeProvider, LicenseDecryptor licenseDecryptor,
      GatewayAuthResultFilter jsonResultBuilder) {
    // The GatewayLicenseDeserializer uses the same ObjectMapper as the response parsing, plus the
    // device serial from gatewayApi's instance params.
    this(
        (GatewayApi) gatewayApi,
        (GatewayUserAuthCredentialsCallConfig) config,
        (ObjectMapper) objectMapper,
        (OkHttpClient) okHttpClient, (GatewayLicenseDeserializer) (new GatewayLicenseDeserializer(
        gatewayApi.getInstance().params.getDeviceSerial(),
        (TimeProvider) systemCurrentTimeProvider,
        objectMapper)),
        (LicenseDecryptor) licenseDecryptor,
        (GatewayAuthResultFilter) jsonResultBuilder);
  }

  public final UserAuthResult requestUserAuthCredentials() throws Throwable {
    try {
      Logger2.logDebug("GatewayUserAuthCredentialsCall", "requesting checkToken...");
      // sid, email and password are read from the config in that order. execute() blocks until the
      // reply arrives or the call fails.
      Response
          response = okHttpClient.newCall(
          gatewayApi.createPasswordSignInRequest(this.config.sid, this.config.email,
              this.config.password)).execute();
      Intrinsics.checkNotNullExpressionValue(response, "response");
      if (!response.isSuccessful()) {
        // The response is closed before throwing so its connection is released. The status code
        // can still be read afterwards.
        response.close();
        throw new NetworkError(
            "call to user Auth (credentials) failed, received status code " + response.code(), null,
            2, null);
      } else {
        ResponseBody body = response.body();
        if (body == null) {
          throw new NetworkError(
              "call to user Auth (credentials) failed, received null body", null, 2, null);
        } else {
          Intrinsics.checkNotNullExpressionValue(
              body, "response.body()\n        …led, received null body\")");
          JsonNode jsonTree = objectMapper.readTree(body.string());
          new ApiErrorParser();
          JsonParser treeParser = JsonNodesKt.traverseFirstToken(jsonTree, objectMapper);
          // ApiErrorParser runs before "results" is read, so an error reply surfaces as whatever
          // it throws rather than as a missing account.
          ApiErrorParser.parseError(treeParser);
          JsonNode receivedJson = jsonTree.get("results");
          // A parsed reply without a "results" field becomes a NetworkError naming the whole tree.
          if (receivedJson == null) {
            int defaultsMask = 2;
            String message = "cannot find account in " + jsonTree;
            throw new NetworkError(message, null, defaultsMask, null);
          } else {
            Logger2.logDebug("GatewayUserAuthCredentialsCall", "Received json %s",
                (Object) receivedJson);

            JsonParser parser = JsonNodesKt.traverse(receivedJson, this.objectMapper);
            // The device serial is fetched again here from the same source the constructor used
            // for the deserializer.
            EncryptedLicenseParser licenseParser =
                new EncryptedLicenseParser(jsonResultBuilder,
                    this.gatewayLicenseDeserializer,
                    this.licenseDecryptor,
                    gatewayApi.getInstance().params.getDeviceSerial());
            Intrinsics.checkNotNullExpressionValue(parser, "parser");
            return licenseParser.parse(parser);
          }
        }
      }
    } catch (ApiException e) {
      throw e;
    } catch (NetworkError e) {
      throw e;
    } catch (Exception e) {
      throw new NetworkError(null, (Throwable) e, 1, null);
    }
  }

}
