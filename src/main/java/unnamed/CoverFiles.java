/*
 * Locates stored cover images. getCoversDir makes sure a covers folder exists under the app's
 * internal files directory, and provider defers that lookup until get is called. findCoverFile
 * returns the first file inside the subfolder named by a cover id, or null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CoverFiles {
    private static final String TAG = "aud";
    private static HashMap<String, String> pathCache = new HashMap<>();

    public static Supplier<File> provider(final Context context) {
        return new Supplier<File>() {
            @Override
            public File get() {
                return CoverFiles.getCoversDir(context);
            }
        };
    }

    public static File getCoversDir(final Context context) {
        File sourceDir = context.getFilesDir();
        File destinationDir = null;

        try {
            if (!sourceDir.isDirectory()) {
                throw new IOException("Source Directory : " + sourceDir.getName() + " is not a directory.");
            }

            destinationDir = new File(sourceDir, "covers");
            // An existing folder is reused; mkdir creates just one level, which is enough because
            // the parent was confirmed to be a directory above.
            if (!destinationDir.exists() && !destinationDir.mkdir()) {
                throw new IOException("Cannot create source Directory : " + sourceDir.getName());
            }                    // If this doesn't exist and we can't create it...
        } catch (IOException ex) {
            // Any failure yields null, and that null then reaches findCoverFile as its root.
            destinationDir = null;
        }
        return destinationDir;
    }

    public static File findCoverFile(Supplier<File> rootPathSupplier, String coverStoreId) {

        File rootPath = rootPathSupplier.get();
        File coverID = new File(rootPath, coverStoreId);

        if (coverID.exists() && coverID.listFiles().length > 0) {
            // File.listFiles guarantees no order, so when the folder holds several files, which
            // one is returned is not fixed.
            return coverID.listFiles()[0];
        }
        return null;

    }
}
