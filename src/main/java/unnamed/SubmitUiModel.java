/*
 * Immutable snapshot of a submit operation: its state, any data and any error. The static mappers
 * turn a success value or a thrown error into a model, and reduce folds a stream of models so that
 * data and errors carry over. The data and error getters throw when the value is null, so check
 * hasData or hasError first.
 */
package unnamed;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
public final class SubmitUiModel<T> {
    final SubmitState state;
    final T data;
    /**
     * Compared in equals with Equatable.matches rather than Object.equals.
     */
    private final Equatable error;

    SubmitUiModel(SubmitState mState, T mData, Equatable mError) {
        this.state = mState;
        this.data = mData;
        this.error = mError;
    }

    public static <T> SubmitUiModel<T> loading() {
        return new SubmitUiModel<>(SubmitState.LOADING, null, null);
    }

    public final Equatable getError() {
        Preconditions.checkNotNull(this.error, "error is null");
        return this.error;
    }

    public final T getData() {
        Preconditions.checkNotNull(this.data, "data is null");
        return this.data;
    }

    public final boolean hasData() {
        return this.data != null;
    }

    public final boolean hasError() {
        return this.error != null;
    }

    public final boolean isLoading() {
        return this.state == SubmitState.LOADING;
    }

    @Override
    public final String toString() {
        return "SubmitUiModel{mState=" + this.state + ", mData=" + this.data + ", mError=" + this.error + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            SubmitUiModel submitUiModel = (SubmitUiModel) obj;
            if (this.state != submitUiModel.state) {
                return false;
            }
            T t = this.data;
            if (t != null ? !t.equals(submitUiModel.data) : submitUiModel.data != null) {
                return false;
            }
            Equatable equatable = this.error;
            if (equatable != null) {
                // State is compared by identity, data by equals, and the error by matches.
                return equatable.matches(submitUiModel.error);
            }
            return submitUiModel.error == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws if state is null; loading and the mappers always set it.
        int hashCode = this.state.hashCode() * 31;
        T t = this.data;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        Equatable equatable = this.error;
        return hashCode2 + (equatable != null ? equatable.hashCode() : 0);
    }

    public static <T> BiFunction<SubmitUiModel<T>, SubmitUiModel<T>, SubmitUiModel<T>> reduce() {
        return new BiFunction() {
            @Override
            public final Object apply(Object obj, Object obj2) {
                SubmitUiModel submitUiModel = (SubmitUiModel) obj;
                SubmitUiModel submitUiModel2 = (SubmitUiModel) obj2;
                // Loading after an error keeps the old data and error, so the error stays visible
                // while retrying.
                if (submitUiModel.hasError() && submitUiModel2.isLoading()) {
                    return new SubmitUiModel(SubmitState.LOADING, submitUiModel.data, submitUiModel.getError());
                } else if (submitUiModel2.hasError()) {
                    return new SubmitUiModel(SubmitState.ERROR, submitUiModel.data, submitUiModel2.getError());
                } else if (!submitUiModel2.hasData()) {
                    return new SubmitUiModel(submitUiModel2.state, submitUiModel.data, null);
                } else {
                    // A model carrying data replaces the accumulated one entirely.
                    return submitUiModel2;
                }
            }
        };
    }

    public static <T> Function<Throwable, SubmitUiModel<T>> errorMapper() {
        return new Function() {
            @Override
            public final Object apply(Object obj) {
                // Any throwable is converted through RequestError, so the model holds an Equatable
                // error and no data.
                RequestError requestError = RequestError.fromThrowable((Throwable) obj);
                return new SubmitUiModel(SubmitUiModel.SubmitState.ERROR, null, requestError);
            }
        };
    }

    public static <T> Function<T, SubmitUiModel<T>> successMapper() {
        return new Function() {
            @Override
            public final Object apply(Object obj) {
                // The success model holds the emitted value and no error.
                return new SubmitUiModel(SubmitUiModel.SubmitState.SUCCESS, obj, null);
            }
        };
    }

    public enum SubmitState {
        LOADING,
        SUCCESS,
        ERROR
    }
}
