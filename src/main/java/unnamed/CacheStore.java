/*
 * Storage operations a download cache needs: save one entry, delete many entries, and find the
 * entries matching a downloadable. CacheDao.DefaultCacheStore implements them.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public interface CacheStore
{
    void saveEntry(final DownloadEntry downloadEntry);
    
    void deleteEntries(final List<DownloadEntry> list);
    
    List<DownloadEntry> findEntries(final Downloadable downloadable, final String cacheName, final boolean ignoreQuality, final Comparator<Integer> comparator);
}
