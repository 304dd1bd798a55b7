/*
 * Serializable base for API errors, holding a fixed message, the failing node, an optional detail
 * and the raw JSON text of the response.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

public abstract class ApiError implements Serializable {
    public final String message;

    public final String errorNode;

    public final String errorDetail;

    /**
     * The only field that can change after construction; withJsonNode sets it.
     */
    public String rawJson;

    private ApiError(String message, String errorNode, String errorDetail) {
        this.message = message;
        this.errorNode = errorNode;
        this.errorDetail = errorDetail;
    }

    // The byte argument is an unused marker.
    public ApiError(String message, String errorNode, String errorDetail, byte marker) {
        this(message, errorNode, errorDetail);
    }

    public ApiError withJsonNode(JsonNode rawJson) {
        // Mutates and returns the same instance so callers can chain it; null JSON resets rawJson
        // to null.
        this.rawJson = rawJson != null ? rawJson.toString() : null;
        return this;
    }
}
