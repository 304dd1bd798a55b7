/*
 * Contract for a track store: bulk insert of ContentValues rows, deletes by string arguments,
 * loading a batch of tracks for a playback context and update request, and counts and freshness
 * checks, with access to the underlying Database and AudioQueueUris.
 */
package unnamed;

import android.content.ContentValues;

public abstract interface TrackDatabase
{
  public abstract int insertRows(ContentValues... paramVarArgs);

  public abstract int deleteRows(String... paramVarArgs);

  public abstract Database getDatabase();

  public abstract String getStringValue(String paramString);

  public abstract boolean loadTracks(TrackBatch<Track3> paramQueuePageData, PlayableContext paramPlayableContext, QueueUpdateRequest paramQueueUpdateRequest, Clock2 clock);

  public abstract long getLastUpdated();

  public abstract int getRowCount();

  public abstract int getPendingCount();

  public abstract boolean isEmpty();

  public abstract boolean isStale();

  public abstract AudioQueueUris getStore();
}
