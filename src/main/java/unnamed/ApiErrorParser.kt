/*
 * Reads an API response from a Jackson parser and, when it carries an error, throws an
 * ApiException wrapping a typed ApiError. parseError walks the fields of the object to find an
 * error field and an optional payload field in either order, passing the error tree to toApiError,
 * which tries a non-empty object, or each non-empty object of an array, with matchError.
 * matchError maps the first known error code key to its error class, refining DATA_ERROR and
 * REQUEST_ERROR by their lowercased text value. Responses with no error, or whose error node is
 * null or empty, return normally without throwing.
 */
package unnamed

import com.garlemex.core.gatewayapi.error.ApiException
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.util.Locale

class ApiErrorParser {
    companion object {
        @JvmStatic
        @Throws(ApiException::class)
        fun parseError(jp: JsonParser) {
            // The parser must already sit on a token, so a parser whose nextToken was never called
            // fails here with a parse exception rather than an ApiException.
            if (jp.currentToken == null) {
                throw JsonParseException(jp, "json token is null, can't parse")
            }
    
            // Stepping from the root START_OBJECT onto its first field value makes currentName the
            // first key; for {"error":{...},"payload":{...}} it becomes "error".
            if (jp.currentToken == JsonToken.START_OBJECT && jp.currentName == null) {
                // If there is no root name of the JSON, the current token is START_OBJECT
                jp.nextValue()
            }
    
            var apiError: ApiError? = null
            var payload: JsonNode? = null
            // When the name root of JSON is <i>error</i> then the current token is <i>error</i>
            if (jp.currentName == "error") {
                // Fields order is not garanted, and we can have two kind of results
                // either: a payload, an error or both

                // the error is situated in the current token, we read the value
                // to match an error object at first
                apiError = toApiError(jp.readValueAsTree<JsonNode>())
                // go to next token: it can be the payload or nothing
                jp.nextValue()
                // In the error-first layout a null or empty error ends parsing at once, and no
                // payload is read.
                if (apiError == null) {
                    return
                }
    
                // When the token after the error is an END_OBJECT, one more step is taken before
                // the loop, which would otherwise stop on it straight away.
                if (jp.currentToken == JsonToken.END_OBJECT) {
                    jp.nextValue()
                }
    
                // Scans the remaining fields up to the closing brace or the end of input, keeping
                // only "payload" and skipping the children of any other value; a later payload
                // field replaces an earlier one.
                while (jp.currentToken != JsonToken.END_OBJECT && jp.currentToken != null) {
                    when (jp.currentName) {
                        "payload" -> payload = jp.readValueAsTree()
                        else -> jp.skipChildren()
                    }
                    jp.nextValue()
                }
            }
            // If the error is situated at third level we have an other structure
            // for example {payload: {}, error: {PARAMETER_ERROR : ""}}
            else {
                // If the current field isn't 'error' the payload will be the current node
                if (jp.currentName == "payload") {
                    // In the payload-first layout an error is looked for only in the field
                    // directly after the payload; if some other field comes between them, no error
                    // is found and the method returns without throwing.
                    payload = jp.readValueAsTree()
                    jp.nextValue()
    
                    if (jp.currentName == "error") {
                        // Once again parsing the error node
                        apiError = toApiError(jp.readValueAsTree())
                        jp.nextValue()
                    }
                }
            }
    
            if (apiError == null) {
                return
            }
    
            // A JSON null payload counts as absent, so the error is thrown without attached data.
            if (payload != null && payload is NullNode) {
                payload = null
            }
    
            val newError: ApiError = if (payload != null) apiError.withJsonNode(payload) else apiError
            throw ApiException(newError)
        }
    
        /**
         * Returns null for a missing, null or empty error, including an empty array or an array
         * with no non-empty objects. Returns a typed error when a known code key is found, and
         * otherwise an UnknownError holding the node's JSON text, for example for {"OTHER":"x"} or
         * a plain string value.
         */
        private fun toApiError(errorNode: JsonNode?): ApiError? {
            if (errorNode == null || errorNode is NullNode) {
                return null
            }

            if (errorNode is ArrayNode) {
                if (errorNode.size() == 0) {
                    return null
                }
    
                val filteredErrorNodes: List<ObjectNode> = errorNode.filterIsInstance<ObjectNode>().filter { value -> value.size() > 0 }
                if (filteredErrorNodes.isEmpty()) {
                    return null
                }
                // Elements are tried in order and the first with a known code wins; for
                // [{"X":1},{"PERMISSION_ERROR":"no"}] the result is a PermissionError whose JSON
                // text is only that element, not the whole array.
                for (error in filteredErrorNodes) {
                    val found = matchError(error, error)
                    if (found != null) {
                        return found
                    }
                }
            } else if (errorNode is ObjectNode) {
                if (errorNode.size() == 0) {
                    return null
                }
    
                val found = matchError(errorNode, errorNode)
                if (found != null) {
                    return found
                }
            }
            return UnknownError(errorNode.toString())
        }
    
        /**
         * Fields are checked in document order and the first recognized key decides the result.
         * The value is read with asText, so a nested object or array value gives empty text.
         */
        private fun matchError(node: ObjectNode, errorNode: JsonNode): ApiError? {
            for (field in node.fields()) {
                val valueStr = field.value.asText()
    
                // The refined cases compare the lowercased value under Locale.US, so DATA_ERROR
                // with "EMAIL_ALREADY_USED" gives EmailUsedError, and any unlisted REQUEST_ERROR
                // text falls back to ServerError2.
                val error: ApiError? = when (field.key) {
                    "PERMISSION_ERROR" -> PermissionError(errorNode.toString(), valueStr)
                    "PARAMETER_ERROR" -> DataError(errorNode.toString(), valueStr)
                    "ROAMING_NOT_ALLOWED" -> RoamingNotAllowedError(errorNode.toString(), valueStr)
                    "INTERNAL_ERROR", "SESSION_ERROR", "SQL_ERROR" -> ServerError2(errorNode.toString(), valueStr)
                    "NEED_API_AUTH_REQUIRED" -> NeedApiAuthError(errorNode.toString(), valueStr)
                    "SEARCH_EMPTY_QUERY" -> EmptyQueryError(errorNode.toString(), valueStr)
                    "INAPP_PURCHASE_API_ERROR" -> InAppPurchaseError(errorNode.toString(), valueStr)
                    "GOOGLEPLUS_AUTH" -> GooglePlusAuthError(errorNode.toString(), valueStr)
                    "DATA_ERROR" -> when (valueStr.lowercase(Locale.US)) {
                        "email_already_used" -> EmailUsedError(errorNode.toString(), valueStr)
                        else -> DataError(errorNode.toString(), valueStr)
                    }
                    "NEED_USER_AUTH_REQUIRED" -> NeedUserAuthError(errorNode.toString(), valueStr)
                    "USER_AUTH_ERROR" -> InvalidCredentialsError(errorNode.toString(), valueStr)
                    "FACEBOOK_AUTH" -> FacebookAuthError(errorNode.toString(), valueStr)
                    "REQUEST_ERROR" -> when (valueStr.lowercase(Locale.US)) {
                        "min_legal_age" -> AgeNotLegalError(errorNode.toString(), valueStr)
                        "no result" -> NoResultError(errorNode.toString(), valueStr)
                        "email_not_valid" -> EmailInvalidError(errorNode.toString(), valueStr)
                        "email_domain_not_valid" -> EmailDomainError(errorNode.toString(), valueStr)
                        else -> ServerError2(errorNode.toString(), valueStr)
                    }
                    else -> null
                }

                if (error != null) {
                    return error
                }
            }
            return null
        }
    }
}
