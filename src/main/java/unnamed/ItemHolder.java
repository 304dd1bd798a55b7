package unnamed;

public final class ItemHolder {

    public dn<iv> items;


    /**
     * Starts with a new empty dn; items is public and may be replaced later.
     */
    public ItemHolder() {
        this.items = new dn();
    }
}
