/*
 * Builds a Provider from a JSON object holding a text label and a nested picture; readFields
 * returns true only for those two names.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class ProviderParser extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new Provider();
  }

  @Override
  protected final boolean readFields(final Object value, final JsonParser p, final DeserializationContext ctxt) throws IOException {
    final Provider provider = (Provider) value;
    switch (p.getCurrentName()) {
      case "label":
        provider.label = p.getText();
        return true;
      case "picture":
        // The picture is read as a whole nested object through the codec's DynamicPageImage
        // deserializer.
        provider.picture = p.readValueAs(DynamicPageImage.class);
        return true;
    }

    return false;
  }
}
