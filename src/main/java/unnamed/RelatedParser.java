/*
 * Builds a RelatedContent from a JSON object holding a boolean mandatory flag plus target and
 * label text. Each readFields call sets one field and returns false for other names.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class RelatedParser extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new RelatedContent();
  }

  @Override
  protected final boolean readFields(final Object related, final JsonParser p, final DeserializationContext ctxt) throws IOException {

    final RelatedContent content = (RelatedContent) related;
    switch (p.getCurrentName()) {
      case "mandatory":
        // getBooleanValue needs an actual JSON true or false token, so the string "true" makes
        // Jackson throw.
        content.mandatory = p.getBooleanValue();
        return true;
      case "target":
        content.target = p.getText();
        return true;
      case "label":
        content.label = p.getText();
        return true;
    }
    return false;
  }
}
