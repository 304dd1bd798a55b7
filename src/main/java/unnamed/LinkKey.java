package unnamed;

/**
 * Key of a linked row: the entity's id in the super DAO and the id of the object it is linked to
 * (for example a track id and a playlist id).
 *
 * @param <BaseId> type of the entity id
 * @param <LinkId> type of the link id
 */
public class LinkKey<BaseId, LinkId> {
    public final BaseId baseId;
    public final LinkId linkId;

    public LinkKey(BaseId baseId, LinkId linkId) {
        this.baseId = baseId;
        this.linkId = linkId;
    }

    @Override
    public String toString() {
        return "LinkKey{baseId=" + baseId + ", linkId=" + linkId + '}';
    }
}
