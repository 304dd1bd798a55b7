/*
 * Reads one album contributor. ROLE_ID is kept as text in mRole, and every other key goes to the
 * shared artist field reader, so a contributor gets the same fields as an Artist.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

/*
 * Used for album contributors.
 */
public final class ContributorDeserializer extends ObjectDeserializer<ArtistForAlbum> {

    private ArtistDeserializer artistDeserializer;

    public ContributorDeserializer(final ArtistDeserializer artistDeserializer) {
        this.artistDeserializer = artistDeserializer;
    }

    @Override
    protected ArtistForAlbum createValue() {
        return new ArtistForAlbum();
    }

    @Override
    protected boolean readFields(final ArtistForAlbum value, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
    	switch (jp.getCurrentName()) {
			case "ROLE_ID":
				value.mRole = jp.getText();
				return true;

			default:
				// readArtistField is static, so artistDeserializer serves only to reach it;
				// unknown keys return false and are skipped.
				return artistDeserializer.readArtistField(value, jp);
		}
    }
}
