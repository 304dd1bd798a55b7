package unnamed;

import android.text.TextUtils;

/**
 * Parts of the channel name used by a subscribe or unsubscribe message.
 */
final class TopicInfo {
    final String requestId;
    final String channel;

    final String topic;

    TopicInfo(String requestId, String channel, String... topicPath) {
        this.requestId = requestId;
        this.channel = channel;
        // Parts are joined with underscores: ("LIVESTREAM", "t") gives "LIVESTREAM_t".
        this.topic = TextUtils.join("_", topicPath);
    }
}
