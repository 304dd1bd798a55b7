/*
 * Builds a DynamicPageImage from a JSON object, accepting lower- and upper-case spellings of both
 * keys, and converts the image type string to an integer code.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;

import java.io.IOException;

public final class ImageParser extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new DynamicPageImage();
  }

  @Override
  protected final boolean readFields(final Object value, final JsonParser p, final DeserializationContext ctxt) throws IOException {
    final DynamicPageImage img = (DynamicPageImage) value;

    switch (p.getCurrentName()) {
      case "md5":
      case "MD5":
        img.md5 = p.getText();
        return true;
      case "type":
      case "TYPE":
        // For example, "playlist" sets 4 and "talk" sets 3, while empty text keeps 0 without
        // entering the switch. Matching is case-sensitive, so "Artist" falls to the default 0.
        final String type = p.getText();
        // Unknown, empty and "cover" types all map to 0
        int imageType = 0;
        if (!TextUtils.isEmpty(type)) {
          switch (type) {
            case "cover":
              imageType = 0;
              break;
            case "artist":
              imageType = 1;
              break;
            case "misc":
              imageType = 5;
              break;
            case "user":
              imageType = 2;
              break;
            case "playlist":
              imageType = 4;
              break;
            case "talk":
              imageType = 3;
              break;
            case "inapp":
              imageType = 6;
              break;
            default:
              imageType = 0;
          }
        }
        img.type = imageType;
        return true;
    }

    // Other names return false and leave the image unchanged.
    return false;
  }
}
