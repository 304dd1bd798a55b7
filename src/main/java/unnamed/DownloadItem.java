package unnamed;

/**
 * What an EntryMapper makes of a Downloadable: the address its file is fetched from.
 */
public class DownloadItem {
    public final String url;

    public DownloadItem(String url) {
        this.url = url;
    }
}
