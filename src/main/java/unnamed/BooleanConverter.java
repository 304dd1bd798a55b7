/*
 * Reads one boolean from a JSON stream for callers that expect a model converter. Default parsing
 * and model parsing both go through one shared helper. Nothing is cached: loading from cache
 * throws, key transformation yields null and nothing runs after parsing.
 */
package unnamed;

import com.garlemex.core.sponge.exceptions.ParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import lombok.SneakyThrows;

/**
 * Parse boolean.
 * The result is never cached, so shouldCache() returns false.
 */
public final class BooleanConverter extends ModelConverter {

    @SneakyThrows
    private static Boolean parseBoolean(JsonParser p) {
        try {
            JsonToken event = p.getCurrentToken();
            if (event == null || event.isStructStart()) {
                event = p.nextToken();
            }

            if (event == JsonToken.FIELD_NAME) {
                event = p.nextToken();
            }
            final Boolean ret = p.readValueAs(boolean.class);
            if(ret == null) {
                throw new ParseException("The boolean you want to parse is null or does not exist");
            }

            return ret;
        } catch (IOException e) {
            throw new ParseException(e);
        }
    }

    @Override
    protected final Object parseDefault(JsonParser p, CacheEntry2 cacheData) {
        return parseBoolean(p);
    }

    @Override
    protected final Object parseModel(JsonParser gateway,
                                        CacheEntry2 cacheData) {
        return parseBoolean(gateway);
    }

    @Override
    public final Object loadFromCache(Object key, long edge)  {
        throw new UnsupportedOperationException("Cannot loadfromcache from a "
                + this.getClass().getSimpleName());
    }

    @Override
    public final boolean shouldCache() {
        return false;
    }

    @Override
    public final String transformKey(String key) {
        return null;
    }

    @Override
    protected final void finishParse(CacheEntry2 cacheData) {

    }
}
