package unnamed;

/**
 * Audio output of the players a PlayerFactory makes. JukeboxPlayer writes through its own audio
 * renderer (the ExoPlayer stand-in plays through the platform's MediaPlayer), so nothing is read
 * from it.
 */
public class SinkFactory {
}
