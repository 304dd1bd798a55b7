/*
 * Presents the cursor rows from start (inclusive) to end (exclusive) as a read-only List, building
 * each element by moving the cursor to a row and then calling the mapper's read. Every read takes
 * the cursor's monitor, so a move and the read that follows stay paired across threads. Sublists
 * and iterators share the same cursor: closing any of them closes the cursor, and the others then
 * see it as closed. Calls to change the list do nothing and report no change.
 */
package unnamed;

import android.database.Cursor;

import java.io.Closeable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Cursor-based implementation of a read-only List.
 * <p>
 * Returned items of List interface methods are not guaranteed to be cached.
 *
 */
public class CursorList<ModelT> implements Closeable, List<ModelT> {
    private static final String LOG_TAG = "aey";

    /**
     * Also serves as the lock for all reads and for close.
     */
    private final Cursor cursor;
    /**
     * read() takes no row argument; it is always called right after moveToPosition inside the
     * lock.
     */
    private final CursorMapper<ModelT> modelFactory;
    private boolean closed;
    private int start;
    /**
     * Fixed when the list is built as end - start, so later changes to the cursor's row count are
     * not reflected.
     */
    private final int size;
    private int end;

    public CursorList(Cursor cursor, CursorMapper<ModelT> modelFactory) {
        // A cursor of 10 rows gives start 0, end 10 and size 10.
        this(cursor, modelFactory, 0, cursor.getCount());
    }

    private CursorList(Cursor cursor, CursorMapper<ModelT> modelFactory, int start, int end) {
        this.cursor = cursor;
        this.modelFactory = modelFactory;
        this.start = start;
        this.end = end;
        this.size = this.end - this.start;
    }

    @Override
    public ModelT get(int position) {
        synchronized (cursor) {
            if (closed || cursor.isClosed()) {
                // Once closed, the list returns null instead of throwing.
                return null;
            }

            if (position < 0 || (position >= size)) {
                throw new IndexOutOfBoundsException(
                        "Can't get row " + position + ", cursor size " + cursor.getCount());
            }

            // Positions are relative to the window: a sublist with start 2 maps get(1) to cursor
            // row 3.
            cursor.moveToPosition(position + start);
            return modelFactory.read();
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (cursor) {
            if (closed || cursor.isClosed()) {
                // Reports empty once closed, even though size() still returns the stored size.
                return true;
            }

            return size() == 0;
        }
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<ModelT> iterator() {
        return new CursorIterator();
    }

    @Override
    public ListIterator<ModelT> listIterator() {
        return new CursorIterator();
    }

    @Override
    public ListIterator<ModelT> listIterator(int i) {
        CursorIterator iterator = new CursorIterator();
        // The iterator position is the absolute row just before the next one; with start 0,
        // listIterator(2) sets 1, so next() reads row 2.
        iterator.position = start + i - 1;
        return iterator;
    }

    @Override
    public List<ModelT> subList(int i, int i1) {
        if (i == 0 && i1 == size) {
            // The full range returns this same instance rather than a new view.
            return this;
        } else {
            // Bounds are shifted by this list's start, so nested sublists stay in absolute cursor
            // rows: subList(1,3) of a list starting at 2 covers rows 3 and 4.
            return new CursorList(cursor, modelFactory, start + i, start + i1);
        }
    }

    @Override
    public Object[] toArray() {
        Object[] list = new Object[size()];
        Iterator<ModelT> i = iterator();
        int idx = 0;
        while (i.hasNext()) {
            list[idx++] = i.next();
        }
        return list;
    }

    @Override
    public <T> T[] toArray(T[] list) {
        if (size > list.length) {
            // When the given array is too short, a new one of the same component type is made with
            // exactly size slots.
            list = (T[]) Array.newInstance(list.getClass().getComponentType(), size);
        }

        Iterator<ModelT> i = iterator();
        int idx = 0;
        while (i.hasNext()) {
            list[idx++] = (T) i.next();
        }

        if (idx < list.length) {
            // In a larger array, the slot after the last element is set to null to mark the end,
            // as List.toArray specifies.
            list[idx] = null;
        }

        return list;
    }

    @Override
    public void close() {
        synchronized (cursor) {
            if (closed || cursor.isClosed()) {
                // A second close, or closing after the cursor was closed elsewhere, does nothing.
                return;
            }

            closed = true;
            cursor.close();
        }
    }


    /********************************************
     * Modification operations unsupported on read-only CursorList
     ********************************************/

    @Override
    public boolean add(ModelT item) {
        // Every change operation below leaves the list unchanged and returns false, null or -1.
        return false;
    }

    @Override
    public void add(int i, ModelT item) {
    }

    @Override
    public boolean addAll(Collection<? extends ModelT> items) {
        return false;
    }

    @Override
    public boolean addAll(int i, Collection<? extends ModelT> items) {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> objects) {
        return false;
    }

    @Override
    public int indexOf(Object o) {
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        return -1;
    }

    @Override
    public ModelT remove(int i) {
        return null;
    }

    @Override
    public boolean remove(Object o) {
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> objects) {
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> objects) {
        return false;
    }

    @Override
    public ModelT set(int i, ModelT item) {
        return null;
    }

    final class CursorIterator implements ListIterator<ModelT> {
        /**
         * Holds an absolute cursor row; start - 1 means before the first element of the window.
         */
        int position = start - 1;

        @Override
        public final void add(ModelT item) {
        }

        @Override
        public final boolean hasNext() {
            synchronized (cursor) {
                if (closed || cursor.isClosed()) {
                    return false;
                }

                // True while the next row, position + 1, is still below end; false once the cursor
                // is closed.
                return position + 1 < end;

            }
        }

        @Override
        public final boolean hasPrevious() {
            return position > start;
        }

        @Override
        public final ModelT next() {
            synchronized (cursor) {
                if (closed || cursor.isClosed()) {
                    return null;
                }

                if (position + 1 >= end) {
                    // Reaching past the window throws rather than returning null.
                    throw new IndexOutOfBoundsException();
                }
                position++;
                cursor.moveToPosition(position);
                return modelFactory.read();
            }
        }

        @Override
        public final int nextIndex() {
            return position + 1;
        }

        @Override
        public final ModelT previous() {
            synchronized (cursor) {
                if (closed || cursor.isClosed()) {
                    return null;
                }

                position--;
                cursor.moveToPosition(position);
                return modelFactory.read();
            }
        }

        @Override
        public final int previousIndex() {
            return position - 1;
        }

        @Override
        public final void remove() {
        }

        @Override
        public final void set(ModelT item) {
        }
    }
}
