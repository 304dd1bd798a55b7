/*
 * Builds a PageTag from a JSON object with three name variants and a nested picture, storing one
 * field per readFields call and returning false for unknown names.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class TeamParser extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new PageTag();
  }

  @Override
  protected final boolean readFields(final Object value, final JsonParser p, final DeserializationContext ctxt) throws IOException {
    final PageTag tag = (PageTag) value;
    switch (p.getCurrentName()) {
      case "name":
        tag.name = p.getText();
        return true;
      case "abbr_name":
        tag.abbrName = p.getText();
        return true;
      case "short_name":
        tag.shortName = p.getText();
        return true;
      case "picture":
        // The picture is read as a whole nested object through the codec's DynamicPageImage
        // deserializer, which moves the parser past it.
        tag.picture = p.readValueAs(DynamicPageImage.class);
        return true;
    }

    return false;
  }
}
