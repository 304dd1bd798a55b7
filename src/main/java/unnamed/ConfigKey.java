/*
 * Lists config entries, each with the JSON key it is stored under; jsonKey equals the constant
 * name for every entry except GATEKEEP, whose key is GATEKEEPER.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public enum ConfigKey {
    CONFIG("CONFIG"),
    GATEKEEP("GATEKEEPER"),
    IS_LAST_RELEASE("IS_LAST_RELEASE"),
    CURRENT_VERSION("CURRENT_VERSION"),
    LOGIN_TEXT("LOGIN_TEXT"),
    LOGIN_SUBTITLE_TEXT("LOGIN_SUBTITLE_TEXT"),
    POLICY("POLICY"),
    TIMESTAMP("TIMESTAMP"),
    PLATFORM("PLATFORM"),
    COUNTRY("COUNTRY"),
    PHONE_COUNTRY("PHONE_COUNTRY"),
    OFFER("OFFER"),
    LOGIN_ART("LOGIN_ART"),
    LOGIN_ART_NEW("LOGIN_ART_NEW"),
    LOGIN_ART_0115("LOGIN_ART_0115");
    
    /**
     * Match JSON with this field, not name(), since the two differ for GATEKEEP.
     */
    public final String jsonKey;

    private ConfigKey(String jsonKey) {
        Intrinsics.checkParameterIsNotNull(jsonKey, "jsonKey");
        this.jsonKey = jsonKey;
    }
}
