package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/**
 * Reads a notification object. Fields it does not know are skipped by the base class.
 */
public final class NotificationDeserializer extends ObjectDeserializer<AppNotification> {

	private JsonDeserializer<Long> dateDeserializer;

	public NotificationDeserializer(final JsonDeserializer<Long> dateDeserializer) {
		this.dateDeserializer = dateDeserializer;
	}

	@Override
	protected AppNotification createValue() {
		return new AppNotification();
	}

	@Override
	protected boolean readFields(final AppNotification value, final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		switch (jp.getCurrentName()) {
			case "id":
				value.id = jp.getValueAsString();
				return true;

			case "type":
				value.type = jp.getText();
				return true;

			// getBooleanValue throws unless the token is a JSON boolean, unlike the lenient
			// getValueAs* calls.
			case "read":
				value.read = jp.getBooleanValue();
				return true;

			case "pinned":
				value.pinned = jp.getBooleanValue();
				return true;

			case "dismissed":
				value.dismissed = jp.getBooleanValue();
				return true;

			case "date":
				value.date = dateDeserializer.deserialize(jp, ctxt);
				return true;

			// These structured fields are stored as JSON text rebuilt from the tree, so any shape
			// is kept. A string title "Hi" is stored with its quotes: "\"Hi\"".
			case "title":
				value.title = jp.readValueAsTree().toString();
				return true;

			case "subtitle":
				value.subtitle = jp.readValueAsTree().toString();
				return true;

			case "actors":
				value.actors = jp.readValueAsTree().toString();
				return true;

			case "attachments":
				value.attachments = jp.readValueAsTree().toString();
				return true;

			case "actions":
				value.actions = jp.readValueAsTree().toString();
				return true;

			case "url":
				value.url = jp.getValueAsString();
				return true;

			case "theme":
				value.theme = jp.getValueAsString();
				return true;
		}
		return false;
	}
}
