package unnamed;

/**
 * State change callback interface.
 */
public interface StateChangeListener {

  /**
   * Notify that a player state change occurred.
   *
   * @param oldState  previous state
   * @param state     new state
   * @param item      item which the state change affected
   * @param duration  duration hint for the new state
   */
  void onStateChanged(int oldState, int state, Track4 item, int duration);
}
