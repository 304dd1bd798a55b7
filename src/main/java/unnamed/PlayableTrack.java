package unnamed;

/**
 * A queue track that can be put in a playlist: the mini player's heart stores its title, cover
 * (md5 of the image) and artist.
 */
public interface PlayableTrack extends Track3 {
    String getMd5Image();
}
