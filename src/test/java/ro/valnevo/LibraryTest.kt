/*
 * Checks under Robolectric that the DataSource builders emit a loading state and then a success,
 * completed or error state. It also checks that LoadingLiveData reports true while any added
 * source is loading, and that setEditTextError sets or clears an EditText error. Each test watches
 * a LiveData through record and drives its sources by setting MutableLiveData values directly.
 */
package ro.valnevo

import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import ro.valnevo.livedata.LoadingLiveData
import ro.valnevo.livedata.extensions.setEditTextError
import ro.valnevo.messagedata.MessageData
import ro.valnevo.messagedata.parser.MessageDataParser
import ro.valnevo.resource.CompletionResource
import ro.valnevo.resource.DataResource

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val source = object : DataSource { override val context = EmptyCoroutineContext }

    /**
     * Observes forever so the LiveData is active without a lifecycle owner, then idles the main
     * looper so posted work runs before returning; the list keeps collecting later values.
     */
    private fun <T> record(liveData: LiveData<T>): List<T> {
        val seen = mutableListOf<T>()
        liveData.observeForever { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun resourceEmitsLoadingThenSuccess() {
        val seen = record(source.resourceLiveData { 42 })
        assertEquals(listOf(true, false), seen.map { it.isLoading() })
        assertEquals(42, seen[1].value)
    }

    @Test
    fun completionEmitsLoadingThenCompleted() {
        val seen = record(source.completionLiveData {})
        assertEquals(listOf(true, false), seen.map { it.isLoading() })
        assertNull(seen[1].throwable)
    }

    @Test
    fun throwingBlockEndsInError() {
        val boom = IllegalStateException()
        // Both builders must hand on the very same exception instance, hence assertSame rather
        // than assertEquals.
        assertSame(boom, record(source.resourceLiveData<Int> { throw boom }).last().throwable)
        assertSame(boom, record(source.completionLiveData { throw boom }).last().throwable)
    }

    @Test
    fun loadingIsTrueWhileAnySourceLoads() {
        val completion = MutableLiveData(CompletionResource.loading())
        val data = MutableLiveData<DataResource<Int>>()
        val loading = LoadingLiveData(completion)
        loading += data
        record(loading)
        data.value = DataResource.loading()
        // With completion done but data still loading, the result stays true; it turns false only
        // once data succeeds.
        completion.value = CompletionResource.completed()
        assertEquals(true, loading.value)
        data.value = DataResource.success(1)
        assertEquals(false, loading.value)
    }

    @Test
    fun loadingIgnoresEmptyAndRemovedSources() {
        val removed = MutableLiveData(CompletionResource.loading())
        val other = MutableLiveData(CompletionResource.completed())
        // The MutableLiveData created without a value has emitted nothing and must not count as
        // loading.
        val loading = LoadingLiveData(MutableLiveData(), removed, other)
        record(loading)
        loading -= removed
        assertEquals(false, loading.value)
        other.value = CompletionResource.completed()
        assertEquals(false, loading.value)
        // A second removal returns false because the source is already gone.
        assertFalse(loading.remove(removed))
    }

    private class TextParser(val text: String) : MessageDataParser

    @Test
    fun messageDataErrorShowsParsedText() {
        val editText = EditText(getApplication())
        val errorData = object : MessageData {
            override fun getMessage(parser: MessageDataParser) = (parser as TextParser).text
        }
        editText.setEditTextError(errorData, TextParser("parsed"))
        assertEquals("parsed", editText.error.toString())
        // A null MessageData clears the error, whatever text the parser holds.
        editText.setEditTextError(null, TextParser(""))
        assertNull(editText.error)
    }

    @Test
    fun plainErrorShowsUnlessShowErrorIsFalse() {
        val editText = EditText(getApplication())
        editText.setEditTextError("wrong")
        assertEquals("wrong", editText.error.toString())
        // showError = false clears the error even though text is given.
        editText.setEditTextError("wrong", showError = false)
        assertNull(editText.error)
    }
}
