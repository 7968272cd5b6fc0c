package ro.valnevo.resource

/**
 * State of a piece of work: loading, completed, or error carrying its [throwable].
 */
open class CompletionResource protected constructor(
    private val loading: Boolean,
    val throwable: Throwable?,
) {
    fun isLoading() = loading

    companion object {
        fun loading() = CompletionResource(true, null)
        fun completed() = CompletionResource(false, null)
        /**
         * Error differs from completed only by a non-null throwable; both report isLoading false.
         */
        fun error(throwable: Throwable) = CompletionResource(false, throwable)
    }
}
