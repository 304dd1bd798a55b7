/*
 * Holds two read-only lists of mappers and feeds each mapper only the part of a gateway auth
 * result that it asks for. For each mapper, the result's filteredNode is read into a tree. The
 * fields named by the mapper's keys are then copied into a new object node, which is passed to the
 * mapper's load call. Instances come only from Builder, which fills the lists and can build just
 * once.
 */
package unnamed

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Collections
import java.util.LinkedList

class AuthMapperSet private constructor(
    val apiAuthMappers: List<ConfigLoader>,
    val userAuthMappers: List<UserDataLoader>,
) {

    /**
     * A new parser is made for each mapper because extractFields reads the parser into a tree and
     * so consumes it.
     */
    fun applyApiAuthMappers(root: GatewayJsonApiAuthResult) {
        for (authMapper in apiAuthMappers) {
            authMapper.load2(root.filteredNode.traverseWithCodec().extractFields(authMapper.keys2.map { it.jsonKey }))
        }
    }

    fun applyUserAuthMappers(root: GatewayJsonUserAuthResult) {
        for (authMapper in userAuthMappers) {
            authMapper.load(root.filteredNode.traverseWithCodec().extractFields(authMapper.keys.map { it.jsonKey }))
        }
    }

    /**
     * Returns an object with only the requested keys that exist: tree {a:1,b:2} with keys [a,c]
     * gives {a:1}. A repeated key just sets the same field again.
     */
    private fun JsonParser.extractFields(keys: Iterable<String>): ObjectNode {
        val transientTree = codec.createObjectNode() as ObjectNode
        val tree = readValueAsTree<JsonNode>()
        for (eachKey in keys) {
            tree[eachKey]?.let { node -> transientTree.set(eachKey, node) }
        }
        return transientTree
    }

    class Builder {
        val apiAuthMappers: MutableList<ConfigLoader> = LinkedList()
        val userAuthMappers: MutableList<UserDataLoader> = LinkedList()

        private var built = false

        /**
         * Creates an [AuthMapperSet] from this [Builder].
         *
         * This can only be called once on a given instance of [Builder]
         *
         * @return AuthMapperSet
         */
        fun build(): AuthMapperSet {
            checkNotBuilt()

            built = true
            // The lists are wrapped as read-only views, not copied.
            return AuthMapperSet(
                apiAuthMappers = Collections.unmodifiableList(apiAuthMappers),
                userAuthMappers = Collections.unmodifiableList(userAuthMappers),
            )
        }

        /**
         * Public so that code filling the builder can refuse changes once it has been built.
         */
        fun checkNotBuilt() {
            if (built) {
                throw IllegalStateException("This builder has already been used")
            }
        }
    }
}
