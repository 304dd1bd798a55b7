package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the ContentValues to insert in the audio database.
 */
public final class QueueInsertBuilder {
  
  /**
   * List of values to insert in the database.
   */
  List<ContentValues> values;
  
  private final int startPosition;
  
  /** Start position, moved back for each skipped track before it. */
  int targetPosition;

  /** Index of the next inserted row. */
  private int index = 0;
  
  /**
   * Creates a new values list from the given list of audio objects.
   */
  public QueueInsertBuilder(int startPosition, TrackBatch<Track3> batch, long contextId) {
    // Capacity is trackCount, though skipped tracks are never added.
    this.values = new ArrayList<>(batch.trackCount);
    this.startPosition = startPosition;
    this.targetPosition = startPosition;
    
    // Iterates copies of the groups and tracks.
    List<TrackGroup> groups = new ArrayList<>(batch.groups);
    int p = 0;
    boolean hasInserted = false;
    for (TrackGroup group : groups) {
      List<Track3> tracks = new ArrayList<>(group.tracks);
      for (Track3 track : tracks) {
        if (track.isQueueable()) {
          Integer flow = group.groupId;
          ContentValues row = new ContentValues();
          // index counts only inserted rows, so skipped tracks consume no row index.
          QueueTracksDao.putQueueTrackValues(row, track, contextId, index, flow);
          values.add(row);
          index++;
          hasInserted = true;
        } else {
          // a skipped track at or before the start position moves the target back
          if (this.startPosition != -1 && p <= this.startPosition) {
            targetPosition--;
          }
        }
        p++;
      }
    }
    // If every track up to the start was skipped, the target reaches -1 and is raised to 0 once a
    // row exists; a start of -1 is left as is.
    if (this.startPosition != -1 && targetPosition == -1 &&
    		hasInserted) {
      targetPosition = 0;
    }
  }
}
