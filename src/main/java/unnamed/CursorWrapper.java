/*
 * Implements Cursor by forwarding every call unchanged to a wrapped cursor, returning its results
 * as they are. Subclasses can override single methods and reach the delegate through the protected
 * field, while everything else keeps the wrapped behaviour. The wrapper holds no state besides
 * that reference, so position, column data, closure and observers all live in the wrapped cursor.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

/**
 * {@link Cursor} that delegates all calls to the wrapped cursor.
 */
public class CursorWrapper implements Cursor {
    /**
     * Protected, so subclasses can read it or replace it; every forwarding method reads it at call
     * time, so a replacement takes effect at once.
     */
    protected Cursor cursor;

    public CursorWrapper(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public boolean move(int offset) {
        // All moves go straight to the delegate, so the wrapper keeps no position of its own and
        // getPosition always reports the wrapped cursor's row.
        return cursor.move(offset);
    }

    @Override
    public boolean moveToPosition(int position) {
        return cursor.moveToPosition(position);
    }

    @Override
    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    @Override
    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public int getColumnIndex(String columnName) {
        // Column lookups, names and counts come from the delegate, so an index from getColumnIndex
        // is valid for the getters below.
        return cursor.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        return cursor.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return cursor.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public byte[] getBlob(int columnIndex) {
        // Values are read from the delegate's current row, so a getter follows whichever move was
        // made last through either object.
        return cursor.getBlob(columnIndex);
    }

    @Override
    public String getString(int columnIndex) {
        return cursor.getString(columnIndex);
    }

    @Override
    public void copyStringToBuffer(int columnIndex, CharArrayBuffer buffer) {
        cursor.copyStringToBuffer(columnIndex, buffer);
    }

    @Override
    public short getShort(int columnIndex) {
        return cursor.getShort(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        return cursor.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        return cursor.getLong(columnIndex);
    }

    @Override
    public float getFloat(int columnIndex) {
        return cursor.getFloat(columnIndex);
    }

    @Override
    public double getDouble(int columnIndex) {
        return cursor.getDouble(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        return cursor.getType(columnIndex);
    }

    @Override
    public boolean isNull(int columnIndex) {
        return cursor.isNull(columnIndex);
    }

    @Deprecated
    @Override
    public void deactivate() {
        // The deprecated calls are still forwarded unchanged.
        cursor.deactivate();
    }

    @Deprecated
    @Override
    public boolean requery() {
        return cursor.requery();
    }

    @Override
    public void close() {
        // Closing the wrapper closes the wrapped cursor, and isClosed reports the delegate's
        // state.
        cursor.close();
    }

    @Override
    public boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
        // Observers are registered on the delegate, so they receive its notifications;
        // unregistering must also go through the delegate, which these methods do.
        cursor.registerContentObserver(observer);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        cursor.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        cursor.unregisterDataSetObserver(observer);
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        // The notification URI is stored and read on the wrapped cursor.
        cursor.setNotificationUri(cr, uri);
    }

    /**
     * getNotificationUri belongs to the Cursor interface only from API level 19; the annotation
     * marks this for lint.
     */
    @TargetApi(19)
    @Override
    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    /**
     * setExtras exists on Cursor only from API level 23.
     */
    @TargetApi(23)
    @Override
    public void setExtras(Bundle extras) {
        cursor.setExtras(extras);
    }

    @Override
    public Bundle getExtras() {
        // Extras and respond round-trips are answered entirely by the delegate.
        return cursor.getExtras();
    }

    @Override
    public Bundle respond(Bundle extras) {
        return cursor.respond(extras);
    }
}
