/*
 * PaperParcel adapter that stores a Jackson JsonNode in a Parcel as its JSON text and parses it
 * back with the shared ObjectMapper. A null node is written as a null string and read back as
 * null.
 */
package unnamed;

import android.os.Parcel;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import paperparcel.TypeAdapter;

public final class JsonNodeParcelizer implements TypeAdapter {
    public static final JsonNodeParcelizer INSTANCE = new JsonNodeParcelizer();

    private JsonNodeParcelizer() {
    }

    @Override
    public final void writeToParcel(Object obj, Parcel parcel, int i) {
        writeJsonNode((JsonNode) obj, parcel);
    }

    @Override
    public final Object readFromParcel(Parcel parcel) {
        try {
            return readJsonNode(parcel);
        } catch (IOException e) {
            // TypeAdapter's read method cannot throw checked exceptions, so a parse IOException is
            // wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static JsonNode readJsonNode(Parcel parcel) throws IOException {
        Intrinsics.checkParameterIsNotNull(parcel, "source");
        String readString = parcel.readString();
        return readString != null ? ObjectMapperHolder.getObjectMapper().readTree(readString) : null;
    }

    public static void writeJsonNode(JsonNode jsonNode, Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "dest");
        // JsonNode.toString yields JSON text, which readTree on the read side parses back into a
        // tree.
        parcel.writeString(jsonNode != null ? jsonNode.toString() : null);
    }
}
