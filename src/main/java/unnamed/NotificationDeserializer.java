/*
 * Builds an AppNotification from a JSON object through ObjectDeserializer's field loop. Scalar
 * keys are copied directly, and date goes through the injected date deserializer. The structured
 * keys title, subtitle, actors, attachments and actions are read as a tree and stored as their
 * JSON text.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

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
				value.mId = jp.getValueAsString();
				return true;

			case "type":
				value.mType = jp.getText();
				return true;

			case "read":
				// getBooleanValue accepts only JSON true or false; any other token, null included,
				// throws.
				value.mRead = jp.getBooleanValue();
				return true;

			case "pinned":
				value.mPinned = jp.getBooleanValue();
				return true;

			case "dismissed":
				value.mDismissed = jp.getBooleanValue();
				return true;

			case "date":
				value.mDate = dateDeserializer.deserialize(jp, ctxt);
				return true;

			case "title":
				// readValueAsTree consumes the whole value, however deep, so no skip is needed. A
				// plain string keeps its JSON quotes: Hi is stored as "Hi" with the quote
				// characters.
				value.mTitle = jp.readValueAsTree().toString();
				return true;

			case "subtitle":
				value.mSubtitle = jp.readValueAsTree().toString();
				return true;

			case "actors":
				value.mActors = jp.readValueAsTree().toString();
				return true;

			case "attachments":
				value.mAttachments = jp.readValueAsTree().toString();
				return true;

			case "actions":
				value.mActions = jp.readValueAsTree().toString();
				return true;

			case "url":
				value.mUrl = jp.getValueAsString();
				return true;

			case "theme":
				value.mTheme = jp.getValueAsString();
				return true;
		}
		return false;
	}
}
