/*
 * Saves and loads the api session through the session provider, using a mapper to convert between
 * sessions and content values or JSON. The factory builds the contract from the context.
 * loadSession reads the first row's cv__json column. It returns the empty session when there is no
 * row or no cursor, and throws when the column is missing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class SessionStore {

    public static final class Factory {
        public static SessionStore create(Context context) {
            ContentResolver contentResolver = context.getContentResolver();
            SessionContract contract = new SessionContract(context);
            return new SessionStore(contentResolver, contract);
        }

        private Factory() {
        }

    }

    public final ContentResolver contentResolver;
    public final SessionContract contract;
    private final ApiSessionMapper serializer;

    public static final Factory Companion = new Factory();

    public SessionStore(ContentResolver contentResolver, SessionContract contract) {
        this.contentResolver = contentResolver;
        this.contract = contract;
        this.serializer = new ApiSessionMapper();
    }

    /**
     * SneakyThrows lets any checked exception from the insert escape without being declared.
     */
    @lombok.SneakyThrows
    public final void saveSession(ApiSession apiSession) {
        this.contentResolver.insert(this.contract.apiSessionUri, this.serializer.toContentValues(apiSession));
    }

    public final ApiSession loadSession() {
        Closeable closeable = this.contentResolver.query(this.contract.apiSessionUri, null, null, null, null);
        Throwable throwable = null;
        try {
            Cursor cursor = (Cursor) closeable;

            ApiSession session;
            ApiSessionMapper mapper = this.serializer;
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("cv__json");
                if (columnIndex < 0) {
                    throw new IllegalArgumentException("column cv__json not found");
                }
                session = mapper.fromJson(cursor.getString(columnIndex));
            } else {
                // No session is represented by ApiSession.EMPTY rather than null, so callers need
                // no null check.
                session = ApiSession.EMPTY;
            }
            return session;
        } catch (Throwable throwable1) {
            throwable = throwable1;
            throw throwable1;
        } finally {
            // The cursor is closed on every path, including after the missing-column exception.
            CloseableKt.closeFinally(closeable, throwable);
        }
    }
}
