/*
 * Holds a LazyValue of a PlaybackController for callers to share.
 */
package unnamed;

public final class TrackSourceHolder
{
  public final LazyValue<PlaybackController> source;

  public TrackSourceHolder(LazyValue<PlaybackController> source)
  {
    this.source = source;
  }
}
