/*
 * Turns auth JSON nodes into AuthSession records. As a ConfigLoader it declares the COUNTRY and
 * CONFIG keys and stores an ApiAuthData. As a UserDataLoader it declares four user keys and stores
 * a UserAuthData. A missing node becomes null, and each load replaces the whole record in the
 * shared session.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// Maps auth JSON nodes into the AuthSession
public final class AuthMapper implements ConfigLoader, UserDataLoader {

    private final AuthSession authSession;

    @Override
    public final List<ConfigKey> getKeys2() {

        return CollectionsKt.listOf(new ConfigKey[]{ConfigKey.COUNTRY, ConfigKey.CONFIG});

    }

    @Override
    public final void load2(JsonNode node) {

        Intrinsics.checkParameterIsNotNull(node, "node");

        JsonNode countryNode = node.get(ConfigKey.COUNTRY.jsonKey);

        // totalTracks stays null unless the CONFIG node exists and has a TOTAL_TRACKS child. For
        // example, a node that carries only the country key yields ApiAuthData(country text,
        // null).
        String totalTracks = null;

        String country = countryNode != null ? countryNode.asText() : null;

        JsonNode configNode = node.get(ConfigKey.CONFIG.jsonKey);

        if (configNode != null) {

            JsonNode totalTracksNode = configNode.get("TOTAL_TRACKS");

            if (totalTracksNode != null) {

                totalTracks = totalTracksNode.asText();

            }

        }

        authSession.setApiAuthData(new AuthSession.ApiAuthData(country, totalTracks));

    }

    @Override
    public final List<UserDataKey> getKeys() {

        return CollectionsKt.listOf(new UserDataKey[]{UserDataKey.BLOG_NAME, UserDataKey.USER_PICTURE,

                UserDataKey.COUNTRY, UserDataKey.DEFAULT_PLAYLIST_ID});

    }

    @Override
    public final void load(JsonNode node) {

        Intrinsics.checkParameterIsNotNull(node, "node");

        JsonNode blogNameNode;

        JsonNode userPictureNode;

        JsonNode countryNode;

        JsonNode defaultPlaylistIdNode;

        // Values are read in constructor order: blog name, picture, country, default playlist id.
        // An absent key is passed as null, so a partial node clears every field it lacks rather
        // than keeping the old value.
        authSession.setUserAuthData(new AuthSession.UserAuthData(

                (blogNameNode = node.get(UserDataKey.BLOG_NAME.jsonKey)) != null ? blogNameNode.asText() : null,

                (userPictureNode = node.get(UserDataKey.USER_PICTURE.jsonKey)) != null ? userPictureNode.asText() : null,

                (countryNode = node.get(UserDataKey.COUNTRY.jsonKey)) != null ? countryNode.asText() : null,

                (defaultPlaylistIdNode = node.get(UserDataKey.DEFAULT_PLAYLIST_ID.jsonKey)) != null ? defaultPlaylistIdNode.asText() : null));

    }

    public AuthMapper(AuthSession authSession) {

        Intrinsics.checkParameterIsNotNull(authSession, "authSession");

        this.authSession = authSession;

    }

}
