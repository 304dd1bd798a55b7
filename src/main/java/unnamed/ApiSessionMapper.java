/*
 * Serializes an ApiSession to a JSON string with a Jackson ObjectMapper and reads it back, and
 * wraps that JSON in ContentValues under the single key cv__json. The mapper is created on first
 * use through a lazy delegate and is then shared by toJson, fromJson and serialize. Reading never
 * throws: a null string or a parse failure yields ApiSession.EMPTY. Writing passes Jackson's
 * exception on to the caller.
 */
package unnamed;

import android.content.ContentValues;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Converts to/from {@link ApiSession}.
 */
public final class ApiSessionMapper {

	/**
	 * Kotlin's lazy builds the mapper on the first getObjectMapper call and returns that same
	 * instance on every later call.
	 */
	private final Lazy objectMapper$delegate = LazyKt.lazy((Function0) ObjectMapperFactory.INSTANCE);

	public final ContentValues toContentValues(ApiSession apiSession) throws JsonProcessingException {
		Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
		ContentValues values = new ContentValues();
		values.put("cv__json", toJson(apiSession));
		return values;
	}

	public final ApiSession fromJson(String json) {
		// A null input counts as no stored session rather than an error, so callers get EMPTY
		// instead of an exception.
		if (json == null) return ApiSession.EMPTY;
		try {
			Object value = getObjectMapper().readValue(json, ApiSession.class);
			Intrinsics.checkExpressionValueIsNotNull(value, "objectMapper.readValue<A\u2026, ApiSession::class.java)");
			return (ApiSession) value;
		} catch (IOException e) {
			// The json holds session tokens, so only its length is logged.
			Logger2.logError("ApiSessionMapper", "Failed to deserialize session json of length %s", String.valueOf(json.length()));
			Logger2.logError("ApiSessionMapper", (Throwable) e);
			// Malformed JSON and any other IOException from Jackson fall back to the same EMPTY
			// value as null input.
			return ApiSession.EMPTY;
		}
	}

	public final String toJson(ApiSession apiSession) throws JsonProcessingException {
		Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
		String valueAsString = getObjectMapper().writeValueAsString(apiSession);
		Intrinsics.checkExpressionValueIsNotNull(valueAsString, "objectMapper.writeValueAsString(apiSession)");
		return valueAsString;
	}

	/**
	 * toJson for callers that cannot declare the checked JsonProcessingException (the content
	 * provider); the exception still reaches the caller.
	 */
	@lombok.SneakyThrows
	public final String serialize(ApiSession apiSession) {
		return toJson(apiSession);
	}

	private final ObjectMapper getObjectMapper() {
		return (ObjectMapper) objectMapper$delegate.getValue();
	}

	// Property metadata for the lazily created objectMapper.
	static final KProperty[] delegatedProperties = {
			(KProperty) Reflection.property1(
					new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiSessionMapper.class), "objectMapper",
							"getObjectMapper()Lcom/fasterxml/jackson/databind/ObjectMapper;")) };
}
