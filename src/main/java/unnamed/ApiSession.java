/*
 * Holds an immutable API session: a gateway auth token, a sid, a SidState and an optional
 * UserSession. JSON goes through ApiSessionJsonSerializer and ApiSessionDeserializer, and Parcel
 * goes through ApiSessionSerializer, which both writeToParcel and CREATOR delegate to. copy builds
 * a variant that keeps the fields chosen by a bit mask and replaces the rest. getUserSession
 * throws when no user is set, so hasUserSession is the check to call first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import kotlin.jvm.internal.Intrinsics;

@JsonSerialize(using = ApiSessionJsonSerializer.class)
@JsonDeserialize(using = ApiSessionDeserializer.class)
public final class ApiSession implements Parcelable {
    public static final Creator<ApiSession> CREATOR;
    public static final DefaultMarker DEFAULT;
    /**
     * Uses an empty token and sid with NEED_REFRESH and no user, so needsRefresh() is true and
     * hasUserSession() is false.
     */
    public static final ApiSession EMPTY;
    public final String gatewayAuthToken;
    public final String sid;
    public final SidState state;
    private final UserSession userSession;

    public static final class DefaultMarker {
        private DefaultMarker() {
        }

        public DefaultMarker(byte b) {
            this();
        }
    }

    static {
        DefaultMarker defaultMarker = new DefaultMarker((byte) 0);
        DEFAULT = defaultMarker;
        ApiSession apiSession = new ApiSession("", "", SidState.NEED_REFRESH, null);
        EMPTY = apiSession;
        Creator creator = new Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkParameterIsNotNull(parcel, "source");
                ApiSessionSerializer serializer = ApiSessionSerializer.INSTANCE;
                return ApiSessionSerializer.readSession(parcel);
            }

            @Override
            public final Object[] newArray(int i) {
                return new ApiSession[i];
            }
        };
        CREATOR = creator;
    }

    public boolean hasUserSession() {
        return this.userSession != null;
    }

    public boolean needsRefresh() {
        return this.state == SidState.NEED_REFRESH;
    }

    /**
     * A missing user raises IllegalStateException instead of returning null.
     */
    public UserSession getUserSession() {
        UserSession userSession = this.userSession;
        if (userSession != null) {
            return userSession;
        }
        throw new IllegalStateException("No user logged in");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        ApiSessionSerializer serializer = ApiSessionSerializer.INSTANCE;
        ApiSessionSerializer.writeSession(this, parcel, i);
    }

    // Each set bit of mask takes the matching value from the given session instead of the argument.
    public static ApiSession copy(ApiSession session, String gatewayAuthToken, String sid, SidState state, UserSession userSession, int mask) {
        // For example, mask 3 keeps the session's token and sid and takes the given state and
        // user, while mask 15 yields an equal copy. The null checks run after substitution, so a
        // null argument is allowed when its bit is set.
        if ((mask & 1) != 0) {
            gatewayAuthToken = session.gatewayAuthToken;
        }
        if ((mask & 2) != 0) {
            sid = session.sid;
        }
        if ((mask & 4) != 0) {
            state = session.state;
        }
        // The user session is never null-checked, so a null argument with bit 8 clear produces a
        // copy with no user.
        UserSession newUserSession = (mask & 8) != 0 ? session.userSession : userSession;
        Intrinsics.checkParameterIsNotNull(gatewayAuthToken, "gatewayAuthToken");
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(state, "state");
        return new ApiSession(gatewayAuthToken, sid, state, newUserSession);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The token, sid and state must be non-null, but the user session may be null to mean no
     * logged-in user.
     */
    public ApiSession(String gatewayAuthToken, String sid, SidState state, UserSession userSession) {
        Intrinsics.checkParameterIsNotNull(gatewayAuthToken, "gatewayAuthToken");
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.gatewayAuthToken = gatewayAuthToken;
        this.sid = sid;
        this.state = state;
        this.userSession = userSession;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiSession) {
                ApiSession apiSession = (ApiSession) obj;
                if (Intrinsics.areEqual(this.gatewayAuthToken, apiSession.gatewayAuthToken) && Intrinsics.areEqual(this.sid, apiSession.sid) && Intrinsics.areEqual(this.state, apiSession.state) && Intrinsics.areEqual(this.userSession, apiSession.userSession)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.gatewayAuthToken;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.sid;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        SidState sidState = this.state;
        int hashCode3 = (hashCode2 + (sidState != null ? sidState.hashCode() : 0)) * 31;
        UserSession userSession2 = this.userSession;
        if (userSession2 != null) {
            i = userSession2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApiSession(gatewayAuthToken=");
        sb.append(this.gatewayAuthToken);
        sb.append(", sid=");
        sb.append(this.sid);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", userSession=");
        sb.append(this.userSession);
        sb.append(")");
        return sb.toString();
    }
}
