/*
 * Holds one plugin DAO and its provider; CacheOpenHelper's constructor sets dao once from
 * provider, and both getters throw IllegalStateException until then.
 */
package unnamed;

public final class DaoHolder<DAO extends AbstractDao<?, ?> & Versioned> {
    volatile DAO dao;
    DaoProvider<DAO> provider;

    public final DAO getDao() {
        if(this.dao == null) {
            throw new IllegalStateException("Dao not initialized");
        }

        return this.dao;
    }

    public final int getVersion() {
        if(this.dao == null) {
            throw new IllegalStateException("Dao not initialized");
        }

        return ((Versioned) this.dao).getVersion();
    }
}
