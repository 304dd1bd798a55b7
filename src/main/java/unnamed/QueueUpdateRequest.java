/*
 * Holds the options for a queue change, which AudioQueueProvider.loadTracks reads and updates,
 * writing back currentIndex.
 */
package unnamed;

/**
 * Object to describe how to change the running queue.
 */
public final class QueueUpdateRequest {

	public boolean clearQueue, forceFirst, shuffle, extraOption;
	boolean clearAfterInsert;
	/**
	 * The only constructor sets this to 1.
	 */
	public final int type;
	public int position, currentIndex, jumpIndex;
	int originalPosition;
	/**
	 * jumpIndex and repeatMode are left out of equals and hashCode, so requests that differ only
	 * in those fields compare equal.
	 */
	public int repeatMode = 3;
	
	public QueueUpdateRequest() {
        this.forceFirst = false;
        this.type = 1;
	}
	
	@Override
	public final boolean equals(Object another) {
		if (this == another) {
			return true;
		}
		if (another == null || getClass() != another.getClass()) {
			return false;
		}
		QueueUpdateRequest request = (QueueUpdateRequest) another;
		if(type != request.type) {
			return false;
		}
		if(shuffle != request.shuffle) {
			return false;
		}
		if(clearQueue != request.clearQueue) {
			return false;
		}
		if(extraOption != request.extraOption) {
			return false;
		}
		if(clearAfterInsert != request.clearAfterInsert) {
			return false;
		}
		if(position != request.position) {
			return false;
		}
		if(originalPosition != request.originalPosition) {
			return false;
		}
		if(forceFirst != request.forceFirst) {
			return false;
		}
		if(currentIndex != request.currentIndex) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// Uses the same nine fields as equals, so equal requests always hash alike.
		int hash = type;
		hash = 31 * hash + (shuffle ? 1 : 0);
		hash = 31 * hash + (forceFirst ? 1 : 0);
		hash = 31 * hash + (clearQueue ? 1 : 0);
		hash = 31 * hash + (extraOption ? 1 : 0);
		hash = 31 * hash + (clearAfterInsert ? 1 : 0);
		hash = 31 * hash + position;
		hash = 31 * hash + originalPosition;
		hash = 31 * hash + currentIndex;
		return hash;
	}
	
}
