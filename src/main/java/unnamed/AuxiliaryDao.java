package unnamed;

/**
 * Table-backed dao over the audiobook chapters (ChapterImpl.CHAPTER_CONTRACT); a chapter's cache
 * key is the CHAPTER path.
 */
public final class AuxiliaryDao extends TableDao<Chapter, String> {

    public AuxiliaryDao(CacheOpenHelper openHelper, CacheColumns cacheColumns) {
        super(openHelper, cacheColumns, ChapterImpl.CHAPTER_CONTRACT);
    }

    @Override
    public final String keyOf(Object key) {
        return ApiPath.CHAPTER.format(key);
    }
}
