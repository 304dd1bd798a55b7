/*
 * Reads a pair of screen ids into a NameValue: page_id_android into key and page_id_android_tablet
 * into value. Any other key returns false, so its value is skipped.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class ScreenIdsDeserializer extends ObjectDeserializer<NameValue> {

    @Override
    protected NameValue createValue() {
        return new NameValue();
    }

	@Override
	protected boolean readFields(final NameValue instance, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		switch (jp.getCurrentName()) {
			case "page_id_android":
				instance.key = jp.getText();
				return true;
			case "page_id_android_tablet":
				instance.value = jp.getText();
				return true;
		}
		return false;
	}
}
