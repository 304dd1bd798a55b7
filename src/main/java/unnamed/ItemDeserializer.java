/*
 * Fields are walked by hand: each known name is stored on a new DynamicPageItem, and unknown ones
 * are skipped. After the closing brace, a missing type is an error, and the type's contentClass
 * chooses the class for the buffered data.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.IOException;
import java.util.Arrays;

/**
 * Deserializes a single dynamic page item. The "data" object is read as a tree
 * and converted once the item type is known.
 */
public final class ItemDeserializer extends JsonDeserializer<Object> {

  @Override
  public final Object deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {
    // Entry may be on START_OBJECT or on a FIELD_NAME; nextValue moves either one to the first
    // field's value, so the loop starts on a value token whose name getCurrentName returns.
    JsonToken token = p.getCurrentToken();
    if (token == JsonToken.START_OBJECT || token == JsonToken.FIELD_NAME) {
      token = p.nextValue();
    }

    // An empty object {} yields null instead of an item and skips the type check.
    if (token == JsonToken.END_OBJECT) {
      return null;
    }

    final DynamicPageItem item = new DynamicPageItem();
    JsonNode dataNode = null;
    boolean found;

    while (token != JsonToken.END_OBJECT) {
      found = false;

      // After readValueAsTree on "data", the parser sits on the data's closing token. No case
      // matches, found stays false, and skipChildren does nothing there because it skips only from
      // a start token.
      final String name = p.getCurrentName();
      if ("data".equals(name)) {
        // We need to peek at the data object later so we will read a tree now.
        dataNode = p.readValueAsTree();
      }

      switch (name) {
        case "type":
          found = true;
          try {
            // An InvalidFormatException here is swallowed, so itemType stays null and the check
            // after the loop still rejects the item with "Missing property 'type'".
            item.itemType = p.readValueAs(PageItemType.class);
          } catch (final InvalidFormatException ex) {
            // An unknown value leaves the field unset.
          }
          break;
        case "theme":
          found = true;
          try {
            item.theme = p.readValueAs(DynamicPageItem.Theme.class);
          } catch (final InvalidFormatException ex) {
            // An unknown value leaves the field unset.
          }
          break;
        case "id":
          found = true;
          item.extraTitle = p.getText();
          break;
        case "title":
          found = true;
          item.title = p.getText();
          break;
        case "subtitle":
          found = true;
          item.subtitle = p.getText();
          break;
        case "caption":
          found = true;
          item.caption = p.getText();
          break;
        case "message":
          found = true;
          item.extraDescription = p.getText();
          break;
        case "description":
          found = true;
          item.description = p.getText();
          break;
        case "date":
          found = true;
          item.footer = p.getText();
          break;
        case "target":
          found = true;
          item.target = p.getText();
          break;
        case "target_title":
          found = true;
          item.targetTitle = p.getText();
          break;
        case "pictures":
          found = true;
          item.pictures = Arrays.asList(p.readValueAs(DynamicPageImage[].class));
          break;
        case "logo_image":
          found = true;
          item.image = p.readValueAs(DynamicPageImage.class);
          break;
        case "layout_parameters":
          found = true;
          try {
            item.layoutParameters = p.readValueAs(LayoutParameters.class);
          } catch (final InvalidFormatException ex) {
            // An unknown value leaves the field unset.
          }
          break;
        case "background_color":
          found = true;
          item.backgroundColor = p.getText();
          break;
        case "cover_title":
          found = true;
          item.coverTitle = p.getText();
          break;
        case "cover_subtitle":
          found = true;
          item.coverSubtitle = p.getText();
          break;
        case "label":
          found = true;
          item.summary = p.getText();
          break;
        case "accessory_type":
          found = true;
          item.badge = p.getText();
          break;
        case "main_score":
          found = true;
          item.header = p.getText();
          break;
        case "additional_score":
          found = true;
          item.label = p.getText();
          break;
        case "item_id":
          found = true;
          item.itemId = p.getText();
          break;
        case "related":
          found = true;
          item.related = p.readValueAs(RelatedContent.class);
          break;
        case "teams":
          found = true;
          item.tags = Arrays.asList(p.readValueAs(PageTag[].class));
          break;
      }

      if (!found) {
        // This skips the whole nested object or array of an unrecognized field, so nextValue lands
        // on the next sibling rather than inside it; for scalars it does nothing.
        p.skipChildren();
      }

      // nextValue moves past the next field name straight to its value, or reaches END_OBJECT,
      // which ends the loop. A repeated field name overwrites the earlier value.
      token = p.nextValue();
    }

    if (item.itemType == null) {
      throw new JsonParseException(p, "Missing property 'type'");
    }

    final Class<?> contentClass = item.itemType.contentClass;
    // For example, with {"data":{...},"type":"x"} the data arrives before the type, so it can only
    // be converted now. If there was no data key or the type has no contentClass, item.data stays
    // null.
    if (dataNode != null && contentClass != null) {
      // traverse replays the buffered tree as a new parser bound to the outer parser's codec, so
      // the content class is read with the same deserializers.
      item.data = dataNode.traverse(p.getCodec()).readValueAs(contentClass);
    }

    return item;
  }

}
