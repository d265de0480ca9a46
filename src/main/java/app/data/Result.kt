/*
 * Models outcomes as a sealed type over out T: Success carries data, Error a reason and optional
 * cause, and Idle, being Provider<Nothing>, fits any Provider<T> before a result exists; getOrNull
 * gives null for both Error and Idle.
 */
package app.data

/**
 * The result of a nonfatal operation: a value, an error with its reason, or nothing yet.
 * It also stands under the names [AppResult], [SuccessResult], [ErrorResult] and [Idle].
 */
sealed interface Provider<out T> {
    /** A successful result of a nonfatal operation. */
    data class Success<out T>(val data: T) : Provider<T>

    /** An error result of a nonfatal operation. */
    data class Error(val error: ErrorReason, val cause: Throwable? = null) : Provider<Nothing>

    /** The data of a success, else null. */
    fun getOrNull(): T? = (this as? Success<T>)?.data
}

/** No result yet. */
data object Idle : Provider<Nothing>

/**
 * The aliases let the same types be used under the App and Result names without any conversion.
 */
typealias AppResult<T> = Provider<T>
typealias SuccessResult<T> = Provider.Success<T>
typealias ErrorResult = Provider.Error
typealias HttpError = Http
typealias CustomError = Custom
