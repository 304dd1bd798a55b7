/*
 * Builds a DynamicSection from a JSON object, then checks and links it. readFields hands each
 * field to parseField, which stores recognized names and returns false for the rest. deserialize
 * takes the object returned by the base deserializer, rejects it when no layout was read, and then
 * sets each item's parent to the section. Nested values such as items, providers, advertising data
 * and related content are read through the codec's deserializers for their classes.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Deserializes a single dynamic page section and links its items back to it.
 */
public final class DynamicSectionDeserializer extends ObjectDeserializer<Object> {

  @Override
  protected final Object createValue() {
    return new DynamicSection();
  }

  @Override
  public final Object deserialize(final JsonParser p, final DeserializationContext ctxt) throws IOException {

    final DynamicSection section = (DynamicSection) super.deserialize(p, ctxt);

    // Validate section, throws if invalid
    if (section.layout == null) {
      throw new JsonParseException(p, "Missing layout in dynamic page section.");
    }

    // Propagate the parents
    if (section.items != null) {
      // This runs only after the layout check, so items of a rejected section are never linked; a
      // section without an "items" key keeps items null and skips the loop.
      for (final DynamicPageItem item : section.items) {
        item.parent = section;
      }
    }

    return section;
  }

  @Override
  protected final boolean readFields(final Object o, final JsonParser p, final DeserializationContext ctxt) throws IOException {
    return parseField((DynamicSection) o, p);
  }

  private boolean parseField(final DynamicSection section, final JsonParser p) throws IOException {
    switch (p.getCurrentName()) {
      case "layout":
        try {
          // An InvalidFormatException for the layout value is rethrown as a JsonParseException, so
          // an unrecognized layout fails the whole section instead of leaving layout null.
          section.layout = p.readValueAs(DynamicLayout.class);
          return true;
        } catch (InvalidFormatException e) {
          throw new JsonParseException(p, "Unknown dynamic page layout.");
        }
      case "title":
        section.title = p.getText();
        return true;
      case "subtitle":
        section.subtitle = p.getText();
        return true;
      case "advertising_data":
        section.advertisingData = p.readValueAs(NameValue.class);
        return true;
      case "items":
          // Each element is read as a DynamicPageItem; if that read throws IOException, the
          // element is not added and accept returns false, so the list holds only elements that
          // were read successfully.
          final List<DynamicPageItem> items = new ArrayList<>();
          JsonArrays.readArray(p, new JsonArrays.ElementHandler() {
              @Override
              public final boolean accept(JsonParser p) {
                  try {
                      DynamicPageItem item = p.readValueAs(DynamicPageItem.class);
                      items.add(item);
                      return true;
                  } catch (IOException e) {
                      return false;
                  }
              }
          });
          // The list replaces any earlier one, so a repeated "items" key keeps only the last
          // array.
          section.items = items;
        return true;
      case "alignment":
        section.alignment = p.getText();
        return true;
      case "related":
        section.related = p.readValueAs(RelatedContent.class);
        return true;
      case "target":
        section.target = p.getText();
        return true;
      case "section_id":
        section.sectionId = p.getText();
        return true;
      case "group_id":
        section.groupId = p.getText();
        return true;
      case "hasMoreItems":
        // getBooleanValue needs an actual JSON true or false token; any other token, such as the
        // string "true", makes Jackson throw.
        section.hasMoreItems = p.getBooleanValue();
        return true;
      case "providers":
        // Arrays.asList wraps the read array in a fixed-size list, so adding to or removing from
        // providers later throws UnsupportedOperationException.
        section.providers = Arrays.asList(p.readValueAs(Provider[].class));
        return true;
      case "hasAnimation":
        section.hasAnimation = p.getBooleanValue();
        return true;
    }

    // Unrecognized names return false and leave the section unchanged.
    return false;
  }
}
