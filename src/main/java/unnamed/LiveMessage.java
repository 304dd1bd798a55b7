package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper class to handle serialization.
 */
public final class LiveMessage {
    private final String type;
    private final String channel;
    final LiveMessage2 payload;
    final boolean resubscribe;


    private LiveMessage(String type, String channel, LiveMessage2 payload) {
        this.type = type;
        this.channel = channel;
        this.payload = payload;
        this.resubscribe = false;
    }


    private LiveMessage(String action, TopicInfo topicInfo) {
        // The channel is requestId, channel and topic joined by "_". For example, subscribe("c",
        // "t") gives "-1_c_LIVESTREAM_t".
        this(action, topicInfo.requestId + "_" + topicInfo.channel + "_" + topicInfo.topic, null);
    }

    /**
     * @return LiveMessage as a raw json string
     */
    public final String toJsonString() {
        JSONArray json = new JSONArray();
        json.put(type);
        // An empty channel is left out, so the array holds only type and, if present, the payload
        // JSON.
        if (!TextUtils.isEmpty(channel)) json.put(channel);

        if (payload != null) json.put(payload.toJson());

        return json.toString();
    }

    /**
     * Parses a json string into a {@link LiveMessage}.
     *
     * @return new LiveMessage if successful.
     * @throws JSONException If the json is malformed
     * @throws IllegalArgumentException If the command or message type is unknown
     */
    public static LiveMessage parse(String json) throws JSONException {
        // Needs at least three elements: two strings, then an object. Otherwise a JSONException is
        // thrown.
        JSONArray jsonArray = new JSONArray(json);
        String command = jsonArray.getString(0);
        String channel = jsonArray.getString(1);
        JSONObject payload = jsonArray.getJSONObject(2);
        Object[] logArgs = {command, channel};
        // Only "msg" is accepted. The payload's APP value selects the builder, and an unregistered
        // value throws.
        if ("msg".equals(command)) {
            String app = payload.optString("APP");

            LiveMessage2.MessageBuilder parser = parsers.get(app);
            if (parser == null) {
                Object[] objArr = new Object[1];
                objArr[0] = app;
                throw new IllegalArgumentException("Unknown live message :" + app);
            }
            return new LiveMessage(command, channel, parser.parseJson(payload).build());
        }
        Object[] objArr2 = new Object[1];
        objArr2[0] = command;
        throw new IllegalArgumentException("Unknown live command :" + command);
    }

    /**
     * Maps APP values to builders. A single builder instance is reused for every parse of that
     * type.
     */
    private static final Map<String, LiveMessage2.MessageBuilder> parsers = new HashMap<String, LiveMessage2.MessageBuilder>() {
        {
            put("LIVESTREAM",new  LiveStreamMessage.LiveStreamBuilder());
        }
    };

    /**
     * @return true if the compared objects have the same type, channel, and payload.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveMessage)) return false;
        LiveMessage message = (LiveMessage) other;
        // type and channel must not be null here or in hashCode.
        if (type.equals(message.type) && channel.equals(message.channel)) {
            return payload == null ? message.payload == null : payload.equals(message.payload);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal messages hash alike.
        int result = (type.hashCode() * 31 + channel.hashCode()) * 31;
        return result + (payload == null ? 0 : payload.hashCode());
    }

    /**
     * @return LiveMessage which requests subscription to the supplied topic
     */
    public static LiveMessage subscribe(String channel, String topic) {
        // Always uses request id "-1" and "LIVESTREAM" as the first topic part.
        return new LiveMessage("sub", new TopicInfo("-1", channel, "LIVESTREAM", topic));
    }

    /**
     * @return LiveMessage which requests un-subscription to the supplied topic
     */
    public static LiveMessage unsubscribe(String channel, String topic) {
        return new LiveMessage("unsub", new TopicInfo("-1", channel, "LIVESTREAM", topic));
    }
}
