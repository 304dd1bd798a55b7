/*
 * Stateless ObjectMapperSupplier shared as one INSTANCE that returns JsonMapper.getMapper() on
 * each call. SpongeControllerFactory installs it as the components' requestQueue.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

final class ObjectMapperProvider implements ObjectMapperSupplier {

    public static final ObjectMapperProvider INSTANCE = new ObjectMapperProvider();

    ObjectMapperProvider() {

    }

    @Override
    public final ObjectMapper getObjectMapper() {

        return JsonMapper.getMapper();

    }

}
