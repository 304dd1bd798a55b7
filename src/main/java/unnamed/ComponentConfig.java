package unnamed;

/**
 * Settings shared by the media components (notification, widget): the media context they work in
 * and the broadcast actions the component receives.
 */
public interface ComponentConfig<T extends MediaContext> {
    T getContext();

    String[] getReceiverActions();
}
