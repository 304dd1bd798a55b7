/*
 * Turns a Track3 into a QueueTrackEntity and attaches a fresh ChannelInfo copied from the
 * PlayableContext. The public constructor uses PlayableContext.UNKNOWN_CONTEXT.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class TrackMapper implements ResultTransformer<Track3, Track4> {
	private final PlayableContext mode;
	
	@NonNull
	@Override
	public final Track4 transform(@NonNull Track3 item) {
		QueueTrackEntity entity = new QueueTrackEntity(item);
		entity.channel = toConfig(this.mode);
		return entity;
	}
	
	private static ChannelInfo toConfig(PlayableContext source) {
		ChannelInfo info = new ChannelInfo();
		// Fields are filled by these assignments rather than by matching names; for example, name
		// takes getContextId and status takes getListenType.
		info.key = source.getContainerId();
		info.category = source.getContainerType();
		info.name = source.getContextId();
		info.kind = source.getListenContext();
		info.label = source.getOriginContext();
		info.status = source.getListenType();
		return info;
	}
	
	private TrackMapper(PlayableContext mode) {
		this.mode = mode;
	}
	
	public TrackMapper() {
		this(PlayableContext.UNKNOWN_CONTEXT);
	}
}
