/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), which no registry serves: only the members this app calls, written from its callers. */
package com.google.android.exoplayer2;

/** Constants of the stand-in. */
public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final long LENGTH_UNSET = -1;
    public static final int RESULT_END_OF_INPUT = -1;
    /** Message type of a volume change (payload: Float) sent to an audio renderer. */
    public static final int MSG_SET_VOLUME = 2;

    private C() {
    }
}
