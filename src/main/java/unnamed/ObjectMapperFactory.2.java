package unnamed;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

final class ObjectMapperFactory extends dye implements dxu {
	public static final ObjectMapperFactory INSTANCE = new ObjectMapperFactory();

	public final Object a() {
		ObjectMapper objectMapper = new ObjectMapper();
		// Unknown enum names in stored JSON resolve to the enum's declared default value instead
		// of failing the read.
		objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true);
		return objectMapper;
	}

	ObjectMapperFactory() {
		super(0);
	}
}
