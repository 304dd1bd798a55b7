/*
 * Adapts JSON-level converters to raw cached responses. DelegatingConverter opens a Jackson parser
 * on the response bytes, reads the first token and hands the parser to parseValue, closing it
 * afterwards whatever happens. Caching decisions, key transformation and cache loads go straight
 * to the wrapped converter. GatewayConverter overrides parseValue: it first checks the body for a
 * server error, then skips fields until it finds results, and passes the parser, positioned on
 * that value, to the wrapped converter.
 */
package unnamed;

import com.garlemex.core.coredata.exceptions.ServerError;
import com.garlemex.core.sponge.exceptions.CacheExpiredException;
import com.garlemex.core.sponge.exceptions.NetworkException;
import com.garlemex.core.sponge.exceptions.NoDataFoundException;
import com.garlemex.core.sponge.exceptions.ParseException;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

@SuppressWarnings({
    "checkstyle:FieldName", "checkstyle:HiddenField"
})
public final class GatewayConverters {



    @SuppressWarnings("checkstyle:HiddenField")
    public static final class GatewayConverter<T> extends DelegatingConverter<T> {

        // region Members
        private ErrorMapper<T> errorMapper;
        // endregion

        // region GatewayConverter
        public GatewayConverter(final DataSource2<JsonParser, T> converter, final ObjectMapperProvider
                pObjectsFactory, final ErrorMapper<T> errorMapper) {
            super(converter, pObjectsFactory);
            this.errorMapper = errorMapper;
        }
        // endregion

        @Override
        public final T parseValue(JsonParser cursor,
                               CacheEntry2 cacheData)
                throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException {
            // Requires the body to be an object. A non-null value from the error mapper is
            // returned instead of parsing results. A ServerError thrown by the mapper is rethrown
            // as a NetworkException with code 8.
            T result = null;
            try {
                if (cursor.getCurrentToken() != JsonToken.START_OBJECT) {
                    throw new ParseException("Json not starting with '{' in GatewayConverter");
                }
                // toServerError reads from this same parser, so the results search below continues
                // from wherever it leaves the parser.
                ServerError error = new ServerErrorMapper().toServerError(cursor);
                if (error != null) {
                    try {
                        result = errorMapper.mapError(error);
                    } catch (ServerError e) {
                        // Passed on as a server-side network failure, the server error kept as cause.
                        throw new NetworkException(8, e.getMessage(), e);
                    }
                }
                if (result != null) {
                    return result;
                }

                // A null token means the input ended. It is raised as IOException, which surfaces
                // as ParseException.
                JsonToken cursorCurrentToken = cursor.getCurrentToken();
                if (cursorCurrentToken == null) {
                    throw new IOException("Token null");
                }
                String key = cursor.getCurrentName();

                // Skips each field other than results, with its children, until results is the
                // current name or the object closes. For example, in
                // {"status":{...},"results":[...]} the status object is skipped whole and the loop
                // stops on the results name, so only top-level fields are matched.
                while (!"results".equals(key) && cursorCurrentToken != JsonToken.END_OBJECT) {
                    cursor.skipChildren();
                    key = cursor.nextFieldName();
                    cursorCurrentToken = cursor.getCurrentToken();
                }

                // If the object ends without a results field, this fails with ParseException
                // through the IOException handler.
                if (!"results".equals(key)) {
                    throw new IOException("\"results\" not found");
                }


                // Steps from the results name onto its value, which is where the wrapped converter
                // starts reading.
                if (cursor.getCurrentToken() == JsonToken.FIELD_NAME) {
                    cursor.nextToken();
                }

                result = delegate.loadFromNetwork(cursor, cacheData);

            } catch (IOException e) {
                throw new ParseException(e);
            }

            return result;
        }
    }

    // Base adapter: it holds the wrapped JSON converter and the mapper provider used to build
    // parser factories. GatewayConverter changes only parseValue.
    static class DelegatingConverter<T> implements DataSource2<CachedResponse, T> {
        final DataSource2<JsonParser, T> delegate;
        private final ObjectMapperProvider objectMapper;

        public DelegatingConverter(
                final DataSource2<JsonParser, T> pConverter,
                final ObjectMapperProvider pObjectsFactory) {
            this.delegate = pConverter;
            this.objectMapper = pObjectsFactory;
        }

        @Override
        public final boolean shouldCache() {
            return this.delegate.shouldCache();

        }

        @Override
        public final String transformKey(final String key) {
            return this.delegate.transformKey(key);
        }

        @Override
        public final T loadFromNetwork(final CachedResponse data, final CacheEntry2 cacheData)
                throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException {
            return this.convertBody(data, cacheData);
        }

        private T convertBody(
                final CachedResponse pData,
                final CacheEntry2 pCacheData)
                throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException {
           JsonParser parser = null;
            try {
                // A new JsonFactory bound to the provided ObjectMapper is built on each call, so
                // readValueAs on the parser can bind objects. The first token is read before
                // parseValue, so converters start on the body's root token.
                final JsonFactory factory =  new JsonFactory(objectMapper.getObjectMapper());
                parser = factory.createParser(pData.getByteStream());
                parser.nextToken();
                return parseValue(parser, pCacheData);
            } catch (IOException e) {
                throw new ParseException(e);
            } finally {
                IoUtils.closeQuietly(parser);
            }
        }

        protected T parseValue(
                final JsonParser pCursor,
                final CacheEntry2 pCacheData)
                throws CacheExpiredException, NetworkException, NoDataFoundException, ParseException {
            // By default, hands the parser, still on the root token, straight to the wrapped
            // converter.
            return this.delegate.loadFromNetwork(pCursor, pCacheData);
        }

        @Override
        public final T loadFromCache(final CacheEntry2 pCacheData, final long pRefreshTime)
                throws CacheExpiredException, NoDataFoundException {
            // pRefreshTime passes through unchanged. ResultLoader supplies either 0 or the current
            // time.
            return this.delegate.loadFromCache(pCacheData, pRefreshTime);
        }
    }
}
