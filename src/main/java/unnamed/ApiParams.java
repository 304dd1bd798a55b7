package unnamed;

/**
 * App parameters and device information together, plus a User-Agent string built from them.
 */
public interface ApiParams extends AppParams, DeviceInfo {
    String getUserAgent();

    /** The encrypted MCC/MNC, sent as the network query parameter (as GatewayRequest does). */
    default String getNetwork() {
        return getEncryptedMccMnc();
    }

    /** The app key, sent as api_key (as GatewayRequest does). */
    default String getApiKey() {
        return getDeviceId();
    }

    default String getVersion() {
        return getAppVersion();
    }

    /** RadioAppConfig gives the locale's language through getBuildNumber. */
    default String getLang() {
        return getBuildNumber();
    }

    default String getBuildId() {
        return getDeviceModel();
    }

    default String getDeviceOs() {
        return getOsName();
    }

    /** No partner customisation in this build. */
    default String getCustoVersionId() {
        return "";
    }

    default String getCustoPartner() {
        return "";
    }

    /** This build ships without Google Play services. */
    default boolean isGooglePlayServicesAvailable() {
        return false;
    }
}
