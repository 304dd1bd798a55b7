package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

public final class ApiSessionSerializer implements TypeAdapter {
    private static final TypeAdapter<SidState> stateSerializer = new ClassTypeAdapter(SidState.class);
    private static final TypeAdapter<UserSession> userSessionSerializer = new ParcelableTypeAdapter(UserSession.CREATOR);
    public static final ApiSessionSerializer INSTANCE = new ApiSessionSerializer();

    private ApiSessionSerializer() {
    }

    @Override
    public void write(Object obj, Parcel parcel, int i) {
        writeSession((ApiSession) obj, parcel, i);
    }

    @Override
    public Object read(Parcel parcel) {
        return readSession(parcel);
    }

    /**
     * Writes token, sid, state and then the nullable user. readSession reads in exactly this
     * order, so changing one side alone misreads every later field.
     */
    public static void writeSession(ApiSession value, Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        StringAdapters.STRING.write(value.gatewayAuthToken, parcel, flags);
        StringAdapters.STRING.write(value.sid, parcel, flags);
        stateSerializer.write(value.state, parcel, flags);
        TypeAdapter<UserSession> typeAdapter = userSessionSerializer;
        // getUserSession() is reached only when a user exists, because that getter throws
        // otherwise.
        UserSession value2 = value.hasUserSession() ? value.getUserSession() : null;
        TypeAdapters.writeNullable(value2, parcel, flags, typeAdapter);
    }

    /**
     * Mirror of writeSession. The user is rebuilt through UserSession.CREATOR, and a null entry
     * means no user.
     */
    public static ApiSession readSession(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        String read = StringAdapters.STRING.read(parcel);
        String read2 = StringAdapters.STRING.read(parcel);
        SidState read3 = stateSerializer.read(parcel);
        UserSession userSession = (UserSession) TypeAdapters.readNullable(parcel, userSessionSerializer);
        ApiSession.DefaultMarker apiSession = ApiSession.DEFAULT;
        Intrinsics.checkExpressionValueIsNotNull(read, "gatewayAuthToken");
        Intrinsics.checkExpressionValueIsNotNull(read2, "sid");
        Intrinsics.checkExpressionValueIsNotNull(read3, "sidState");
        return new ApiSession(read, read2, read3, userSession);
    }
}
