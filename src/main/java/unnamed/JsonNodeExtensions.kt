package unnamed

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.ObjectCodec
import com.fasterxml.jackson.databind.JsonNode

// Kotlin receiver forms of the JsonNodesKt helpers, for the licence and auth parsers.

/** The text at [key]; with [trim] false a number is accepted too (rendered as text). Missing: JsonParseException. */
fun JsonNode.getRequiredText(key: String, trim: Boolean = true): String = JsonNodesKt.getRequiredText(this, key, trim)

/** The child at [key]; a missing key throws JsonParseException. */
fun JsonNode.getRequiredNode(key: String): JsonNode = JsonNodesKt.getRequiredNode(this, key)

/** A parser over this node, bound to [codec] (the shared mapper when none is given). */
fun JsonNode.traverseWithCodec(codec: ObjectCodec? = null): JsonParser =
    if (codec == null) JsonNodesKt.traverse(this) else JsonNodesKt.traverse(this, codec)
