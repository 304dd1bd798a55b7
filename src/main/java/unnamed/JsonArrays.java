package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class JsonArrays {

    public interface ArrayItemSource<T> {
        T newItem();
        boolean fillItem(final JsonParser parser, final T item) throws IOException;
    }

    public interface ElementHandler {
        /**
         * @param p
         *             The Json Parser should be placed on the first object start
         * @return true if field parse correctly, false otherwise
         */
        boolean accept(final JsonParser p);
    }

    /**
     * Accepts a parser before its first token, on the array's field name, or on START_ARRAY;
     * anything else throws. It returns with the parser on END_ARRAY.
     */
    public static void readArray(final JsonParser p, final ElementHandler itemHandler) throws IOException {
        final JsonToken token = p.getCurrentToken() == null ? p.nextToken() : p.getCurrentToken();
        final JsonToken token2 = (token == JsonToken.FIELD_NAME) ? p.nextToken() : token;
        if (token2 != JsonToken.START_ARRAY) {
            throw new JsonParseException("Cannot find an array here", p.getCurrentLocation());
        }

        // After each element, nextValue moves past the element's closing token to the next element
        // or to END_ARRAY.
        for (JsonToken token3 = p.nextToken(); token3 != JsonToken.END_ARRAY; token3 = p.nextValue()) {
            final boolean accepted = itemHandler.accept(p);
            if (!accepted) {
                // A rejected element is skipped to its matching end token, so the loop resumes at
                // the next element.
                p.skipChildren();
            }
        }
        // Do no close the Json parser
        // The Json parser should be closed by the one who created it
    }

}
