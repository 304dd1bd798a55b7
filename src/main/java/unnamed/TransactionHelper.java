/*
 * Tracks nested SQLite transactions per thread and publishes which tables changed once the
 * outermost one commits. Each thread's current Transaction is a set of names that also listens for
 * commit, held in a ThreadLocal and chained to its parent. onTransactionEnd pops the current one
 * and ends the database transaction. If that transaction committed, it either emits its names to
 * the subject or, when nested, merges them into its parent, so one event covers the whole nesting.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;

import java.util.LinkedHashSet;
import java.util.Set;
import io.reactivex.subjects.PublishSubject;

final class TransactionHelper
        implements TableSchema {

    final ThreadLocal<Transaction> transactions = new ThreadLocal<>();
    private final Logger mLogger;
    private PublishSubject<Set<String>> mSubject;

    public TransactionHelper(Logger l, PublishSubject<Set<String>> subject) {
        mLogger = l;
        mSubject = subject;
    }

    @Override

    public final void onTransactionEnd(SQLiteDatabase db) {
        Transaction transaction = transactions.get();
        if (transaction == null) {
            throw new IllegalStateException("Not in transaction");
        }

        Transaction parent = transaction.parent;
        // The thread's current transaction is reset to the parent before endTransaction, so it is
        // already popped even if that call throws.
        transactions.set(parent);

        db.endTransaction();

        if (transaction.committed) {
            if (parent == null) {
                mLogger.debug("RxDatabaseHelper",
                        "Sending table changed event by closing the transaction for " + transaction
                                .toString());
                mSubject.onNext(transaction);
            } else {
                // Nested transaction: the outermost one reports the changed tables
                parent.addAll(transaction);
            }
        }
    }

    @Override

    public final void onTransactionSuccess(SQLiteDatabase db) {
        db.setTransactionSuccessful();
    }

    final Transaction currentTransaction() {
        return transactions.get();
    }

    static final class Transaction extends LinkedHashSet<String>
            implements SQLiteTransactionListener {

        final Transaction parent;
        boolean committed;

        public Transaction(Transaction parent) {
            this.parent = parent;
        }

        @Override
        public final void onCommit() {
            committed = true;
        }

        @Override
        public final void onRollback() {
        }

        @Override
        public final void onBegin() {
        }
    }
}
