/*
 * Represents a "LIVESTREAM" message whose payload is a MEDIA object with five string fields. It is
 * built either by parsing a JSON value or from a LiveStreamBuilder's fields. buildValue writes the
 * same MEDIA shape back out, so parsing and serializing use identical keys. Equality and hashing
 * extend the superclass's versions with all five fields.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveStreamMessage extends LiveMessage2 {

    public final String id;

    public final String type;

    public final String title;

    public final String picture;

    public final String creatorName;

    private LiveStreamMessage(String app, String action, JSONObject message) {
        super(app, action, message);
        // optJSONObject returns null when MEDIA is absent or not an object; in that case, and for
        // each missing key, the field falls back to "", so equals and hashCode can call methods on
        // every field.
        JSONObject media = message.optJSONObject("MEDIA");
        if (media != null) {
            this.id = media.optString("ID", "");
            this.type = media.optString("TYPE", "");
            this.title = media.optString("TITLE", "");
            this.picture = media.optString("PICTURE", "");
            this.creatorName = media.optString("CREATOR_NAME", "");
        } else {
            this.id = "";
            this.type = "";
            this.title = "";
            this.picture = "";
            this.creatorName = "";
        }
    }

    private LiveStreamMessage(LiveStreamBuilder builder) {
        super(builder.app, builder.action);
        this.id = builder.id;
        this.type = builder.type;
        this.title = builder.title;
        this.picture = builder.picture;
        this.creatorName = builder.creatorName;
    }

    @Override
    protected final JSONObject buildValue() throws JSONException {
        JSONObject media = new JSONObject();
        // accumulate on a fresh object with distinct keys stores each value once, the same as put.
        media.accumulate("ID", id);
        media.accumulate("TYPE", type);
        media.accumulate("TITLE", title);
        media.accumulate("PICTURE", picture);
        media.accumulate("CREATOR_NAME", creatorName);
        JSONObject value = new JSONObject();
        value.put("MEDIA", media);
        return value;
    }

    @Override
    public final LiveItem toLiveItem() {
        return new StatusMessage(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LiveStreamMessage that = (LiveStreamMessage) o;
        return this.id.equals(that.id) && this.type.equals(that.type) && this.title.equals(that.title)
                && this.picture.equals(that.picture) && this.creatorName.equals(that.creatorName);
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in the same order as equals, starting from the superclass hash so both
        // levels count.
        int result = super.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + picture.hashCode();
        result = 31 * result + creatorName.hashCode();
        return result;
    }

    public static final class LiveStreamBuilder extends MessageBuilder {

        String id = "";

        String type = "";

        String title = "";

        String picture = "";

        String creatorName = "";

        public LiveStreamBuilder() {
            super("LIVESTREAM", "");
        }

        /**
         * TextUtils.isEmpty is true for null or "", so only an empty action is accepted, matching
         * the "" passed by the constructor.
         */
        @Override
        protected final boolean isActionValid(String action) {
            return TextUtils.isEmpty(action);
        }

        @Override
        protected final LiveMessage2 createMessage() {
            // A non-null value means a payload is present, so the fields are parsed from it;
            // otherwise the builder's own fields, "" by default, are copied.
            return value != null ? new LiveStreamMessage(app, action, value) : new LiveStreamMessage(this);
        }

        @Override
        protected final JSONObject extractValue(JSONObject message) {
            // The payload sits under "VALUE"; a missing or non-object entry yields null.
            return message.optJSONObject("VALUE");
        }
    }
}
