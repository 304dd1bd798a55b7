/*
 * Writes an ApiSession as a single JSON object for Jackson: the user's id, arl and license when a
 * user session exists, otherwise only a null userId, then in every case both gateway tokens and
 * the state's enum name.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("rawtypes")
public final class ApiSessionJsonSerializer extends StdSerializer {

	public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		ApiSession apiSession = (ApiSession) obj;
		if (jsonGenerator == null) {
			Intrinsics.throwNpe();
		}
		// A null session is written as JSON null, not as an empty object.
		if (apiSession == null) {
			jsonGenerator.writeNull();
			return;
		}
		jsonGenerator.writeStartObject();
		if (apiSession.hasUserSession()) {
			jsonGenerator.writeStringField("userId", apiSession.getUserSession().userId);
			jsonGenerator.writeStringField("arl", apiSession.getUserSession().arl);
			jsonGenerator.writeObjectField("license", apiSession.getUserSession().license);
		} else {
			jsonGenerator.writeNullField("userId");
		}
		jsonGenerator.writeStringField("gatewayAuthToken", apiSession.gatewayAuthToken);
		// The JSON key gatewayApiToken takes the session's sid field.
		jsonGenerator.writeStringField("gatewayApiToken", apiSession.sid);
		jsonGenerator.writeStringField("api_state", apiSession.state.name());
		jsonGenerator.writeEndObject();
	}

	/**
	 * Passing ApiSession.class sets the type this serializer handles.
	 */
	public ApiSessionJsonSerializer() {
		super(ApiSession.class);
	}
}
