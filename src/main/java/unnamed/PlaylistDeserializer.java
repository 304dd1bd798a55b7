/*
 * Maps playlist JSON fields onto a Playlist. readPlaylistField is exposed so
 * PlaylistFavoriteDeserializer can reuse the same mapping for its subtype. Dates go through the
 * injected Long deserializer. Integer codes for STATUS and TYPE expand into pairs of Boolean
 * flags. Some fields depend on the order keys arrive in, because a later key is written only when
 * an earlier one left the field empty.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class PlaylistDeserializer extends ObjectDeserializer {
    /**
     * Converts the date fields to Long values. It is supplied by the constructor and shared with
     * other deserializers that receive the same instance.
     */
    private JsonDeserializer<Long> dateDeserializer;

    public PlaylistDeserializer(JsonDeserializer<Long> dateDeserializer) {
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected final Object createValue() {
        return new Playlist();
    }

    @Override
    protected final boolean readFields(Object item, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        return readPlaylistField((Playlist) item, jp, ctxt);
    }

    /**
     * Returns true when the name is recognised, including codes that set nothing, and false
     * otherwise. It takes a Playlist so subtypes can be filled too.
     */
    protected final boolean readPlaylistField(Playlist pl, JsonParser jp,
            DeserializationContext ctxt) throws IOException {
        switch (jp.getCurrentName()) {
            case "PLAYLIST_ID":
                pl.id = jp.getValueAsString();
                return true;
            case "CHECKSUM":
                pl.checksum = jp.getText();
                return true;
            case "NB_SONG":
                pl.nbTracks = jp.getValueAsInt();
                return true;
            case "NB_FAN":
                pl.fans = jp.getValueAsLong();
                return true;
            case "PICTURE_TYPE":
                pl.md5ImageType = jp.getValueAsString();
                return true;
            case "PLAYLIST_PICTURE":
                pl.md5Image = jp.getValueAsString();
                return true;
            case "STATUS":
                // Code 0 sets public and not collaborative, 1 neither, 2 both, and 3 collaborative
                // but not public. Any other code leaves both flags as they were.
                switch (jp.getValueAsInt()) {
                    case 0:
                        pl.isPublic = Boolean.TRUE;
                        pl.collaborative = Boolean.FALSE;
                        break;
                    case 1:
                        pl.isPublic = Boolean.FALSE;
                        pl.collaborative = Boolean.FALSE;
                        break;
                    case 2:
                        pl.isPublic = Boolean.TRUE;
                        pl.collaborative = Boolean.TRUE;
                        break;
                    case 3:
                        pl.isPublic = Boolean.FALSE;
                        pl.collaborative = Boolean.TRUE;
                        break;
                }
                return true;
            case "TITLE":
                pl.title = jp.getText();
                return true;
            case "DESCRIPTION":
                pl.description = jp.getText();
                return true;
            case "PARENT_USER_ID":
            // Either name fills creatorId. If both appear, the later one in the JSON wins.
            case "USER_ID":
                pl.creatorId = jp.getValueAsString();
                return true;
            case "PARENT_USERNAME":
            case "PARENT_USER_NAME":
                pl.creatorName = jp.getText();
                return true;
            case "PARENT_USER_PICTURE":
                pl.creatorMd5Image = jp.getText();
                return true;
            case "BLOG_NAME":
                // Fallback only. BLOG_NAME is used just when no creator name was read before it,
                // and a later PARENT_USERNAME still overwrites it.
                if (TextUtils.isEmpty(pl.creatorName)) {
                    pl.creatorName = jp.getText();
                }
                return true;
            case "TYPE":
                // Code 4 marks loved, 5 marks top chart, and every other code clears both.
                switch (jp.getValueAsInt()) {
                    case 4:
                        pl.loved = Boolean.TRUE;
                        pl.topChart = Boolean.FALSE;
                        break;
                    case 5:
                        pl.loved = Boolean.FALSE;
                        pl.topChart = Boolean.TRUE;
                        break;
                    default:
                        pl.loved = Boolean.FALSE;
                        pl.topChart = Boolean.FALSE;
                        break;
                }
                return true;
            case "DATE_CREATE":
                pl.creationDate = dateDeserializer.deserialize(jp, ctxt);
                return true;
            case "DATE_MOD":
                pl.lastUpdateTime = dateDeserializer.deserialize(jp, ctxt);
                return true;
            case "DATE_ADD":
                // Only fills lastUpdateTime when DATE_MOD has not come first. A DATE_MOD arriving
                // later overwrites it.
                if (pl.lastUpdateTime == null) {
                    pl.lastUpdateTime = dateDeserializer.deserialize(jp, ctxt);
                }
                return true;
            case "__TYPE__":
                pl.type = jp.getText();
                return true;
            case "PREVIEW":
                pl.previewMd5 = jp.getValueAsString();
                return true;
            case "UNSEEN_TRACK_COUNT":
                // getIntValue requires a numeric token, unlike the getValueAsInt calls above,
                // which coerce.
                pl.unseenTrackCount = jp.getIntValue();
                return true;
            case "PLAYLIST_LINKED_ARTIST":
                // Only the first linked artist is kept. It is kept only when it has a non-empty
                // id, and its name is copied with it.
                final Artist[] linkedArtists = jp.readValueAs(Artist[].class);
                if (!ArrayUtils.isEmpty(linkedArtists)) {
                    final Artist linkedArtist = linkedArtists[0];
                    if (linkedArtist != null && !TextUtils.isEmpty(linkedArtist.mId)) {
                        pl.linkedArtistId = linkedArtist.mId;
                        pl.linkedArtistName = linkedArtist.mName;
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
