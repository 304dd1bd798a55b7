/*
 * Holds one shared OkHttpClient, built once when the class initializes, with connect, read and
 * write timeouts of five seconds each.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class HttpClientHolder {
   public static final OkHttpClient httpClient;
   public static final HttpClientHolder INSTANCE = new HttpClientHolder();

   private HttpClientHolder() {
   }

   static {
      OkHttpClient client = (new OkHttpClient.Builder()).connectTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS).writeTimeout(5L, TimeUnit.SECONDS).build();
      if (client == null) {
         Intrinsics.throwNpe();
      }

      httpClient = client;
   }
}
