package unnamed;

import android.content.Context;

import java.lang.reflect.Modifier;

public final class Preconditions {

    /**
     * Throws IllegalArgumentException carrying message when expression is false.
     */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T object, String message) {
        checkArgument(object != null, message);
        return object;
    }

    public static void checkNonZero(int value, String message) {
        checkArgument(value != 0, message);
    }

    /**
     * Performs the same check as checkNonZero.
     */
    public static void checkNonZeroAmount(int amount, String tag) {
        checkArgument(amount != 0, tag);
    }

    /**
     * Checks that {@code object} is not an instance of a non-static member class declared
     * in a {@link Context} subclass, as such an instance holds a reference to that context.
     *
     * @param object to test for leak
     * @param message string
     * @throws IllegalArgumentException if {@code object} would leak a context
     */
    public static void checkNotLeakingContext(Object object, String message) {
        // A null object passes.
        if (object == null) {
            return;
        }
        checkArgument(true, message);
        Class<?> contextClazz = object.getClass();
        // Only a non-static member class declared in a Context subclass is rejected. Static nested
        // classes and top-level classes pass, and so do anonymous and local classes, since they
        // are not member classes.
        boolean isLeaking = contextClazz.isMemberClass()
                && Context.class.isAssignableFrom(contextClazz.getDeclaringClass())
                && !Modifier.isStatic(contextClazz.getModifiers());
        checkArgument(!isLeaking, message);
    }

    /**
     * Checks that {@code clazz} is not a non-static member class of a {@link Context} subclass,
     * whose instances hold a reference to that context.
     */
    public static void checkNotInnerClass(Class<?> clazz, String message) {
        boolean isLeaking = clazz.isMemberClass()
                && Context.class.isAssignableFrom(clazz.getDeclaringClass())
                && !Modifier.isStatic(clazz.getModifiers());
        checkArgument(!isLeaking, message);
    }
}
