package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Pairs a computed list diff with a brick index, so both can be handed on together.
 */
public final class DiffHolder {
       public final DiffUtil.DiffResult diffResult;

           public final BrickIndex brickIndex;



    public DiffHolder(DiffUtil.DiffResult diffResult, BrickIndex brickIndex) {
        this.diffResult = diffResult;
        this.brickIndex = brickIndex;
    }
}
