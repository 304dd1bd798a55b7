/*
 * Registers the auth and SSO content providers under their package-based authorities and reads
 * them through a ContentResolver, as another app would. A session saved through SessionStore comes
 * back as JSON in the cv__json column, and the invalidate path flags it for refresh. An account
 * inserted as JSON is read back and then deleted, and the provider refuses an unknown path.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.garlemex.core.auth.contentproviders.AuthContentProvider;
import com.garlemex.core.auth.contentproviders.SSOContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session (<package>.auth.provider/apiSession) and the account (<package>.deezer.sso.provider/account) as other apps read them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthProvidersTest {

    /**
     * Returns the cv__json column of the first row, or null when the cursor has no rows;
     * try-with-resources closes the cursor on both paths.
     */
    private static String read(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex("cv__json")) : null;
        }
    }

    @Test
    public void otherAppsReadTheSessionAndTheAccountAtTheirUris() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setupContentProvider registers each provider under its authority, so the resolver routes
        // the URIs below to it.
        Robolectric.setupContentProvider(AuthContentProvider.class, app.getPackageName() + ".auth.provider");
        Robolectric.setupContentProvider(SSOContentProvider.class, app.getPackageName() + ".deezer.sso.provider");
        ContentResolver resolver = app.getContentResolver();
        Uri session = Uri.parse("content://com.garlemex.radio.auth.provider/apiSession");
        Uri account = Uri.parse("content://com.garlemex.radio.deezer.sso.provider/account");

        // The session is parsed from the JSON field names ApiSession maps, with sid1 in the VALID
        // state, which the first read shows as not needing a refresh.
        SessionStore.Factory.create(app).saveSession(ObjectMapperHolder.getObjectMapper().readValue(
                "{\"userId\":\"1001\",\"arl\":\"arl-1001\",\"gatewayAuthToken\":\"tok\",\"gatewayApiToken\":\"sid1\",\"api_state\":\"VALID\",\"license\":{\"serverTimestampMs\":0,"
                        + "\"expirationTimestampMs\":1,\"deltaWithServerTimestampMs\":0}}", ApiSession.class));
        ApiSession served = new ApiSessionMapper().fromJson(read(resolver, session));
        assertEquals("arl-1001", served.getUserSession().arl);
        assertFalse(served.needsRefresh());
        // The invalidate uri keeps the session and marks its sid for renewal.
        resolver.update(Uri.withAppendedPath(session, "invalidate"), null, null, null);
        ApiSession invalidated = new ApiSessionMapper().fromJson(read(resolver, session));
        assertTrue(invalidated.needsRefresh());
        assertEquals("arl-1001", invalidated.getUserSession().arl);

        ContentValues values = new ContentValues();
        // The account makes a round trip through UserSsoMapper: it is serialized before the insert
        // and parsed after the query.
        values.put("cv__json", new UserSsoMapper().serialize(new UserSso("1001", "Ann", "ann@example.org", "arl-1001")));
        resolver.insert(account, values);
        assertEquals("Ann", new UserSsoMapper().parse(read(resolver, account)).username);
        resolver.delete(account, null, null);
        // After the delete the query has no row, so read returns null.
        assertEquals(null, read(resolver, account));
        // The SSO provider throws IllegalArgumentException for a path other than account instead
        // of returning an empty cursor.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(Uri.withAppendedPath(account, "other"), null, null, null, null));
    }
}
