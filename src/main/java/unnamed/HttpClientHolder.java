package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class HttpClientHolder {
   public static final HttpClient httpClient;
   public static final HttpClientHolder INSTANCE = new HttpClientHolder();

   private HttpClientHolder() {
   }

   static {
      // One client is shared process-wide, built at class load with a 5-second timeout.
      HttpClient client = (new HttpClient.Builder()).timeUnit(TimeUnit.SECONDS).timeout(5L, TimeUnit.SECONDS).configure((HttpClientComponent)null).build();
      // A null client fails class initialization, so every later access to this class fails too.
      if (client == null) {
         Intrinsics.throwNpe();
      }

      httpClient = client;
   }
}
