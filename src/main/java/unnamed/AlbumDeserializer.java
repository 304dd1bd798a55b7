/*
 * Fills an Album from a JSON object with upper-case keys, driven by ObjectDeserializer's loop,
 * which calls readFields for each field and skips the value when it returns false. readAlbumField
 * maps each known key to an Album field and decodes release and availability dates with the
 * injected date deserializer. The keys WINDOWING_DATA and EXPLICIT_ALBUM_CONTENT hold nested
 * containers. readNestedFields walks them and feeds their fields back into readAlbumField, so
 * nested keys such as ENABLED or DATE_SUB land on the same Album. readAlbumField is protected so
 * AlbumExtendedDeserializer can reuse it.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class AlbumDeserializer extends ObjectDeserializer<Album> {

	/**
	 * Shared by DIGITAL_RELEASE_DATE, PHYSICAL_RELEASE_DATE, DATE_SUB and DATE_ADS.
	 */
	private JsonDeserializer<Long> dateDeserializer;

    public AlbumDeserializer(final JsonDeserializer<Long> dateDeserializer) {
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected Album createValue() {
        return new Album();
    }

    @Override
    protected boolean readFields(final Album instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		return readAlbumField(instance, jp, ctxt);
	}

    /**
     * Returns true when the current key matched and its value was consumed; false tells the caller
     * to skip the value. The current name must be non-null, since a Java switch on a null String
     * throws NullPointerException.
     */
    protected boolean readAlbumField(final Album instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        switch (jp.getCurrentName()) {
            case "ALB_ID":
                instance.id = jp.getValueAsString();
                return true;
            // getText returns the raw token text, so a JSON null becomes the string "null" here,
            // while getValueAsString, used for ALB_ID, gives null.
            case "UPC":
                instance.upc = jp.getText();
                return true;
            case "ALB_TITLE":
                instance.title = jp.getText();
                return true;
            case "ALB_PICTURE":
                instance.md5Image = jp.getValueAsString();
                return true;
            case "NUMBER_TRACK":
                instance.nbTracks = jp.getValueAsInt();
                return true;
            case "EXPLICIT_LYRICS":
                instance.explicitLyrics = jp.readValueAs(Boolean.class);
                return true;
            case "NB_FAN":
                instance.fans = jp.getValueAsInt();
                return true;
            // Both release dates write the same field, so whichever appears later in the object
            // wins.
            case "DIGITAL_RELEASE_DATE":
            case "PHYSICAL_RELEASE_DATE":
                instance.releaseDate = dateDeserializer.deserialize(jp, ctxt);
                return true;
            case "__TYPE__":
                instance.type = jp.getText();
                return true;
            case "PREVIEW":
                instance.previewMd5 = jp.getValueAsString();
                return true;

            case "ART_ID":
                instance.artistId = jp.getValueAsString();
                return true;
            case "ART_NAME":
                instance.artistName = jp.getValueAsString();
                return true;
            case "ART_PICTURE":
                instance.artistMd5Image = jp.getValueAsString();
                return true;
            // The whole array is bound by Jackson first. An empty array, or a first artist with an
            // empty id, changes nothing. Otherwise the first artist overwrites any artist fields
            // set by earlier ART_* keys, and contributors joins every non-empty name with ", ".
            // For example, names A, "", B give "A, B".
            case "ARTISTS": {
                final ArtistForAlbum[] artistForAlbum = jp.readValueAs(ArtistForAlbum[].class);
                if (!ArrayUtils.isEmpty(artistForAlbum)) {
                    // The primary artist is the first element
                    final ArtistForAlbum primary = artistForAlbum[0];
                    if (!TextUtils.isEmpty(primary.mId)) {
                        instance.artistId = primary.mId;
                        instance.artistName = primary.mName;
                        instance.artistMd5Image = primary.mPicture;
                        // A null dummy flag counts as false here.
                        instance.setArtistDummy(Boolean.TRUE.equals(primary.mArtistDummy));
                        final StringBuilder sb = new StringBuilder();
                        for (final ArtistForAlbum artist : artistForAlbum) {
                            final String name = artist.mName;
                            if (!TextUtils.isEmpty(name)) {
                                // The separator is added only before a second or later name, so
                                // the result has no leading or trailing comma.
                                if (sb.length() > 0) {
                                    sb.append(',');
                                    sb.append(' ');
                                }
                                sb.append(name);
                            }
                        }
                        instance.contributors = sb.toString();
                    }
                }
                return true;
            }
            case "ROLE_ID":
                instance.artistRoleId = jp.getValueAsInt();
                return true;
            case "TYPE":
                instance.albumType = jp.getValueAsInt();
                return true;
            case "RANK":
                instance.rank = jp.getValueAsInt();
                return true;

            // Both nested containers are flattened into this same Album, and their inner keys are
            // matched by this same switch.
            case "WINDOWING_DATA":
                readNestedFields(instance, jp, ctxt);
                return true;
            // ENABLED, DATE_SUB and DATE_ADS are matched at any depth, including the top level,
            // not only inside WINDOWING_DATA.
            case "ENABLED":
                instance.windowed = jp.readValueAs(Boolean.class);
                return true;
            case "DATE_SUB":
                instance.premiumAvailabilityDate = dateDeserializer.deserialize(jp, ctxt);
                return true;
            case "DATE_ADS":
                instance.freemiumAvailabilityDate = dateDeserializer.deserialize(jp, ctxt);
                return true;
            case "EXPLICIT_ALBUM_CONTENT":
                readNestedFields(instance, jp, ctxt);
                return true;
            case "EXPLICIT_LYRICS_STATUS":
                instance.explicitLyricsStatus = jp.getValueAsInt();
                return true;
            case "EXPLICIT_COVER_STATUS":
                instance.explicitCoverStatus = jp.getValueAsInt();
                return true;
            case "ARTIST_IS_DUMMY":
				instance.setArtistDummy(jp.readValueAs(Boolean.class));
				return true;
        }
        return false;
    }

    /**
     * Expects the parser on the container's start token or a field name. Any other token, such as
     * a scalar or null value, returns at once without consuming anything. nextValue moves to the
     * first value inside, and the loop reads until an END token. Unnamed elements, as in arrays,
     * recurse; named fields go through readAlbumField, and unknown ones are skipped.
     */
    private void readNestedFields(final Album instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        JsonToken currentToken = jp.getCurrentToken();
        if (currentToken == JsonToken.START_OBJECT || currentToken == JsonToken.FIELD_NAME || currentToken == JsonToken.START_ARRAY) {
            currentToken = jp.nextValue();
        } else {
            return;
        }
		// Empty nested object or array
        if (currentToken == JsonToken.END_OBJECT || currentToken == JsonToken.END_ARRAY) return;

		while (currentToken != JsonToken.END_OBJECT && currentToken != JsonToken.END_ARRAY) {
			if (jp.getCurrentName() == null) {
				readNestedFields(instance, jp, ctxt);
			} else if (!readAlbumField(instance, jp, ctxt)) {
				// skipChildren moves to the end of an unknown nested container, so the following
				// nextValue continues at this level.
				jp.skipChildren();
			}
			currentToken = jp.nextValue();
		}
    }
}
