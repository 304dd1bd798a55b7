/*
 * Supplies a cache's default entry file name and its storage type.
 */
package unnamed;

public interface FileNaming {
    String getDefaultFileName();

    int getStorageType();
}
