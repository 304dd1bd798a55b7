package unnamed;

/**
 * Boxes widget ids for the update task (AsyncTask varargs of Integer).
 */
public final class IdArrayWrapper {
    private IdArrayWrapper() {
    }

    public static Integer[] box(int[] ids) {
        if (ids == null) {
            return new Integer[0];
        }
        Integer[] boxed = new Integer[ids.length];
        for (int i = 0; i < ids.length; i++) {
            boxed[i] = ids[i];
        }
        return boxed;
    }
}
