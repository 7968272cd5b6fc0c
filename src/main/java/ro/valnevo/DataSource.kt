package ro.valnevo

import kotlin.coroutines.CoroutineContext

/**
 * Supplies the coroutine context that the resource helpers run their blocks in.
 */
interface DataSource {
    val context: CoroutineContext
}
