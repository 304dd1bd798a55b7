/*
 * Subclassing TypeReference keeps List<Timestamped<Payload>> available to Jackson at runtime
 * despite erasure.
 */
package unnamed;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

final class ListTypeReference
        extends TypeReference<List<Timestamped<Payload>>> {
    final ListDeserializer outer;

    ListTypeReference(ListDeserializer outer) {
        this.outer = outer;
    }
}
