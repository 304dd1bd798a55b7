package unnamed;

public final class ScreenHolder
{
    /**
     * The single shared Companion instance, built through the byte-marker constructor.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion
    {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only reaches the private constructor.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
