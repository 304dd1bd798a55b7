/*
 * Factory that CacheOpenHelper's constructor calls once per DaoHolder.
 */
package unnamed;

public interface DaoProvider<DAO extends AbstractDao<?, ?> & Versioned> {
    DAO create();
}
