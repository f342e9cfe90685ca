/*
 * Robolectric tests of DataLoader's order of callbacks when disk data exists but is outdated. load
 * builds a loader whose disk read returns "old <key>" and whose network fetch is supplied by each
 * test. It then loads key "a" into a container that records every callback as a string. Disk and
 * network work run inline on Unconfined, and idling the main looper flushes the callbacks posted
 * there. Each test then compares the recorded event order and the data left in the loader's cache.
 */
package com.bellenor.loader

import android.app.Application
import android.os.Looper
import com.bellenor.loader.cache.CacheData
import com.bellenor.loader.fetch.FetchResult
import com.bellenor.loader.target.TargetContainer
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A load into a TargetContainer, as the controller's loaders run it: disk first, then the network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLoaderTest {
    /**
     * The order of these strings is what the tests assert on.
     */
    private val events = ArrayList<String>()
    private val container = object : TargetContainer<String, String>() {
        override fun onLoadStarted(key: String, data: String?) { events += "started $key $data" }
        override fun onDataOutdated(key: String, data: String) { events += "outdated $key $data" }
        override fun onDataReady(key: String, data: String) { events += "ready $key $data" }
        override fun onLoadFailed(key: String, e: Throwable, data: String?) { events += "failed $key $data" }
    }

    private fun load(networkFetch: suspend (String) -> FetchResult<String, String>): DataLoader<String, String> {
        val loader = DataLoader.Builder<String, String, String>()
            .diskLoad { CacheData("old $it", 1L) }
            .networkFetch(networkFetch)
            .build(10)
        // The disk data is dated 1L, which with a lifetime of 1000 already counts as outdated, as
        // the expected "outdated" event shows.
        loader.load("a").cacheLifetime(1000)
            .diskDispatcher(Dispatchers.Unconfined).networkDispatcher(Dispatchers.Unconfined)
            .into(container)
        // Runs the callbacks posted to the main thread, so events is complete when load returns.
        shadowOf(Looper.getMainLooper()).idle()
        return loader
    }

    @Test
    fun outdatedDiskDataShowsUntilTheNetworkAnswers() {
        val loader = load { FetchResult("new $it", "raw") }

        assertEquals(listOf("started a null", "outdated a old a", "ready a new a"), events)
        assertEquals("new a", loader.getCachedData("a"))
    }

    @Test
    fun failedFetchKeepsTheOutdatedData() {
        // The fetch throws, so the failure callback still carries the outdated disk data and the
        // cache keeps "old a".
        val loader = load { throw IOException("offline") }

        assertEquals(listOf("started a null", "outdated a old a", "failed a old a"), events)
        assertEquals("old a", loader.getCachedData("a"))
    }
}
