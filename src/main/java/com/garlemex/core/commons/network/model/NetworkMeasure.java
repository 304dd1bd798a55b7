package com.garlemex.core.commons.network.model;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

import androidx.core.util.Pair;

public final class NetworkMeasure {

	public static class Measure extends IOException {

		/** null if valid */
		private IOException mException;
		private long mRequestTimeMillis;

	}

	/**
	 * Holds at most five measures; adding a sixth drops the oldest first.
	 */
	private final Queue<Measure> measures = new LinkedList<Measure>() {

		private static final int MAX_MEASURES = 5;

		@Override
		public boolean add(final Measure element) {
			// Keep only the most recent measures
			if (this.size() >= MAX_MEASURES) {
				this.removeFirst();
			}

			return super.add(element);
		}
	};

	/**
	 * Returns the number of kept measures paired with the failed ones, so five measures with two
	 * errors and one slow reply give (5, 3).
	 */
	public synchronized Pair<Integer, Integer> getRequestCounts() {
		int failedCount = 0;
		for (final Measure measure : this.measures) {
			// A measure fails when it has an exception or took 10 s or more
			if ((measure.mException != null) || (measure.mRequestTimeMillis >= 10000)) {
				failedCount++;
			}
		}

		return new Pair<Integer, Integer>(this.measures.size(), failedCount);
	}

}
