package unnamed;

/**
 * One of the covers a mosaic card shows: the image to load and whether it is a hidden asset (the
 * image loader's flag for it).
 */
public interface CoverImage {

    StreamRequest getCoverId();

    boolean getCoverType();
}
