/*
 * Adapts any data transformer to a SubmitUiModel by choosing one screen state. When the model is
 * not loading, an error wins over data, and data goes to the wrapped transformer. Every other
 * case, including a finished model with neither error nor data, falls back to a single loading
 * brick. The error and loading screens are LegoData built from one brick's brickset.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper<T> implements ResultTransformer<SubmitUiModel<T>, LegoData> {

    private final ResultTransformer<T, LegoData> transformer;
    private final ErrorBrickFactory errorBrickFactory;

    public ResultMapper(ResultTransformer<T, LegoData> transformer,
            ErrorBrickFactory errorBrickFactory
    )

    {
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        Intrinsics.checkNotNullParameter(errorBrickFactory, "errorBrickFactory");
        this.transformer = transformer;
        this.errorBrickFactory = errorBrickFactory;
    }

    @Override
    public LegoData transform(SubmitUiModel<T> result) {
        Intrinsics.checkNotNullParameter(result, "result");

        if (!result.isLoading()) {

            if (result.hasError()) {
                // hasError being true is taken to mean getError is non-null; a null here fails the
                // check with an exception.
                Equatable error = result.getError();
                Intrinsics.checkNotNullExpressionValue(error, "result.error()");
                return errorBrick(error);
            }

            if (result.hasData()) {
                return transformData(result.getData());
            }

        }
        return loadingBrick();
    }

    private final LegoData transformData(T data) {
        // The wrapped transformer must not return null, or the check below throws instead of
        // rendering.
        Object transform = transformer.transform(data);
        Intrinsics.checkNotNullExpressionValue(transform, "transformer.transform(data)");
        return (LegoData) transform;
    }

    private final LegoData errorBrick(Equatable it) {
        LegoData from = LegoData.ofBricks(errorBrickFactory.createErrorBrick(it, 1).toBrickset());
        Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(errorBrick.toBrickset())");
        return from;
    }

    /**
     * Holds no state; a new LoadingBrick is built on every call.
     */
    private static LegoData loadingBrick() {
        LegoData from = LegoData.ofBricks(new LoadingBrick().toBrickset());
        Intrinsics.checkNotNullExpressionValue(from, "LegoData.from(LoadingBrick().toBrickset())");
        return from;
    }

}
