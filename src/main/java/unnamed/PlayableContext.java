/*
 * Describes where a track is being played from: how it is listened to (ListenType), from which
 * screen or feature (ListenContext), and the container (type and id) it belongs to.
 * Implementations travel in Parcels. UNKNOWN_CONTEXT answers every query with unknown values, and
 * TrackContainer is the built form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract interface PlayableContext
  extends Parcelable
{
  /**
   * Returns "unknown" strings and the Unknown, UNKNOWN or unknown constants, a null track
   * container, and false from isSameContainer even when compared with itself; writeToParcel writes
   * nothing.
   */
  public static final PlayableContext UNKNOWN_CONTEXT = new PlayableContext()
  {
    public final PlayableContext.ListenContext getListenContext()
    {
      return PlayableContext.ListenContext.unknown;
    }

    public final String getOriginListenContext()
    {
      return PlayableContext.ListenContext.unknown.name();
    }

    public final PlayableContext.ListenType getListenType()
    {
      return PlayableContext.ListenType.UNKNOWN;
    }

    public final PlayableContext.ContainerType getContainerType()
    {
      return PlayableContext.ContainerType.Unknown;
    }

    public final boolean isSameContainer(PlayableContext playableContext)
    {
      return false;
    }

    public final String getContextId()
    {
      return "unknown";
    }

    public final String getOriginContext()
    {
      return "unknown";
    }

    public final int describeContents()
    {
      return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {}

    public final TrackContainerId getTrackContainer()
    {
      return null;
    }

    public final String getContainerId()
    {
      return "unknown";
    }
  };

  public abstract ListenType getListenType();

  /**
   * In TrackContainer this is true only when both contexts share a container type and an equal
   * non-null container id.
   */
  public abstract boolean isSameContainer(PlayableContext paramPlayableContext);

  public abstract String getContextId();

  public abstract String getOriginContext();

  public abstract ListenContext getListenContext();

  public abstract String getOriginListenContext();

  public abstract TrackContainerId getTrackContainer();

  public abstract ContainerType getContainerType();

  /**
   * TrackContainer returns null here when it holds no container reference.
   */
  public abstract String getContainerId();

  /**
   * TrackContainerId orders ids by these constants' declaration order, so inserting or moving one
   * changes sorting; Track4.isSoundAd tests for Ad.
   */
  public static enum ContainerType
  {
    Album,

    ArtistTopTracks,

    Charts,

    SmartTrackList,

    SampledCollection,

    TalkShow,

    Playlist,

    TrackList,

    Track,

    TalkTrack,

    UserTrack,

    UserTopTracks,

    UserHistoryTracks,

    UserTracks,

    UserPurchasedTracks,

    UserDownloads,

    UserShuffleMyMusic,

    ChannelDefault,

    ChannelPlaylist,

    ChannelAlbum,

    ChannelTrack,

    ChannelSearch,

    ChannelArtist,

    ChannelTopTracks,

    ChannelProfileHistory,

    ChannelProfileTop,

    ChannelFlow,

    ChannelTheme,

    Livestream,

    Ad,
    Unknown;

    private ContainerType() {} }

  /**
   * TrackContainer parcels this type by ordinal, so reordering or inserting constants changes what
   * an already written Parcel reads back as; a missing value reads back as UNKNOWN.
   */
  public static enum ListenType
  {
    MOD,

    SMARTRADIO,

    RADIO,

    AD,

    TALK,

    EXTERNAL_LIVESTREAM,

    LIVE_STREAM,

    SHUFFLED_COLLECTION,

    SHUFFLED_OFFLINE,

    LIMITED_OFFLINE,
    UNKNOWN;

    private ListenType() {}
  }

  /**
   * Parcelled by ordinal like ListenType, with unknown for a missing value. The names are also
   * used as text, since TrackContainer.Builder takes name() as the default origin listen context,
   * so renaming a constant changes that string.
   */
  public static enum ListenContext
  {
    album_page,

    profile_albums,

    playlist_page,

    profile_playlists,

    personalsong_page,

    radio_page,

    smartradio_page,
    /**
     * Deprecated constants stay in place so the ordinals after them keep their values.
     */
    @Deprecated
            flow_tab_playlists,

    artist_top,

    artist_smartradio,

    notification_track,

    notification_playlist,

    notification_album,

    notification_artistradio,

    notification_genreradio,

    profile_top,

    history_page,

    tops_track,

    purchase_page,

    inapp_page,

    feed_track,

    feed_album,

    feed_talkshow,

    feed_talkepisode,

    feed_playlist,

    feed_smartradio,

    feed_radio,

    feed_user_radio,

    playlist_radio,

    chromecast,

    audio_ads,

    queue_list,

    context_menu,

    suggest_track,

    suggest_album,

    suggest_playlist,

    suggest_radio,

    suggest_livestream,

    search_page,

    search_radio,

    search_livestream,

    shuffled_offline,

    shuffled_collection,

    profile_user_radio,

    recently_played_radio,

    recently_played_album,

    recently_played_playlist,

    recently_played_artist,

    recently_played_user,

    recently_played_show,

    recently_played_livestream,

    show_latestepisodes_page,

    show_downloadedepisodes_page,
    @Deprecated
            talk_playlist_page,

    talk_show_page,

    dynamic_page_user_radio,

    dynamic_page_album,

    dynamic_page_playlist,

    dynamic_page_radio,

    dynamic_page_artist_radio,

    dynamic_page_track,

    dynamic_page_show,

    dynamic_page_livestream,

    social_mix,

    cached_content,

    flow_tab_flow,

    flow_tab_smarttracklist,

    profile_limited_offline_tracklist,

    profile_limited_offline_playlists,

    limited_offline_tracklist_page,
    unknown;

    private ListenContext() {}
  }

  /** The source's id, which a blocked player keeps as its position; no context here has one. */
  default long getSourceId() {
    return 0L;
  }
}
