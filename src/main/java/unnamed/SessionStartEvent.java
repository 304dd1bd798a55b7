package unnamed;

/** Posted (sticky) when a playback session starts; JukeboxPlayer2 then sends the default load if nothing plays yet. */
public final class SessionStartEvent {
}
