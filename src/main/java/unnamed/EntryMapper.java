/*
 * Per-type strategy that maps a Downloadable to a quality value and a DownloadItem.
 */
package unnamed;

public interface EntryMapper {
    int getQuality(Downloadable entry);
    DownloadItem toModel(Downloadable entry);
}
