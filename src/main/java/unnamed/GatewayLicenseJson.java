/*
 * Pairs a raw license response string with the GatewayLicenseJsonConfig it is read under, as an
 * immutable value. Both parts are required at construction, and together they decide equality,
 * hashing and the text form.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

/**
 * Container object for gateway license response json string
 */
public final class GatewayLicenseJson {

   public GatewayLicenseJson(String json, GatewayLicenseJsonConfig config) {
      super();
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.checkParameterIsNotNull(config, "config");
      this.json = json;
      this.config = config;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         compare:
         {
            if (other instanceof GatewayLicenseJson) {
               GatewayLicenseJson that = (GatewayLicenseJson) other;
               // Both the string and the config must match; config equality in turn compares only
               // its linked flag.
               if (Intrinsics.areEqual((Object) this.json, (Object) that.json) && Intrinsics.areEqual(this.config, that.config)) {
                  break compare;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      int fallback = 0;
      String text = this.json;
      int jsonHash;
      if (text != null) {
         jsonHash = text.hashCode();
      } else {
         jsonHash = 0;
      }

      GatewayLicenseJsonConfig jsonConfig = this.config;
      int configHash;
      if (jsonConfig != null) {
         configHash = jsonConfig.hashCode();
      } else {
         configHash = fallback;
      }

      // Example: with the config flag false, the config hashes to 0, so the result is
      // json.hashCode() * 31. A true flag adds 1.
      return jsonHash * 31 + configHash;
   }

   @Override
   public final String toString() {
      // Prints the whole json string as is, followed by the config's own text form.
      return "GatewayLicenseJson(json=" + this.json + ", config=" + this.config + ")";
   }

   final GatewayLicenseJsonConfig config;
   final String json;
}
