/*
 * Transaction body that writes one integer column on the current user's row through
 * UserDao.updateColumn and returns null; UserDao.updateCount hands it to runInTransaction.
 */
package unnamed;

public final class UserColumnUpdater implements TransactionCallable<Object> {
    final int value;
    final Column2 column;
    final UserDao userDao;

    public UserColumnUpdater(UserDao userDao, int value, Column2 column) {
        this.userDao = userDao;
        this.value = value;
        this.column = column;
    }

    @Override
    public final Object call() {
        UserDao dao = this.userDao;
        dao.updateColumn(dao.dbHelper.getWritableDatabase(), this.value, this.column);
        return null;
    }
}
