package unnamed;

/**
 * The BR of the bricks module under its shrunk name: its ids are the app's (BR), each short name
 * standing for the variable or property the bricks' bindings use it for.
 */
final class brs {
    static final int a = BR._all;
    static final int c = BR.subtitle;
    static final int d = BR.contentDescription;
    static final int e = BR.visible;
    static final int f = BR.label;
    static final int g = BR.item;
    static final int h = BR.brick;
    static final int k = BR.downloadState;
    static final int l = BR.dimensionId;
}
