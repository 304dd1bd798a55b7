/*
 * A Jackson deserializer that builds an ApiSession from a JSON tree. It reads the whole value as a
 * tree, then looks up fields by name with defaults, so missing keys give empty strings or
 * NEED_REFRESH instead of failing. A UserSession is built only when "userId" is present and
 * non-null and "license" binds to a License. Otherwise the session has no user.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ApiSessionDeserializer extends StdDeserializer {
    public ApiSessionDeserializer() {
        super(ApiSession.class);
    }

    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        if (jsonParser == null) {
            Intrinsics.throwNpe();
        }
        // Reading the value as a tree consumes the whole object from the parser, so the fields can
        // then be looked up by name in any order.
        JsonNode jsonNode = (JsonNode) jsonParser.readValueAsTree();
        JsonNode userIdNode = jsonNode.get("userId");
        UserSession userSession = null;
        // Both a usable userId and a parsed license are required. A license that fails to parse
        // drops the user silently, apart from the logged error.
        if (userIdNode != null && !userIdNode.isNull()) {
            Intrinsics.checkExpressionValueIsNotNull(jsonNode, "root");
            License parseLicense = parseLicense(jsonNode, jsonParser);
            if (parseLicense != null) {
                UserSession.UserSessionMarker marker = UserSession.MARKER;
                String asText = userIdNode.asText();
                Intrinsics.checkExpressionValueIsNotNull(asText, "it.asText()");
                JsonNode arlNode = jsonNode.get("arl");
                String arl;
                // textValue() returns null for non-text nodes, so a missing or non-string "arl"
                // becomes an empty string.
                if (arlNode == null || (arl = arlNode.textValue()) == null) {
                    arl = "";
                }
                userSession = new UserSession(asText, arl, parseLicense);
            }
        }
        JsonNode jsonNode3 = jsonNode.get("gatewayAuthToken");
        String gatewayAuthToken;
        if (jsonNode3 == null || (gatewayAuthToken = jsonNode3.textValue()) == null) {
            gatewayAuthToken = "";
        }
        JsonNode jsonNode4 = jsonNode.get("gatewayApiToken");
        String sid;
        // The sid is read from the "gatewayApiToken" key, not from a key named "sid".
        if (jsonNode4 == null || (sid = jsonNode4.textValue()) == null) {
            sid = "";
        }
        JsonNode jsonNode5 = jsonNode.get("api_state");
        String textValue;
        SidState sidState;
        // A missing or non-string "api_state" falls back to NEED_REFRESH. An unrecognised name
        // makes SidState.valueOf throw IllegalArgumentException, which is not caught here.
        if (jsonNode5 == null || (textValue = jsonNode5.textValue()) == null || (sidState = SidState.valueOf(textValue)) == null) {
            sidState = SidState.NEED_REFRESH;
        }
        return new ApiSession(gatewayAuthToken, sid, sidState, userSession);
    }

    /**
     * Returns null in three cases: when "license" is absent (without logging), when it is JSON
     * null (logged), or when binding throws IOException (logged with the node). Otherwise it
     * returns the bound License.
     */
    private static License parseLicense(JsonNode jsonNode, JsonParser jsonParser) {
        JsonNode jsonNode2 = jsonNode.get("license");
        if (jsonNode2 == null) {
            return null;
        }
        if (jsonNode2.isNull()) {
            Logger2.logError("ApiSessionDeserializer", "Error when deserializing license: null node");
            return null;
        }
        try {
            // Traversing the node with the parser's codec binds License using the same mapper
            // configuration as the outer call.
            return (License) jsonNode2.traverse(jsonParser.getCodec()).readValueAs(License.class);
        } catch (IOException e) {
            Logger2.logError("ApiSessionDeserializer", "Error when deserializing license ", jsonNode2);
            Logger2.logError("ApiSessionDeserializer", (Throwable) e);
            return null;
        }
    }
}
