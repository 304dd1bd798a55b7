/*
 * Lists user data entries, each with the JSON key it is stored under. jsonKey equals the constant
 * name for every entry except two: GATEKEEP uses GATEKEEPER and AB_TEST uses ABTEST.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public enum UserDataKey {
    GATEKEEP("GATEKEEPER"),
    AD_CONFIGS("AD_CONFIGS"),
    AB_TEST("ABTEST"),
    AUDIO_SETTINGS("AUDIO_SETTINGS"),
    COUNTRY("COUNTRY"),
    ZONE("ZONE"),
    FIRSTNAME("FIRSTNAME"),
    LASTNAME("LASTNAME"),
    BLOG_NAME("BLOG_NAME"),
    USER_PICTURE("USER_PICTURE"),
    EMAIL("EMAIL"),
    AGE("AGE"),
    IS_KID("IS_KID"),
    USER_PHONE("USER_PHONE"),
    SEX("SEX"),
    FB_USER_ID("FB_USER_ID"),
    FB_TOKEN("FB_TOKEN"),
    GG_USER_ID("GG_USER_ID"),
    GG_TOKEN("GG_TOKEN"),
    TWITTER_TOKEN("TWITTER_TOKEN"),
    TWITTER_SECRET("TWITTER_SECRET"),
    NOTIFICATION_UNREAD("NOTIFICATION_UNREAD"),
    MULTI_ACCOUNT("MULTI_ACCOUNT"),
    DEVICE_ALREADY_LINKED("DEVICE_ALREADY_LINKED"),
    MAX_NB_DEVICES("MAX_NB_DEVICES"),
    PROFIL("PROFIL"),
    CUSTO_CONDITIONS("CUSTO_CONDITIONS"),
    DEFAULT_PLAYLIST_ID("DEFAULT_PLAYLIST_ID"),
    APPSTUDIO("APPSTUDIO"),
    WAITING_FOR_PAYMENT("WAITING_FOR_PAYMENT"),
    CUSTOM_TEXTS("CUSTOM_TEXTS"),
    OFFER_ELIGIBILITIES("OFFER_ELIGIBILITIES"),
    CONVERSION_ENTRYPOINTS("CONVERSION_ENTRYPOINTS"),
    OFFER_BOX_URL("OFFER_BOX_URL"),
    APPCUSTO_CHECKSUM("APPCUSTO_CHECKSUM");
    
    /**
     * Look entries up by this field, not name(), since the two differ for GATEKEEP and AB_TEST.
     */
    public final String jsonKey;

    /**
     * Throws on a null key, so every constant carries a non-null jsonKey.
     */
    private UserDataKey(String jsonKey) {
        Intrinsics.checkParameterIsNotNull(jsonKey, "jsonKey");
        this.jsonKey = jsonKey;
    }
}
