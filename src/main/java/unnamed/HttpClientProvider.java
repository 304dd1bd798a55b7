/*
 * Adapts a dagger Lazy to a Supplier, so the OkHttpClient is first created when get is called
 * rather than when this wrapper is built.
 */
package unnamed;
import dagger.Lazy;
import okhttp3.OkHttpClient;

final class HttpClientProvider<T> implements Supplier {

    final Lazy provider;

    @Override
    public final Object get() {

        return (OkHttpClient) this.provider.get();

    }

    HttpClientProvider(Lazy provider) {

        this.provider = provider;

    }

}
