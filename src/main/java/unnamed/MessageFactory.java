package unnamed;

import android.os.Bundle;
import android.os.Message;

/**
 * Centralised message generators
 */
public final class MessageFactory {

    /**
     * Create a load message.
     */
    public static Message createLoadMessage(boolean startInstantly, int position, int startTimeInSong, int streamType, final String reason, int editType) {
        // The capacity is only a size hint; all six entries still fit.
        final Bundle data = new Bundle(4);
        data.putBoolean("start_instantly", startInstantly);
        data.putInt("position", position);
        data.putInt("media_time", startTimeInSong);
        data.putInt("stream_type", streamType);
        data.putString("tag", reason);
        data.putInt("queue_edit_type", editType);

        // No target Handler is set, so the caller sends it through its own Handler or Messenger.
        // The default and reset load messages share what 100 and differ only in bundle contents.
        Message msg = Message.obtain(null, 100);
        msg.setData(data);
        return msg;
    }

    /**
     * Create a load message, using default values.
     */
    public static Message createDefaultLoadMessage() {

        // media_time, tag and queue_edit_type are absent here, so readers of those keys get Bundle
        // defaults. key_load_at_start_up marks this variant.
        final Bundle data = new Bundle();
        data.putBoolean("start_instantly", false);
        data.putInt("position", -1);
        data.putInt("stream_type", 3);
        data.putBoolean("key_load_at_start_up", true);

        Message msg = Message.obtain(null, 100);
        msg.setData(data);
        return msg;
    }

    /**
     * Create a abstract channel message.
     *
     * @param abstractCh an abstract channel.
     * @param reason     the load reason.
     * @return the message.
     */
    public static Message createChannelMessage(PlayableSource abstractCh, int reason) {
        final Bundle channelParams = new Bundle(2);
        // PlayableSource must be Parcelable for putParcelable to accept it.
        channelParams.putParcelable("channel", abstractCh);
        channelParams.putInt("reason", reason);
        Message msg = Message.obtain(null, 201);
        msg.setData(channelParams);
        return msg;
    }

    /**
     * Create a after Message
     * @param afterData after data
     * @return the after message
     */
    public static Message createAfterMessage(int afterData) {
        final Bundle channelParams = new Bundle(1);
        channelParams.putInt("after", afterData);
        Message msg = Message.obtain(null, 203);
        msg.setData(channelParams);
        return msg;
    }

    /**
     * Create a track progress message.
     * @param uniqueTrackId the trackId or mediaId to report
     * @param progressTimeMs the position in ms.
     * @param trackDuration the track duration.
     * @return a message to send to the jukeboxService.
     */
    public static Message createProgressMessage(String uniqueTrackId, long progressTimeMs, long trackDuration) {
        final Bundle channelParams = new Bundle(3);
        channelParams.putString("origin_id", uniqueTrackId);
        channelParams.putLong("position", progressTimeMs);
        channelParams.putLong("duration", trackDuration);
        Message msg = Message.obtain(null, 210);
        msg.setData(channelParams);
        return msg;
    }

    /**
     * Create a load message with reset values.
     * @return the load message
     */
    public static Message createResetMessage() {
        // A load message with position -3, start time 0, stream type 3 (as in the default load),
        // an empty tag and edit type 0.
        final Message res = createLoadMessage(false, -3, 0, 3, "", 0);
        return res;
    }

}
