/*
 * Reads a UserSso from the JSON layout that UserSsoSerializer writes. The whole value is read as a
 * tree, and the json_version field then decides whether it is parsed at all.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class UserSsoDeserializer extends StdDeserializer {
   @Override
   public final UserSso deserialize(JsonParser p, DeserializationContext context) throws IOException {
      if (p == null) {
         Intrinsics.throwNpe();
      }

      JsonNode root = (JsonNode)p.readValueAsTree();
      JsonNode versionNode = root.get("json_version");
      // A missing json_version leaves 0, and JsonNode.intValue also gives 0 for a non-numeric
      // node, so either case yields null below.
      int version = 0;
      if (versionNode != null) {
         version = versionNode.intValue();
      }

      UserSso result;
      // Only version 1 is understood; for example {"json_version":2,...} returns null rather than
      // throwing.
      if (version == 1) {
         JsonNode node = root.get("userId");
         // Each field falls back to an empty string when it is absent or not a JSON string,
         // because UserSso rejects null; for example "userId":42 becomes empty. The username is
         // read from "name".
         String userId = "";
         if (node != null) {
            String text = node.textValue();
            if (text != null) {
               userId = text;
            }
         }

         node = root.get("arl");
         String arl = "";
         if (node != null) {
            String text = node.textValue();
            if (text != null) {
               arl = text;
            }
         }

         node = root.get("email");
         String email = "";
         if (node != null) {
            String text = node.textValue();
            if (text != null) {
               email = text;
            }
         }

         node = root.get("name");
         String username = "";
         if (node != null) {
            String text = node.textValue();
            if (text != null) {
               username = text;
            }
         }

         result = new UserSso(userId, username, email, arl);
      } else {
         result = null;
      }

      return result;
   }

   public UserSsoDeserializer() {
      super(UserSso.class);
   }
}
