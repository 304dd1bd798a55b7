/*
 * Validation error for an age the server rejects, able to carry the age read from the raw JSON
 * response; when no age can be read the value stays -1.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.internal.Intrinsics;

public final class AgeNotLegalError extends ValidationError {
    private final int age;

    public AgeNotLegalError(String errorNode, String errorDetail) {
        this(errorNode, errorDetail, -1);
    }

    private AgeNotLegalError(String errorNode, String errorDetail, int age) {
        super("Age not legal", errorNode, errorDetail);
        Intrinsics.checkParameterIsNotNull(errorNode, "errorNode");
        this.age = age;
    }

    @Override
    public final ApiError withJsonNode(JsonNode rawJson) {
        if (rawJson == null) {
            // With null JSON, the base version sets rawJson to null on this instance and returns
            // it.
            return super.withJsonNode(rawJson);
        }
        JsonNode ageNode = rawJson.get("age");
        // A missing "age" field, or one asInt cannot read, gives -1; the receiver is left
        // unchanged and a new error holding the age and the raw JSON text is returned.
        ApiError apiError = new AgeNotLegalError(this.errorNode, this.errorDetail, ageNode != null ? ageNode.asInt(-1) : -1);
        apiError.rawJson = rawJson.toString();
        return apiError;
    }
}
