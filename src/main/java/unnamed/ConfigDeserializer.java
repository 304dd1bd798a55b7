/*
 * Builds an Envelope from a configuration object with lower-case keys. The masthead object is
 * bound by Jackson to a Banner. The sections array is read element by element via
 * JsonArrays.readArray, with a ConfigSectionHandler appending each DynamicSection to a fresh list
 * that then becomes items.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;
import java.util.ArrayList;

public final class ConfigDeserializer extends ObjectDeserializer<Envelope> {

    @Override
    protected Envelope createValue() {
        return new Envelope();
    }

    @Override
    protected boolean readFields(final Envelope instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
        switch (jp.getCurrentName()) {
			case "version":
				instance.version = jp.getText();
				return true;

			case "title":
				instance.name = jp.getText();
				return true;

			case "persistent":
				// getBooleanValue accepts only a JSON true or false; a string such as "true"
				// throws.
				instance.enabled = jp.getBooleanValue();
				return true;

			case "refresh_rate":
				instance.count = jp.getValueAsInt();
				return true;

			case "masthead":
				instance.layout = jp.readValueAs(Banner.class);
				return true;

			case "sections":
				final ArrayList<DynamicSection> dynamicSections = new ArrayList<>();
				JsonArrays.readArray(jp, new ConfigSectionHandler(this, dynamicSections));
				instance.items = dynamicSections;
				return true;
		}
		return false;
    }
}
