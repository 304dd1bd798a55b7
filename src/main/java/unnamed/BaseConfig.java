package unnamed;

/**
 * Base of the component settings: holds the media context and the receiver actions given to its
 * builder.
 */
public abstract class BaseConfig<AContext extends MediaContext> implements ComponentConfig<AContext> {
    protected final AContext context;
    private final String[] receiverActions;

    protected BaseConfig(Builder<AContext, ?, ?> builder) {
        this.context = builder.context;
        this.receiverActions = builder.receiverActions;
    }

    @Override
    public final AContext getContext() {
        return context;
    }

    @Override
    public final String[] getReceiverActions() {
        return receiverActions;
    }

    /**
     * @param <C> the settings type built
     * @param <B> the builder's own type
     */
    public abstract static class Builder<AContext extends MediaContext, C extends ComponentConfig<AContext>, B extends Builder<AContext, C, B>> {
        protected final AContext context;
        protected String[] receiverActions = new String[0];

        protected Builder(AContext context) {
            this.context = context;
        }

        public abstract C build();
    }
}
