/*
 * Turns a parsed gateway auth response into one of two result wrappers that keep only configured
 * keys. Both filter methods read a key list from the GatewayAuthMappersKeys given to the
 * constructor and collect each key's jsonKey in list order. They then pass that name list and the
 * input to JsonNodeFilter.extractKeys. The user method uses userAuthKeys and wraps the outcome in
 * GatewayJsonUserAuthResult; the api method uses apiAuthKeys and wraps it in
 * GatewayJsonApiAuthResult.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class GatewayAuthResultFilter {
   public final unnamed.GatewayJsonUserAuthResult filterUserAuthResult(JsonParser fullNode) {
      Intrinsics.checkParameterIsNotNull(fullNode, "fullNode");
      Iterable userKeys = (Iterable) this.keys.userAuthKeys;
      // The capacity is the key count when the keys form a Collection, otherwise Kotlin's default
      // of 10; the list still grows as needed.
      Collection jsonKeys = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(userKeys, 10)));
      Iterator iterator = userKeys.iterator();

      while (iterator.hasNext()) {
         UserDataKey key = (UserDataKey) iterator.next();
         jsonKeys.add(key.jsonKey);
      }

      List keyList = (List) jsonKeys;
      return new unnamed.GatewayJsonUserAuthResult((JsonNode) JsonNodeFilter.extractKeys(fullNode, (Iterable) keyList));
   }

   public final unnamed.GatewayJsonApiAuthResult filterAuthResult(JsonParser fullNode) {
      Intrinsics.checkParameterIsNotNull(fullNode, "fullNode");
      Iterable apiKeys = (Iterable) this.keys.apiAuthKeys;
      Collection jsonKeys = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(apiKeys, 10)));
      Iterator iterator = apiKeys.iterator();

      while (iterator.hasNext()) {
         ConfigKey key = (ConfigKey) iterator.next();
         jsonKeys.add(key.jsonKey);
      }

      List keyList = (List) jsonKeys;
      return new unnamed.GatewayJsonApiAuthResult((JsonNode) JsonNodeFilter.extractKeys(fullNode, (Iterable) keyList));
   }

   private final GatewayAuthMappersKeys keys;

   public GatewayAuthResultFilter(GatewayAuthMappersKeys keys) {
      super();
      Intrinsics.checkParameterIsNotNull(keys, "keys");
      this.keys = keys;
   }
}
