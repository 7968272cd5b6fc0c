/*
 * Adds a typed result to the completion states; only success sets it, while loading and error
 * leave it null.
 */
package ro.valnevo.resource

/**
 * A [CompletionResource] whose success carries the [value] produced.
 */
class DataResource<T> private constructor(loading: Boolean, val value: T?, throwable: Throwable?) :
    CompletionResource(loading, throwable) {

    companion object {
        /**
         * An explicit type argument is needed here because no value fixes T.
         */
        fun <T> loading() = DataResource<T>(true, null, null)
        fun <T> success(value: T) = DataResource(false, value, null)
        fun <T> error(throwable: Throwable) = DataResource<T>(false, null, throwable)
    }
}
