package unnamed;

/**
 * The builder of a track's file URL. MediaErrorMapper.createMetadata makes one and calls no member
 * of it: its request carries an empty URL.
 */
public final class TrackUrlBuilder {
}
