package unnamed;

/**
 * Mapper of a module that has no layouts in this app: like ButtonBindingMapper, it binds nothing
 * and lists only the data-binding adapters library.
 */
public final class ArtistDataBinderMapper extends ButtonBindingMapper {
}
