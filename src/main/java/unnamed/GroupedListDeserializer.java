/*
 * Reads a JSON array of tracks into a TrackBatchBuilder, grouping tracks that share a GROUP value.
 * GroupItemParser reads each element as a GroupItem, capturing GROUP before passing every field to
 * TrackDeserializer2's parsing. GroupHandler then appends the item to the current group or starts
 * a new group and adds it to the batch. Only adjacent items merge, so grouping follows array
 * order.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

/*
 * Deserialize grouped tracks as any other batch.
 */
public final class GroupedListDeserializer extends JsonDeserializer<TrackBatchBuilder<TrackWithPayload>> {

	private final JsonDeserializer<Long> itemDeserializer;

	public GroupedListDeserializer(final JsonDeserializer<Long> itemDeserializer) {
		this.itemDeserializer = itemDeserializer;
	}

	@Override
	public TrackBatchBuilder<TrackWithPayload> deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
		final TrackBatchBuilder<TrackWithPayload> result = new TrackBatchBuilder<>();
		// A fresh parser and handler are built per call, so GroupHandler's current-group state
		// never carries over from one array to the next.
		final GroupItemParser itemParser = new GroupItemParser(itemDeserializer);
		JsonArrays.readArray(jp, new GroupHandler(ctxt, itemParser, result));
		return result;
	}

	static final class GroupHandler implements JsonArrays.ElementHandler {

		private final DeserializationContext context;
		private final GroupItemParser itemParser;
		private final TrackBatchBuilder<TrackWithPayload> result;
		/**
		 * The group that the previous element joined; it is null until the first element, so the
		 * first item always starts a group.
		 */
		private TrackGroupBuilder<TrackWithPayload> currentGroup = null;

		public GroupHandler(final DeserializationContext ctxt, final GroupItemParser parser, final TrackBatchBuilder<TrackWithPayload> result) {
			context = ctxt;
			itemParser = parser;
			this.result = result;
		}

		@Override
		public boolean accept(final JsonParser jp) {
		try {
			// The cast relies on GroupItemParser creating its tracks as GroupItem. The ids are
			// boxed Integers compared with equals. For example, GROUP values 3, 3, 5, 3 give three
			// groups: [3, 3], [5], [3].
			final GroupItem trackWithPayload = (GroupItem) itemParser.parseTrack(jp, context);
			// Continue to add to the current group
			if (currentGroup != null && currentGroup.groupId.equals(trackWithPayload.groupId)) {
				currentGroup.addTrack(trackWithPayload);
			} else {
				// Create a new group
				currentGroup = new TrackGroupBuilder<>(trackWithPayload.groupId);
				// And add current item as first element
				currentGroup.addTrack(trackWithPayload);
				// Only a new group is added to the batch; later tracks reach it through the same
				// builder reference.
				result.addGroup(currentGroup);
			}
			return true;
		} catch (final IOException e) {
			// An element that cannot be read is skipped, as the other array handlers do.
			return false;
		}
		}
	}

	/*
	 * Track parser that also reads the GROUP field
	 */
	static final class GroupItemParser extends TrackDeserializer2 {

		public GroupItemParser(final JsonDeserializer<Long> itemDeserializer) {
			super(itemDeserializer);
		}

		@Override
		protected Track newTrack() {
			return new GroupItem();
		}

		@Override
		protected boolean parseField(final Track instance, final JsonParser jp, final DeserializationContext ctxt, final boolean streamingData) throws IOException {
			final GroupItem instance1 = (GroupItem) instance;
			switch (jp.getCurrentName()) {
				case "GROUP":
					// A null or non-numeric GROUP falls back to TrackGroup.NO_GROUP.
					instance1.groupId = jp.getValueAsInt(TrackGroup.NO_GROUP);
					break;
			}

			// Every field, GROUP included, still goes to the base parser, and its return value is
			// what the caller sees.
			return super.parseField(instance1, jp, ctxt, streamingData);
		}
	}

	/*
	 * Repeated in each JSON item
	 */
	static final class GroupItem extends TrackWithPayload {
		// Default value
		Integer groupId = -1;
	}
}
