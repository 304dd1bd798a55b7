/*
 * Turns one JSON object into a Payload tagged with a PayloadType chosen by its __TYPE__ field,
 * binding the object to that type's valueClass.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public final class MixedItemDeserializer extends JsonDeserializer {
   @Override
   public final Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
      // The object is buffered as a tree so __TYPE__ can be read first, then replayed through a
      // new parser advanced to its first token for typed binding.
      JsonNode node = jp.readValueAsTree();
      jp = node.traverse(jp.getCodec());
      jp.nextToken();
      JsonNode typeNode = node.get("__TYPE__");
      String typeName = null;
      if (typeNode != null) {
         typeName = typeNode.asText();
      }

      PayloadType type;
      Object itemList;
      // A missing or empty type name falls back to DYNAMIC_ITEM.
      if (!TextUtils.isEmpty(typeName)) {
         type = null;
         itemList = null;
         // pick the first type that lists this type name
         for (PayloadType payloadType : PayloadType.values()) {
            boolean matches = false;
            if (payloadType.typeNames != null && typeName != null) {
               for (String name : payloadType.typeNames) {
                  if (typeName.equals(name)) {
                     matches = true;
                     break;
                  }
               }
            }

            if (matches) {
               type = payloadType;
               itemList = jp.readValueAs(payloadType.valueClass);
               break;
            }
         }
      } else {
         type = PayloadType.DYNAMIC_ITEM;
         itemList = jp.readValueAs(PayloadType.DYNAMIC_ITEM.valueClass);
      }

      // A type name listed by no PayloadType leaves itemList null, so the result is null rather
      // than a Payload.
      if (itemList == null) {
         return null;
      } else {
         return new Payload(type, itemList);
      }
   }
}
