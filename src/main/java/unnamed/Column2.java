package unnamed;

public final class Column2 {
    public boolean notNull;
    public boolean primaryKey;
    public boolean unique;
    public String defaultValue;
    public String name;
    public String type;

    public Column2(final String name, String type) {
        super();
        this.name = name;
        this.type = type;
    }

    /**
     * Sets notNull (the key flag) on this same instance and returns it, so it chains after the
     * constructor.
     */
    public final Column2 asPrimaryKey() {
        this.notNull = true;
        return this;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the bare name, so a Column2 can stand wherever SQL expects the column name.
     */
    public final String toString() {
        return this.name;
    }
}
