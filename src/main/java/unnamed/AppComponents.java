/*
 * Holds the application context and one slot for each shared service. The constructor fills only
 * the context; every other field stays null until something outside assigns it.
 */
package unnamed;

import android.content.Context;

public final class AppComponents {

    public Context context;

    public ObjectMapperProvider requestQueue;
    public Logger networkClient;

    public RequestManager2 dataService;

    public CacheOpenHelper cacheService;

    public Labeled settingsStore;

    public ConverterFactory repository;

    public AppComponents(final Context context) {

        // Keeps the application context rather than the caller's, so this object never holds a
        // short-lived context alive.
        this.context = context.getApplicationContext();
    }

    public final RequestManager2 getDataService() {
        return dataService;
    }

    public final CacheOpenHelper getCacheService() {
        return cacheService;
    }

    public final ConverterFactory getRepository() {
        return repository;
    }
}
