@file:JvmName("JsonNodeFilter")

package unnamed

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Reads the next tree from the parser and returns a new object node holding only the given keys that are present.
 */
fun JsonParser.extractKeys(keys: Iterable<String>) =
    with(codec.createObjectNode() as ObjectNode) {
        readValueAsTree<JsonNode>().let { node ->
            for (key in keys) {
                // Absent keys are skipped. A non-object tree gives an empty node.
                node[key]?.let { set(key, it) }
            }
            this
        }
    }
