package unnamed;

public final class SignUpArlState extends SignUpState {
    private final Arl arl;

    /**
     * Holds an Arl, which must be non-null.
     */
    public SignUpArlState(Arl arl) {
        dyd.b(arl, "arl");
        super((byte) 0);
        this.arl = arl;
    }
}
