package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last player error of a session: the track it hit, the exception's class name and text, and
 * whether it ended the playback. The service sends it to its clients as "player_error" (message
 * 666); a player starts with an empty one.
 */
public class SessionInfo implements Parcelable {
    public Track4 track;
    public String exceptionClassName;
    public String message;
    public boolean fatal;

    public SessionInfo() {
    }

    // A stream's error is retried by the service; any other error ends the playback.
    public SessionInfo(Track4 track, Exception error, boolean stream) {
        this.track = track;
        this.exceptionClassName = error.getClass().getName();
        this.message = error.getMessage();
        this.fatal = !stream;
    }

    protected SessionInfo(Parcel in) {
        track = in.readParcelable(SessionInfo.class.getClassLoader());
        exceptionClassName = in.readString();
        message = in.readString();
        fatal = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(track, flags);
        dest.writeString(exceptionClassName);
        dest.writeString(message);
        dest.writeByte((byte) (fatal ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>() {
        @Override
        public SessionInfo createFromParcel(Parcel in) {
            return new SessionInfo(in);
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };
}
