/*
 * Defines the Parcel layout of ApiSession, written and read in this order: token string, sid
 * string, SidState enum and nullable UserSession. writeSession and readSession must keep that
 * order in step. ApiSession's writeToParcel and CREATOR call them directly, and the TypeAdapter
 * methods forward to them.
 */
package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;
import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

public final class ApiSessionSerializer implements TypeAdapter {
    private static final TypeAdapter<SidState> stateSerializer = new EnumAdapter(SidState.class);
    /**
     * The user session is parceled through its own CREATOR, and the state through an enum adapter.
     */
    private static final TypeAdapter<UserSession> userSessionSerializer = new ParcelableAdapter(UserSession.CREATOR);
    public static final ApiSessionSerializer INSTANCE = new ApiSessionSerializer();

    private ApiSessionSerializer() {
    }

    @Override
    public void writeToParcel(Object obj, Parcel parcel, int i) {
        writeSession((ApiSession) obj, parcel, i);
    }

    @Override
    public Object readFromParcel(Parcel parcel) {
        return readSession(parcel);
    }

    public static void writeSession(ApiSession value, Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.gatewayAuthToken, parcel, flags);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.sid, parcel, flags);
        stateSerializer.writeToParcel(value.state, parcel, flags);
        TypeAdapter<UserSession> typeAdapter = userSessionSerializer;
        // getUserSession throws when no user is set, so hasUserSession guards it and writes a null
        // marker instead.
        UserSession value2 = value.hasUserSession() ? value.getUserSession() : null;
        Utils.writeNullable(value2, parcel, flags, typeAdapter);
    }

    public static ApiSession readSession(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        // Fields are read in exactly the order writeSession wrote them: token, sid, state, then
        // the optional user.
        String read = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
        String read2 = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
        SidState read3 = stateSerializer.readFromParcel(parcel);
        UserSession userSession = (UserSession) Utils.readNullable(parcel, userSessionSerializer);
        ApiSession.DefaultMarker apiSession = ApiSession.DEFAULT;
        // These checks throw if a parcel carries a null token, sid or state. writeSession never
        // writes those as null, because the ApiSession constructor rejects them.
        Intrinsics.checkExpressionValueIsNotNull(read, "gatewayAuthToken");
        Intrinsics.checkExpressionValueIsNotNull(read2, "sid");
        Intrinsics.checkExpressionValueIsNotNull(read3, "sidState");
        return new ApiSession(read, read2, read3, userSession);
    }
}
