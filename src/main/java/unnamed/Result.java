package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result of an operation: either a {@link Success} holding a value or a
 * {@link Failure} holding the throwable that caused the failure.
 *
 * @param <V> the success type
 * @param <F> the failure type
 */
public abstract class Result<V, F extends Throwable> {

    /**
     * Represents a successful computation by holding the result
     * of the computation.
     *
     * @param <V> the success type
     */
    public static final class Success<V> extends Result {

        public final V value;

        /**
         * The value may be null.
         */
        public Success(V value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "Success { " + value + " }";
        }
    }

    /**
     * Represents a failed computation by holding the
     * {@link Throwable} representing the cause of failure.
     *
     * @param <F> the failure type
     */
    public static final class Failure<F extends Throwable> extends Result {

        private final F failure;

        public Failure(F failure) {
            // A Failure always holds a non-null throwable.
            Intrinsics.checkParameterIsNotNull(failure, "failure");
            this.failure = failure;
        }

        @Override
        public String toString() {
            return "Failure { " + failure + " }";
        }
    }

    public static final class Unit {
        private Unit() {
        }
    }

    /**
     * The only Unit instance, because Unit's constructor is private. It stands in where a result
     * has no value.
     */
    public static final Unit UNIT = new Unit();

    /**
     * The private constructor limits subclasses to the nested ones.
     */
    private Result() {

    }
}
