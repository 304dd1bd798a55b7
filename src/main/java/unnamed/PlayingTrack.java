package unnamed;

/**
 * What PlaybackHelper.isChannelOrShuffle reads of the service's playback queue: the track it is
 * playing, whose playable context tells a channel flow or a shuffle from the rest.
 */
public interface PlayingTrack {

    Track4 getSource();
}
