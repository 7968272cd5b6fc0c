/*
 * Wraps the context-taking LiveData builders so that any implementer's blocks run on that
 * implementer's own coroutine context.
 */
package ro.valnevo

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext
import ro.valnevo.livedata.extensions.completionLiveData
import ro.valnevo.livedata.extensions.resourceLiveData
import ro.valnevo.resource.CompletionResource
import ro.valnevo.resource.DataResource

interface DataSource {
    /**
     * Every builder below passes this context on, so the block runs there.
     */
    val context: CoroutineContext
}

fun <T> DataSource.resourceLiveData(
    block: suspend () -> T
): LiveData<DataResource<T>> = resourceLiveData(context, block)

fun DataSource.completionLiveData(
    block: suspend () -> Unit
): LiveData<CompletionResource> = completionLiveData(context, block)
