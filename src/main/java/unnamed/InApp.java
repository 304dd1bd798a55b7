/*
 * In-app entry deserialised by Jackson. create is the @JsonCreator that binds the upper-case JSON
 * keys to its parameters and builds an InAppEntity, and the abstract getters expose those values.
 * Only the app id is required.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class InApp {
    /**
     * Jackson passes null for any key missing from the JSON, so every argument except appId may
     * arrive null. This includes the two Boolean flags, which are boxed, so a missing flag stays
     * null rather than becoming false. A null appId fails with IllegalArgumentException before any
     * entity is built.
     */
    @JsonCreator
    public static InApp create(@JsonProperty("APP_ID") String appId,
                               @JsonProperty("NAME") String name,
                               @JsonProperty("CATEGORY") String category,
                               @JsonProperty("INAPP_PERMISSIONS") String permissions,
                               @JsonProperty("APP_PICTURE") String picture,
                               @JsonProperty("APP_PICTURE_16x16") String picture16,
                               @JsonProperty("APP_PICTURE_150x150") String picture150,
                               @JsonProperty("INAPP_URL_MOB") String url,
                               @JsonProperty("USER_ID") String userId,
                               @JsonProperty("INAPP_ALIAS") String alias,
                               @JsonProperty("IS_DEFAULT") Boolean isDefault,
                               @JsonProperty("IS_FAVORITE") Boolean isFavorite) {

        if (appId == null) {
            throw new IllegalArgumentException("Cannot create InApp with null id.");
        }
        return new InAppEntity(appId, name, category, permissions, picture, picture16, picture150, url, userId, alias, isDefault, isFavorite);
    }

    public abstract String getAppId();

    public abstract String getName();

    public abstract String getCategory();

    public abstract String getInappPermissions();

    public abstract String getAppPicture();

    public abstract String getAppPicture16x16();

    public abstract String getAppPicture150x150();

    public abstract String getInappUrlMob();

    public abstract String getUserId();

    public abstract String getInappAlias();

    public abstract Boolean getIsDefault();

    public abstract Boolean getIsFavorite();
}
