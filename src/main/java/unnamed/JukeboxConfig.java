package unnamed;

/**
 * Renderer set-up a player factory is built with (the service hands it an Exo2RendererFactory or
 * a LegacyRendererFactory). JukeboxPlayer keeps it but builds its single audio renderer itself.
 */
public interface JukeboxConfig {
}
