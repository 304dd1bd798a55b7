/*
 * Base for the field-by-field readers. deserialize positions the parser on the first field value,
 * creates the instance, then calls readFields for each field, skipping values it rejects, until
 * the closing brace. readFields sees the parser on the value, with getCurrentName giving the key.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public abstract class ObjectDeserializer<T> extends JsonDeserializer<T> {

	@Override
	public T deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		// Could be a full object
		JsonToken currentToken = jp.getCurrentToken();
		// The parser may arrive on START_OBJECT or on the first FIELD_NAME; nextValue moves to the
		// first field's value in both cases.
		if (currentToken == JsonToken.START_OBJECT || currentToken == JsonToken.FIELD_NAME) {
			currentToken = jp.nextValue();
		}

		// Something went wrong, upstream deserializer must handle null value
		if (currentToken == JsonToken.END_OBJECT) return null;

		final T value = createValue();

		while (currentToken != JsonToken.END_OBJECT) {
			if (!readFields(value, jp, ctxt)) {
				jp.skipChildren();
			}
			currentToken = jp.nextValue();
		}

		return value;
	}

	protected abstract T createValue();

	protected abstract boolean readFields(T value, JsonParser jp, DeserializationContext ctxt) throws IOException;
}
