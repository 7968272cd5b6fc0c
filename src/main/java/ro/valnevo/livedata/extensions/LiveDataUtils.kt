/*
 * Builds LiveData that run a suspend block on the given context and report progress: a loading
 * value first, then the result or completion, or an error holding the caught throwable.
 */
package ro.valnevo.livedata.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext
import ro.valnevo.resource.CompletionResource
import ro.valnevo.resource.DataResource

fun <T> resourceLiveData(
    context: CoroutineContext,
    block: suspend () -> T
): LiveData<DataResource<T>> = liveData<DataResource<T>>(context) {
    try {
        emit(DataResource.loading())
        emit(DataResource.success(block()))
    } catch (t: Throwable) {
        emit(DataResource.error(t))
    }
}

fun completionLiveData(
    context: CoroutineContext,
    block: suspend () -> Unit
): LiveData<CompletionResource> = liveData<CompletionResource>(context) {
    try {
        emit(CompletionResource.loading())
        block()
        emit(CompletionResource.completed())
    } catch (t: Throwable) {
        emit(CompletionResource.error(t))
    }
}
