/*
 * Messages of the live socket, sent and received as JSON objects with APP, ACTION and VALUE keys.
 * A subclass's MessageBuilder turns a received object into a message: parseJson reads the three
 * keys, then build checks the action and the extracted value and either calls createMessage or
 * returns null. A message made from app and action alone makes its VALUE with buildValue each time
 * toJson runs. toLiveItem turns a message into its LiveItem event.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LiveMessage2 {
    protected final String app;

    protected final String action;

    protected final JSONObject value;

    protected LiveMessage2(String app, String action) {
        this(app, action, null);
    }

    protected LiveMessage2(String app, String action, JSONObject message) {
        this.app = app;
        this.action = action;
        // Only the VALUE object of the given message is kept; a missing or non-object VALUE leaves
        // value null, so toJson falls back to buildValue.
        this.value = message != null ? message.optJSONObject("VALUE") : null;
    }

    protected abstract JSONObject buildValue() throws JSONException;

    public abstract LiveItem toLiveItem();

    public final JSONObject toJson() {
        JSONObject message = new JSONObject();
        try {
            String app = this.app;
            // Null or empty app and action are left out of the object rather than written as empty
            // strings.
            if (!TextUtils.isEmpty(app)) {
                message.accumulate("APP", app);
            }
            String action = this.action;
            if (!TextUtils.isEmpty(action)) {
                message.accumulate("ACTION", action);
            }
            // A kept VALUE wins over buildValue, which runs on every toJson of a message without
            // one; a null result leaves VALUE out.
            JSONObject value = this.value != null ? this.value : buildValue();
            if (value != null) {
                message.accumulate("VALUE", value);
            }
        }
        catch(JSONException e) {}
        // On a JSONException the keys added so far are returned, for example APP and ACTION
        // without VALUE.
        return message;
    }

    @Override
    public String toString() {
        return "LiveMessage{" +
                "mApp='" + app + '\'' +
                ", mAction='" + action + '\'' +
                ", mValue='" + value + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LiveMessage2)) {
            return false;
        }
        LiveMessage2 message = (LiveMessage2) o;
        return this.action.equals(message.action)
                && this.app.equals(message.app)
                && (this.value == null ? message.value == null : this.value.equals(message.value));
    }

    @Override
    public int hashCode() {
        // Combines action, app and VALUE in the same way equals compares them, so equal messages
        // hash alike.
        int result = action.hashCode();
        result = 31 * result + app.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public static abstract class MessageBuilder {
        protected String app = "";

        protected String action = "";

        protected JSONObject value;

        protected JSONObject rawJson;

        protected MessageBuilder(String app, String action) {
            this.app = app;
            this.action = action;
        }

        public MessageBuilder parseJson(JSONObject rawJson) {
            // optString gives an empty string for a missing key, and isActionValid then sees that
            // empty action.
            this.app = rawJson.optString("APP");
            this.action = rawJson.optString("ACTION");
            this.value = extractValue(rawJson);
            this.rawJson = rawJson;
            return this;
        }

        protected abstract boolean isActionValid(String action);

        protected abstract LiveMessage2 createMessage();

        protected abstract JSONObject extractValue(JSONObject message);

        /**
         * @return a correctly filled instance of LiveMessage, or null if this message is invalid
         */
        public final LiveMessage2 build() {
            // Only a builder fed by parseJson is checked; one made from app and action alone
            // always reaches createMessage.
            if (rawJson != null) {
                if (!isActionValid(action)) {
                    // message arguments are built but not logged
                    (new Object[1])[0] = rawJson.toString();
                    return null;
                }
                // A parsed message whose extractValue gave null is rejected as well.
                if (value == null) {
                    // message arguments are built but not logged
                    (new Object[1])[0] = rawJson.toString();
                    return null;
                }
            }
            return createMessage();
        }
    }
}
