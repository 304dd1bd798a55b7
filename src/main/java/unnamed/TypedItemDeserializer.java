package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.IOException;

/**
 * Reads TYPE, TITLE and ITEM in any order. ITEM is buffered as a tree because its class is known
 * only once TYPE has been read.
 */
public final class TypedItemDeserializer extends JsonDeserializer<ArtistHighlight> {

	@Override
	public ArtistHighlight deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		// Reads TYPE and TITLE, then deserializes ITEM with the item class of the type
		JsonToken currentToken = jp.getCurrentToken();
		if (currentToken == JsonToken.START_OBJECT || currentToken == JsonToken.FIELD_NAME) {
			currentToken = jp.nextValue();
		}

		// Something went wrong, upstream deserializer must handle null value
		if (currentToken == JsonToken.END_OBJECT) return null;

		final ArtistHighlight value = new ArtistHighlight();

		// We'll use a tree model to read JSON object we meet
		JsonNode item = null;

		while (currentToken != JsonToken.END_OBJECT) {
			final String currentName = jp.getCurrentName();

			// Keep a tree traversal of nested object
			if ("ITEM".equals(currentName)) {
				// Reading the tree consumes ITEM and leaves the parser on its last token, so the
				// skipChildren below does nothing for it.
				item = jp.readValueAsTree();
			}

			boolean handled = true;
			switch (currentName) {
				case "TYPE":
					try {
						value.type = jp.readValueAs(ArtistHighlightType.class);
					} catch (InvalidFormatException ife) {
						// Unknown type value: the type stays unset
					}
					break;
				case "TITLE":
					value.title = jp.getText();
					break;
				default:
					handled = false;
					break;
			}
			if (!handled) {
				jp.skipChildren();
			}
			currentToken = jp.nextValue();
		}

		// TYPE is required. A missing, null or unknown type all end in a parse error here.
		if (value.type == null) throw new JsonParseException(jp, "Missing property 'type'");

		final Class<?> itemClass = value.type.itemClass;

		// The item is only deserialized when the type declares an item class
		if (item != null && itemClass != null) {
			// When we reach this point we have typed payload and must deserialize accordingly
			final Object payload = item.traverse(jp.getCodec()).readValueAs(itemClass);

			// The item class must implement Supplier2, whose value is the item id. A null payload
			// or any other class fails the parse.
			if (payload == null || !(payload instanceof Supplier2)) {
				throw new JsonParseException(jp, "Missing id for property 'item'");
			}

			// Only a String id is accepted. Any other id, including null, fails the parse.
			final Object id = ((Supplier2) payload).getValue();
			if (!(id instanceof String)) {
				throw new JsonParseException(jp, "'id' property for item is not of right type");
			} else {
				value.itemId = (String) id;
			}
			value.payload = payload;
		}

		return value;
	}
}
