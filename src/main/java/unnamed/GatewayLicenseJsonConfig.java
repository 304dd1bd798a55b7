/*
 * Wraps the single boolean isDeviceAlreadyLinked as a value object, and equality, hash and text
 * form all derive from it.
 */
package unnamed;

public final class GatewayLicenseJsonConfig {

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         compare:
         {
            if (other instanceof GatewayLicenseJsonConfig) {
               GatewayLicenseJsonConfig that = (GatewayLicenseJsonConfig) other;
               if (this.isDeviceAlreadyLinked == that.isDeviceAlreadyLinked) {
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
      // Hashes true to 1 and false to 0, unlike Boolean.hashCode, which gives 1231 and 1237. The
      // branch below leaves 1 as 1, so the result is just the flag as an int, and equal flags give
      // equal hashes, matching equals.
      int linked = this.isDeviceAlreadyLinked ? 1 : 0;
      int result = linked;
      if (linked != 0) {
         result = 1;
      }

      return result;
   }

   @Override
   public final String toString() {
      return "GatewayLicenseJsonConfig(isDeviceAlreadyLinked=" + this.isDeviceAlreadyLinked + ")";
   }

   public GatewayLicenseJsonConfig(boolean isDeviceAlreadyLinked) {
      super();
      this.isDeviceAlreadyLinked = isDeviceAlreadyLinked;
   }

   public final boolean isDeviceAlreadyLinked;
}
