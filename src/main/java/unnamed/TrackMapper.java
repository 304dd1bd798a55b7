package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps each item in a queue entity whose channel info is copied from the source. The public
 * constructor always uses the unknown context.
 */
public final class TrackMapper implements ResultTransformer<MediaItem, Track4> {
	private final PlaybackSource mode;
	
	@NonNull
	@Override
	public final Track4 transform(@NonNull MediaItem item) {
		QueueTrackEntity entity = new QueueTrackEntity(item);
		entity.channel = toConfig(this.mode);
		return entity;
	}
	
	private static ChannelInfo toConfig(PlaybackSource source) {
		ChannelInfo info = new ChannelInfo();
		info.key = source.getContainerId();
		info.category = source.getContainerType();
		info.name = source.getContextId();
		info.kind = source.getListenContext();
		info.label = source.getOriginContext();
		info.status = source.getListenType();
		return info;
	}
	
	private TrackMapper(PlaybackSource mode) {
		this.mode = mode;
	}
	
	public TrackMapper() {
		this(PlaybackSource.UNKNOWN_CONTEXT);
	}
}
