/*
 * Per-element callback for a sections array: binds each element to a DynamicSection and appends it
 * to the list shared with ConfigDeserializer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.List;

final class ConfigSectionHandler implements JsonArrays.ElementHandler {

	final ConfigDeserializer outer;
	final List sections;

	ConfigSectionHandler(final ConfigDeserializer outer, final List sections) {
		this.outer = outer;
		this.sections = sections;
	}

	@Override
	public boolean accept(final JsonParser jp) {
		// An IOException while binding one element is caught and reported as false rather than
		// propagated.
		try {
			final DynamicSection value = jp.readValueAs(DynamicSection.class);
			sections.add(value);
			return true;
		} catch (final IOException ignored) {
			return false;
		}
	}
}
