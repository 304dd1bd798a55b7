/*
 * Supplies the app and device details, platform id and debug flag that GatewayManager.install
 * hands to CombinedParams.
 */
package unnamed;

public interface AppParams {

    final class Mode {
        public static final int ONE = 1;
        public static final int TWO = 2;
        private static final int[] VALUES = {1, 2};

        /**
         * Returns a clone, so a caller editing the array leaves VALUES at {1, 2}.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        protected Mode() {
        }
    }

    String getAppVersion();

    String getBuildNumber();

    String getCountryCode();

    String getDeviceId();

    String getDeviceModel();

    String getLanguageCode();

    String getOsVersion();

    int getPlatformId();

    boolean isDebugMode();
}
