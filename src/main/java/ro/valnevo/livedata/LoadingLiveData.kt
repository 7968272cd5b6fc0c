/*
 * Merges several completion LiveData into one Boolean that is true while any source's latest value
 * reports loading. All sources share one observer, and add or remove keeps the internal list and
 * the mediator's sources in step.
 */
package ro.valnevo.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import ro.valnevo.resource.CompletionResource

/**
 * True while any tracked source's latest value is loading; recomputed whenever any source emits or is removed.
 */
class LoadingLiveData(vararg liveData: LiveData<out CompletionResource>) :
    MediatorLiveData<Boolean>() {

    val observer = Observer<CompletionResource> {
        // Any emission rescans all sources, not only the one that emitted.
        value = check()
    }

    private val liveDatas = mutableListOf(*liveData)

    init {
        liveDatas.forEach { addSource(it, observer) }
    }

    fun remove(liveData: LiveData<out CompletionResource>): Boolean {
        val response = liveDatas.remove(liveData)
        if(response) {
            removeSource(liveData)
            // Removing the only loading source must turn the result false, so the value is
            // recomputed here.
            value = check()
        }
        return response
    }

    fun add(liveData: LiveData<out CompletionResource>): Boolean {
        val response = liveDatas.add(liveData)
        // The value is not recomputed here; it changes once the new source delivers a value to the
        // shared observer.
        if(response) addSource(liveData, observer)
        return response
    }

    operator fun minusAssign(liveData: LiveData<out CompletionResource>) {
        remove(liveData)
    }

    operator fun plusAssign(liveData: LiveData<out CompletionResource>) {
        add(liveData)
    }

    private fun check(): Boolean {
        liveDatas.forEach {
            // A source with no value yet counts as not loading.
            if(it.value?.isLoading() == true)
                return true
        }
        return false
    }
}
