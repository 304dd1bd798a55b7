package unnamed;

/**
 * A music genre of the cache database (GenreDao), read from the gateway by GenreParser.
 */
public class Genre {
    public String id;
    public String name;
    public String picture;
    public Integer status;
    public String payload;
}
