/*
 * Content provider that keeps the single current ApiSession as JSON in named preferences. It
 * serves that session through one URI match code for query and insert, and through another code
 * for marking the session stale. A PersistedValue wraps the session: its reader parses the stored
 * JSON, and its writer stores new JSON and then notifies observers of the session URI. onCreate
 * initializes that value before clients call in. The prefs and the contract are created lazily
 * because getContext() only returns the host context once the provider is attached.
 */
package com.garlemex.core.auth.contentproviders;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import unnamed.SidState;
import unnamed.ApiSession;
import unnamed.ApiSessionMapper;
import unnamed.PersistedValue;
import unnamed.PrefsStore;
import unnamed.NamedPrefs;
import unnamed.SessionContract;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger2;
import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;
import kotlin.NotImplementedError;

// ContentProvider for auth session persistence.
// query: returns the current apiSession.
// insert/update: persist into prefs, notify change via notifyChange.
public final class AuthContentProvider extends ContentProvider {
    private final ApiSessionMapper sessionSerializer;
    private final Lazy contractLazy;
    private final Lazy prefsLazy;

    private PersistedValue<ApiSession> sessionStore;

    {
        // Built on first access, with the attached context passed to init.
        this.prefsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<NamedPrefs>() {
            @Override
            public final NamedPrefs invoke() {
                NamedPrefs prefs = new NamedPrefs("09ri0q8wejrqpdwkijdoij8788");

                prefs.init(AuthContentProvider.this.getContext());

                return prefs;
            }
        });

        this.contractLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SessionContract>() {
            @Override
            public final SessionContract invoke() {
                Context context = AuthContentProvider.this.getContext();

                // If accessed before the provider is attached, the context is null and throwNpe
                // raises NullPointerException.
                if (context == null) {
                    Intrinsics.throwNpe();
                }

                return new SessionContract(context);
            }
        });
        
        this.sessionSerializer = new ApiSessionMapper();
        
        this.sessionStore = new PersistedValue<>(new Function0<ApiSession>() {
            @Override
            public final ApiSession invoke() {

                // When the key is absent, the read yields "{}", so the mapper parses an empty JSON
                // object on first run.
                String str = AuthContentProvider.getPrefs2(AuthContentProvider.this)
                        .getString("q09wr98whefansdfoiansd", "{}");

                return AuthContentProvider.getSessionSerializer(AuthContentProvider.this).fromJson(str);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object apiSessionObj) {
                ApiSession it = (ApiSession) apiSessionObj;

                Intrinsics.checkNotNullParameter(it, "newApiSession");

                // The session is written under the same key the reader uses, so a later read
                // returns it.
                AuthContentProvider.getPrefs2(AuthContentProvider.this).putString("q09wr98whefansdfoiansd", AuthContentProvider.getSessionSerializer(AuthContentProvider.this).serialize(it));

                AuthContentProvider.getPrefs2(AuthContentProvider.this);

                Uri uri = AuthContentProvider.getSessionDatabase(AuthContentProvider.this).apiSessionUri;

                Intrinsics.checkNotNullParameter(uri, "uri");

                // Observers of apiSessionUri are notified only after the write, so a re-query sees
                // the new JSON.
                Logger2.logDebug("AuthContentProvider", "notifying change for uri %s", new Object[]{uri});

                Context context = AuthContentProvider.this.getContext();

                Intrinsics.checkExpressionValueIsNotNull(context, "context");

                ContentResolver resolver = context.getContentResolver();
                resolver.notifyChange(uri, (ContentObserver) null);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean onCreate() {

        // Runs PersistedValue's initialization once, when the provider is created.
        this.sessionStore.initialize();

        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {

        Logger2.logDebug("AuthContentProvider", "insert %s", new Object[]{uri});

        if (!(uri != null)) {
            throw new IllegalArgumentException("Uri cannot be null");
        }

        if (!(values != null)) {
            throw new IllegalArgumentException("ContentValues cannot be null");
        }

        // Only match code 100 is accepted, the same code query accepts; update uses 101 instead.
        if (sessionDatabase().getUriMatcher().match(uri) != 100) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }

        ApiSessionMapper parser = this.sessionSerializer;
        Intrinsics.checkNotNullParameter(values, "values");

        // The whole session arrives as JSON in cv__json, and no other key in values is read.
        if (!values.containsKey("cv__json")) {
            throw new IllegalArgumentException("column cv__json not found");
        }

        ApiSession it = parser.fromJson(values.getAsString("cv__json"));

        // setValue runs the writer above, which persists the session and notifies observers.
        this.sessionStore.setValue(it);

        // Returns the request URI unchanged rather than a new row URI, because only one session
        // exists.
        return uri;
    }

    // update 不写入新 session 内容，仅把当前 session 的 status 重置为 NEED_REFRESH
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        Logger2.logDebug("AuthContentProvider", "update %s", new Object[]{uri});

        if (!(uri != null)) {
            throw new IllegalArgumentException("Uri cannot be null");
        }

        if (sessionDatabase().getUriMatcher().match(uri) != 101) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }

        PersistedValue<ApiSession> sessionDatastore = this.sessionStore;

        // The current session is copied with status NEED_REFRESH and written back, so observers
        // are notified. values and selection are never read.
        ApiSession updated = ApiSession.copy(sessionDatastore.getValue(),
                null,
                null,
                SidState.NEED_REFRESH,
                null,
                11);

        sessionDatastore.setValue(updated);

        // Always reports one changed row, since there is exactly one session.
        return 1;
    }

    // query：以单列 cv__json 返回当前 session 的序列化结果
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Logger2.logDebug("AuthContentProvider", "query %s", new Object[]{uri});

        if (!(uri != null)) {
            throw new IllegalArgumentException("Uri cannot be null");
        }

        if (sessionDatabase().getUriMatcher().match(uri) != 100) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }

        ApiSessionMapper mapper = this.sessionSerializer;

        // The value is read on every call, so a query after insert or update returns the updated
        // JSON.
        ApiSession value = this.sessionStore.getValue();

        Intrinsics.checkNotNullParameter(value, "apiSession");

        MatrixCursor cursor = new MatrixCursor(new String[]{"cv__json"});
        // A row is always added, so the cursor has exactly one row with one column.
        cursor.addRow(new String[]{mapper.serialize(value)});

        return (Cursor) cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public String getType(Uri uri) {

        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    /**
     * Static accessors through which the lambdas above reach private fields and lazies.
     */
    public static final ApiSessionMapper getSessionSerializer(AuthContentProvider $this) {
        return $this.sessionSerializer;
    }

    public static final PrefsStore getPrefs2(AuthContentProvider $this) {
        return ((PrefsStore) $this.prefsLazy.getValue());
    }

    public static final SessionContract getSessionDatabase(AuthContentProvider $this) {
        return $this.sessionDatabase();
    }

    /**
     * The first call creates the SessionContract; its URI matcher decides which codes each method
     * accepts.
     */
    private final SessionContract sessionDatabase() {
        return ((SessionContract) this.contractLazy.getValue());
    }
}
