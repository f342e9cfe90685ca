/*
 * Tests GroupActivityViewModel's displayed list of activities with its data sources replaced.
 * Before each test SdkKoin starts with only the application Context bound, and Koin is stopped
 * again after. model() swaps in a top-activities flow holding "football", a no-op refresh and
 * country "NO". It then collects displayedActivities into items and idles the main looper so the
 * first list arrives. names turns headers into "# title" and activities into their names, so whole
 * lists can be compared.
 */
package com.bellenor.vm

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bellenor.model.pojo.GroupActivityItem
import com.bellenor.sdk.di.SdkContext
import com.bellenor.sdk.di.SdkKoin
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Picking a group's activity: the popular ones first under their own header, then the rest; a search lists matches only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupActivityViewModelTest {

    /**
     * Holds the latest list that displayedActivities emitted.
     */
    private var items: List<GroupActivityItem> = emptyList()

    @Before
    fun startSdk() {
        val app: Context = RuntimeEnvironment.getApplication()
        SdkKoin.start(listOf(module { single<Context> { app } }))
    }

    @After
    fun stopSdk() {
        SdkContext.stopKoin()
    }

    private fun model() = GroupActivityViewModel().apply {
        topGroupActivitiesFlowProvider = { flowOf(listOf("football")) }
        refreshTopGroupActivities = {}
        currentCountryIso2Provider = { "NO" }
        // The collector runs in viewModelScope, which uses the main dispatcher, so it only runs
        // when the main looper is idled.
        viewModelScope.launch { displayedActivities.collect { items = it } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun names() = items.map {
        when (it) {
            is GroupActivityItem.SectionHeader -> "# " + it.title
            is GroupActivityItem.ActivityItem -> it.name
        }
    }

    @Test
    fun popularActivitiesComeFirstAndOnlyOnce() {
        model()
        val names = names()
        // The "football" key shows up as "Football" under the Popular header, before the other
        // activities start.
        assertEquals(listOf("# Popular", "Football", "# Other activities"), names.take(3))
        // A popular activity is not listed again among the other activities.
        assertEquals(1, names.count { it == "Football" })
    }

    @Test
    fun searchListsMatchingActivitiesWithoutHeaders() {
        val model = model()
        model.search("Handball")
        // Idles the looper so the search result reaches items before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Handball"), names())
        // The search also switches the model into search mode.
        assertTrue(model.isInSearchMode.value)
    }
}
