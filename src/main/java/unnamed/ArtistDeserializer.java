/*
 * Fills an Artist from a JSON object through ObjectDeserializer's field loop, mapping upper-case
 * keys to artist fields in readArtistField. readArtistField is static and takes no context, so
 * ContributorDeserializer and TrackDeserializer fall back to it for keys they do not handle
 * themselves.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class ArtistDeserializer extends ObjectDeserializer<Artist> {

	private JsonDeserializer<Long> dateDeserializer;

    public ArtistDeserializer(final JsonDeserializer<Long> dateDeserializer) {
        this.dateDeserializer = dateDeserializer;
    }

    @Override
    protected Artist createValue() {
        return new Artist();
    }

    @Override
    protected boolean readFields(final Artist instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		return readArtistField(instance, jp);
    }

    // Visibility trick so that others can use this method
    protected static boolean readArtistField(final Artist instance, final JsonParser jp) throws IOException {
        switch (jp.getCurrentName()) {
            case "ART_ID":
                instance.mId = jp.getValueAsString();
                return true;
            case "ART_NAME":
                instance.mName = jp.getValueAsString();
                return true;
            case "ART_PICTURE":
                instance.mMd5Image = jp.getValueAsString();
                return true;
            // getValueAsInt(0) turns a null or non-numeric value into 0 instead of failing; NB_FAN
            // below does the same.
            case "NB_ALBUM":
                instance.mNbAlbums = jp.getValueAsInt(0);
                return true;
            case "NB_FAN":
                instance.mNbFans = jp.getValueAsInt(0);
                return true;
            case "SMARTRADIO":
                instance.mRadio = jp.readValueAs(Boolean.class);
                return true;
            case "BIOGRAPHY_STATUS":
                instance.mBioUrl = jp.getText();
                return true;
            case "RESUME":
                instance.mBioPreview = jp.getText();
                return true;
            case "__TYPE__":
            	instance.mType = jp.getValueAsString();
            	return true;
	        // readValueAs(Boolean.class) yields null for a JSON null, and that null is passed to
	        // setArtistDummy as is.
	        case "ARTIST_IS_DUMMY":
		        instance.setArtistDummy(jp.readValueAs(Boolean.class));
		        return true;
        }
        return false;
    }
}
