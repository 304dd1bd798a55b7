/*
 * Builds a Genre from a JSON object with upper-case keys, storing one recognized field per
 * readFields call and returning false for any other name.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class GenreParser extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new Genre();
  }

  @Override
  protected final boolean readFields(final Object value, final JsonParser p, final DeserializationContext ctxt) throws IOException {
    final Genre genre = (Genre) value;

    switch (p.getCurrentName()) {
      case "GENRE_ID":
        genre.id = p.getValueAsString();
        return true;
      case "GENRE_NAME":
        genre.name = p.getText();
        return true;
      case "GENRE_PICTURE":
        genre.picture = p.getText();
        return true;
      case "GENRE_STATUS":
        // getIntValue requires a numeric token and throws for text such as "1".
        genre.status = p.getIntValue();
        return true;
      case "__PAYLOAD__":
        // The nested value is read whole as a tree, which advances the parser past it, and is
        // stored as its JSON text so the payload stays unparsed.
        final TreeNode node = p.readValueAsTree();
        genre.payload = node.toString();
        return true;
    }

    return false;
  }
}
