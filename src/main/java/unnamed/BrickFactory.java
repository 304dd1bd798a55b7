/*
 * Builds the list bricks used by the radio screens, with one static method per brick type. Each
 * method constructs the concrete brick from its arguments, turns it into a Brick with asBrick(),
 * and wraps that in a BrickWrapper that carries a newly created StyleTransformer. It then returns
 * the wrapper typed as Brick. The methods keep no state of their own, so they can be called in any
 * order and from any caller without setup.
 */
package unnamed;

public final class BrickFactory {
    private final static BrickFactory INSTANCE = new BrickFactory();

    private BrickFactory() { }

    public static BrickFactory getInstance() { return INSTANCE; }

    public static Brick createVersionBrick(String id) {
        // The cast to Brick only succeeds if the wrapper's runtime type is a Brick. A fresh
        // StyleTransformer is created on each call, so no transformer is shared between bricks.
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new VersionBrick(id)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    /**
     * The end argument is stored as SimpleItemBrick.badge and may be null, because it stays a
     * boxed Integer all the way through.
     */
    public static Brick createSimpleItemBrick(String id, int position, Integer end, SimpleItemBrick.SimpleItemListener simpleItemListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new SimpleItemBrick(id, position, end, simpleItemListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createSectionBrick(String id) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new SectionBrick(id)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createSeparatorBrick(String id) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new SeparatorBrick(id)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    /**
     * The arguments shift names on the way in: title becomes UserBrick.userName and description
     * becomes UserBrick.userType.
     */
    public static Brick createUserBrick(String id, String title, String description) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new UserBrick(id, title, description)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createLoginBrick(String id, LoginBrick.LoginData data, LoginBrick.LoginListener loginListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new LoginBrick(id, data, loginListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    /**
     * The brick built here is a ConsentSwitchItem, and isChecked, isToggleable and the listener
     * are handed to it unchanged.
     */
    public static Brick createDescribedBrick(String id, String title, String description, boolean isChecked, boolean isToggleable, ConsentSwitchItem.ConsentSwitchListener consentSwitchListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new ConsentSwitchItem(id, title, description, isChecked, isToggleable, consentSwitchListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    /**
     * The six arguments go to the TrackBrick constructor in the same order, so swapping title and
     * artist here swaps them on screen.
     */
    public static Brick createTrackBrick(String id, TrackForPlaylist track, String subtitle, String title, String artist, TrackBrick.TrackListener trackListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new TrackBrick(id, track, subtitle, title, artist, trackListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    /**
     * Builds an ExploreStationBrick, whose listener is called with the brick and the clicked View.
     * createStationBrick below takes the same arguments.
     */
    public static Brick createExploreStationBrick(String id, Album2 liveStreamingData, ExploreStationBrick.ExploreStationListener exploreStationListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new ExploreStationBrick(id, liveStreamingData, exploreStationListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createStationBrick(String id, Album2 liveStreamingData, StationBrick.StationListener stationListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new StationBrick(id, liveStreamingData, stationListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createNoStationsFoundBrick() {
        // This method and createEmptyStationBrick are the only two that pass true to
        // StyleTransformer; every other method here passes false.
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new NoStationsFoundBrick()).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(true))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createEmptyStationBrick(String id, EmptyStationBrick.EmptyStationListener emptyStationListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new EmptyStationBrick(id, emptyStationListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(true))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createEmptyTrackBrick(String id, EmptyTrackBrick.EmptyTrackListener emptyTrackListener) {
        // Unlike the empty-station brick, the empty-track brick is styled with false.
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new EmptyTrackBrick(id, emptyTrackListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static Brick createFavHeaderBrick(String id, FavHeaderBrick.FavHeaderListener favHeaderListener) {
        final BrickWrapper wrapWithStyle = BrickWrapper.withTransformer((new FavHeaderBrick(id, favHeaderListener)).asBrick(), (BrickTransformer)((new BrickTransformer.StyleTransformer(false))));
        Brick wrappedBrick = (Brick)wrapWithStyle;
        return wrappedBrick;
    }

    public static final Companion companion = new Companion((byte) 0);
    public static final Companion Companion = companion;

    public static final class Companion {
        private Companion() { }

        /**
         * The byte argument is ignored; it only selects this public overload, which delegates to
         * the private no-argument constructor.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
