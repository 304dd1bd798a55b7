/*
 * Content provider that holds at most one UserSso as JSON in named preferences, exposed at one
 * account URI for insert, query and delete. A PersistedValue connects the parts: its reader parses
 * the stored JSON, and its writer serializes the new value and then notifies observers of the
 * account URI through notifyUserChange. onCreate initializes that value. The prefs and the
 * AccountContract are built lazily on first use from the attached context. query returns an empty
 * cursor whenever the stored value is null.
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

import unnamed.AccountContract;
import unnamed.UserSso;
import unnamed.UserSsoMapper;
import unnamed.PersistedValue;
import unnamed.PrefsStore;
import unnamed.NamedPrefs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger2;
import kotlin.Unit;
import kotlin.LazyThreadSafetyMode;
import kotlin.NotImplementedError;

// SSO 信息持久化在 prefs 中
public final class SSOContentProvider extends ContentProvider {
    private final Lazy contractLazy;
    private final UserSsoMapper userSerializer;
    private final Lazy prefsLazy;

    private final PersistedValue<UserSso> userStore;

    {
        // Built on first access, after the provider is attached, so getContext() returns the host
        // context.
        this.prefsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<NamedPrefs>() {
            @Override
            public final NamedPrefs invoke() {
                NamedPrefs namedPrefs = new NamedPrefs("0werkqj8293yrrr9huspo");
                namedPrefs.init(SSOContentProvider.this.getContext());
                return namedPrefs;
            }
        });

        this.contractLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<AccountContract>() {
            @Override
            public final AccountContract invoke() {
                Context context = SSOContentProvider.this.getContext();

                if (context == null) {
                    // Raises NullPointerException if the contract is needed before the provider is
                    // attached.
                    Intrinsics.throwNpe();
                }

                return new AccountContract(context);
            }
        });

        this.userSerializer = new UserSsoMapper();

        this.userStore = new PersistedValue<>(new Function0<UserSso>() {
            @Override
            public final UserSso invoke() {

                // When the key is absent, "{}" is handed to parse on first run.
                String str = SSOContentProvider.getPrefs3(SSOContentProvider.this)
                        .getString("sf0jeqwr98yewhrfjsdmf", "{}");

                return SSOContentProvider.getUserSerializer(SSOContentProvider.this).parse(str);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object userObj) {

                UserSso it = (UserSso) userObj;

                // delete also routes its null through this same writer, so clearing is persisted
                // and notified like any other change.
                SSOContentProvider.getPrefs3(SSOContentProvider.this).putString("sf0jeqwr98yewhrfjsdmf", SSOContentProvider.getUserSerializer(SSOContentProvider.this).serialize(it));

                SSOContentProvider.getPrefs3(SSOContentProvider.this);

                Uri uri = SSOContentProvider.getUserDatabase(SSOContentProvider.this).accountUri;

                // Notification follows the write, so observers that re-query see the new data.
                SSOContentProvider.notifyUserChange(SSOContentProvider.this, uri);

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public boolean onCreate() {

        this.userStore.initialize();

        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        Logger2.logDebug("SSOContentProvider", "insert %s", new Object[]{uri});

        if (!(uri != null)) {
            throw new IllegalArgumentException("Uri cannot be null");
        }

        if (!(values != null)) {
            throw new IllegalArgumentException("ContentValues cannot be null");
        }

        if (userDatabase().getUriMatcher().match(uri) != 100) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }

        UserSsoMapper mapper = this.userSerializer;

        Intrinsics.checkNotNullParameter(values, "values");

        // Unlike AuthContentProvider.insert, a missing cv__json key is not rejected. getAsString
        // returns null and that null goes to parse.
        String asString = values.getAsString("cv__json");

        this.userStore.setValue(mapper.parse(asString));

        // Returns the contract's account URI rather than the request URI.
        return userDatabase().accountUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        Logger2.logDebug("SSOContentProvider", "delete %s", new Object[]{uri});

        if (!(uri != null)) {
            throw new IllegalArgumentException("Uri cannot be null");
        }

        if (userDatabase().getUriMatcher().match(uri) != 100) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }

        // Clearing stores null through the writer, which also notifies observers.
        this.userStore.setValue(null);

        // Reports one row whether or not a user was stored.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Logger2.logDebug("SSOContentProvider", "query %s", new Object[]{uri});

        if (!(uri != null)) {
            throw new IllegalArgumentException("Uri cannot be null");
        }

        if (userDatabase().getUriMatcher().match(uri) != 100) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }

        UserSsoMapper mapper = this.userSerializer;

        UserSso userSso = this.userStore.getValue();

        MatrixCursor cursor = new MatrixCursor(new String[]{"cv__json"});

        // A null stored user yields a cursor with the column but no rows.
        if (userSso != null) {
            String serialize = mapper.serialize(userSso);

            String[] strArr = new String[]{serialize};

            cursor.addRow(strArr);
        }

        return (Cursor) cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    public static final UserSsoMapper getUserSerializer(SSOContentProvider $this) {
        return $this.userSerializer;
    }

    public static final PrefsStore getPrefs3(SSOContentProvider $this) {
        return ((PrefsStore) $this.prefsLazy.getValue());
    }

    public static final AccountContract getUserDatabase(SSOContentProvider $this) {
        return $this.userDatabase();
    }

    /**
     * Passing a null observer to notifyChange leaves no registered observer out of the
     * notification.
     */
    public static final void notifyUserChange(SSOContentProvider $this, Uri uri) {

        Logger2.logDebug("SSOContentProvider", "notifying change for uri %s", new Object[]{uri});

        Context context = $this.getContext();

        Intrinsics.checkExpressionValueIsNotNull(context, "context");

        ContentResolver resolver = context.getContentResolver();
        resolver.notifyChange(uri, (ContentObserver) null);
    }

    /**
     * The first call creates the AccountContract, whose URI matcher every method checks against
     * code 100.
     */
    private final AccountContract userDatabase() {
        return ((AccountContract) this.contractLazy.getValue());
    }

    @Override
    public String getType(Uri uri) {

        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }
}
