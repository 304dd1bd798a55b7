/*
 * Builds a Banner from a JSON object: createValue supplies the empty instance, and each readFields
 * call fills one field chosen by the parser's current field name, returning true only when the
 * name is recognized.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class BannerParser extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new Banner();
  }

  @Override
  protected final boolean readFields(Object value, JsonParser p, DeserializationContext ctxt) throws IOException {
    final Banner banner = (Banner) value;

    switch (p.getCurrentName()) {
      case "title":
        banner.title = p.getText();
        return true;
      case "background_color":
        banner.backgroundColor = p.getText();
        return true;
      case "background_image":
        // Both image fields are read as whole nested values through the codec's deserializer for
        // DynamicPageImage.
        banner.backgroundImage = p.readValueAs(DynamicPageImage.class);
        return true;
      case "logo_image":
        banner.logoImage = p.readValueAs(DynamicPageImage.class);
        return true;
    }

    return false;
  }
}
