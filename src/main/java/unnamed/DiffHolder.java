package unnamed;

/**
 * Keeps a diff result and a BrickIndex together so both are handed over as one value.
 */
public final class DiffHolder {
       public final mf.b diffResult;

           public final BrickIndex brickIndex;



    public DiffHolder(mf.b diffResult, BrickIndex brickIndex) {
        this.diffResult = diffResult;
        this.brickIndex = brickIndex;
    }
}
