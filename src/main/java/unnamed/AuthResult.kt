/*
 * Holds either a value or an AuthError, is created only through the companion's success and
 * failure, and compares and hashes by both fields.
 */
package unnamed

import com.garlemex.core.auth.AuthError

class AuthResult<T> private constructor(
    private val data: T?,
    private val error: AuthError?,
) {

    val isSuccess: Boolean
        get() = data != null

    val isError: Boolean
        get() = error != null

    fun getData(): T = when {
        // Throws only when an error is present; if neither is present, as after success(null) with
        // a nullable T, the !! throws a NullPointerException instead.
        isError -> throw IllegalStateException("This is an error. Check isSuccess() first")
        else -> data!!
    }

    fun getError(): AuthError = when {
        isSuccess -> throw IllegalStateException("This is a success. Check isError() first")
        else -> error!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AuthResult<*>

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int = (data?.hashCode() ?: 0) * 31 + (error?.hashCode() ?: 0)

    override fun toString(): String = "Result(data=$data, error=$error)"

    companion object {
        fun <T> success(data: T) = AuthResult(data, null)
        /**
         * A throwable that is already an AuthError is kept as it is; any other is wrapped in a new
         * AuthError.
         */
        fun <T> failure(throwable: Throwable): AuthResult<T> = AuthResult(
            data = null,
            error = throwable as? AuthError ?: AuthError(throwable),
        )
    }
}
