package unnamed;

/**
 * The behaviour a list cell hands down through its bindings (item field and binding variable
 * "badge"/"behavior"/"callback"/"itemStyle"); the bindings only pass it on.
 */
public interface CellBadge {
}
