/*
 * Helpers for reading fields from Jackson JsonNode trees: required getters throw
 * JsonParseException when a key is absent or has the wrong type, lenient getters fall back to 0 or
 * "", and traversal helpers turn a node into a JsonParser bound to a codec, the shared
 * ObjectMapper by default. The int and long getters raise the checked exception through
 * sneakyThrow without declaring it.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class JsonNodesKt {
    /**
     * Fetched once at class initialization and used as the default codec for traverse.
     */
    private static final ObjectMapper objectMapper = ObjectMapperHolder.getObjectMapper();

    public static JsonParser traverse(JsonNode receiver) {
        ObjectCodec defaultCodec = objectMapper;
        Intrinsics.checkExpressionValueIsNotNull(defaultCodec, "defaultCodec");
        return traverse(receiver, defaultCodec);
    }

    public static final JsonParser traverse(JsonNode receiver, ObjectCodec codec) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(codec, "codec");
        return receiver.traverse(codec);
    }

    /**
     * Advances the parser onto the first token so callers can read it at once; an IOException is
     * rethrown undeclared.
     */
    public static final JsonParser traverseFirstToken(JsonNode receiver, ObjectCodec codec) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(codec, "codec");

        JsonParser parser = receiver.traverse(codec);
        try {
            parser.nextToken();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        return parser;
    }

    public static String getRequiredText(JsonNode receiver, String key) throws Throwable {
        return getRequiredText(receiver, key, true);
    }

    /**
     * With numbersAsNull true, which the two-argument overload uses, a numeric value counts as
     * missing; with false it is converted by asText, for example 42 becomes "42". JSON null and
     * any other type always throw.
     */
    public static final String getRequiredText(JsonNode receiver, String key, boolean numbersAsNull) throws Throwable {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");

        JsonNode node = receiver.get(key);
        String m;
        m = null;
        if (node != null) {
            if (node.isTextual()) {
                m = node.textValue();
            } else if (node.isNumber() && !numbersAsNull) {
                m = node.asText();
            }
        }
        if (m == null)
            throw ((Throwable) (new JsonParseException(receiver.traverse(), "Missing text with key ".concat(String.valueOf(key)))));
        return m;
    }

    /**
     * Only numeric nodes are accepted; a textual "5" falls through the empty branch and throws,
     * and longValue truncates fractions, so 3.9 gives 3.
     */
    public static long getRequiredLong(JsonNode receiver, String key) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");

        JsonNode node = receiver.get(key);
        Long m;
        m = null;
        if (node != null) {
            if (node.isNumber()) {
                m = Long.valueOf(node.longValue());
            } else if (node.isTextual()) {

            }
        }
        if (m == null)
            throw sneakyThrow(new JsonParseException(receiver.traverse(), "Missing long with key ".concat(String.valueOf(key))));
        return m.longValue();
    }

    /**
     * Same rules as getRequiredLong, using intValue, so textual numbers are rejected and 7.8 gives
     * 7.
     */
    public static int getRequiredInt(JsonNode receiver, String key) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");

        JsonNode node = receiver.get(key);
        Integer m;
        m = null;
        if (node != null) {
            if (node.isNumber()) {
                m = Integer.valueOf(node.intValue());
            } else if (node.isTextual()) {

            }
        }
        if (m == null)
            throw sneakyThrow(new JsonParseException(receiver.traverse(), "Missing int with key ".concat(String.valueOf(key))));
        return m.intValue();
    }

    /**
     * Any present node is returned, including a NullNode for an explicit JSON null; only an absent
     * key throws.
     */
    public static final JsonNode getRequiredNode(JsonNode receiver, String key) throws Throwable {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");

        JsonNode node = receiver.get(key);
        if (node == null)
            throw ((Throwable) (new JsonParseException(receiver.traverse(), "Missing node with key ".concat(String.valueOf(key)))));
        return node;
    }

    /**
     * Absent or non-numeric values give 0; numbers go through asInt, so 7.8 gives 7.
     */
    public static int getIntOrZero(JsonNode receiver, String key) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");

        JsonNode node;
        node = receiver.get(key);
        if (node != null) {
            if (node.isNumber()) {

            } else {
                node = null;
            }
        }
        return node != null ? node.asInt(0) : 0;
    }

    /**
     * Only textual nodes count, so {"a": 5} yields "" for key "a".
     */
    public static String getStringOrEmpty(JsonNode receiver, String key) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(key, "key");
        String defaultValue = "";
        Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");

        JsonNode node = receiver.get(key);
        if (node == null || !node.isTextual()) {
            return defaultValue;
        }

        String m = node.asText(defaultValue);

        return m != null ? m : defaultValue;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
