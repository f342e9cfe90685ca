package com.bellenor.vm.fundraising.campaign

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bellenor.Runtime
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.view.activities.waitFor
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A tapped campaign message that is stored nowhere is looked up on the server; the screen hears the outcome only while it is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignClickViewModelTest {

    @Before
    fun start() {
        Runtime.initialize(RuntimeEnvironment.getApplication())
        SdkOnStandIn.start()
    }

    @After
    fun stop() = SdkOnStandIn.stop()

    /**
     * The imported waitFor polls the condition; the assertion makes the test fail here if it
     * returns before the job has completed.
     */
    private fun waitFor(job: Job) {
        waitFor { job.isCompleted }
        assertTrue(job.isCompleted)
    }

    @Test
    fun aClosedScreenIsNotToldTheCampaignWasDeleted() {
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CampaignClickViewModel::class.java]
        val modes = mutableListOf<CampaignClickViewModel.Mode>()
        val lookup = model.clickCampaignMessage("campaign-nobody-has") { mode, _ -> modes += mode }
        // Clearing the store clears the model, as closing its screen would, while the lookup job
        // returned above is still awaited.
        store.clear()
        waitFor(lookup)
        assertEquals(emptyList<CampaignClickViewModel.Mode>(), modes)

        // This store is never cleared. The list is shared with the first call, so a single
        // DELETED_DIALOG also shows the first callback added nothing.
        val open = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())[CampaignClickViewModel::class.java]
        waitFor(open.clickCampaignMessage("campaign-nobody-has") { mode, _ -> modes += mode })
        assertEquals(listOf(CampaignClickViewModel.Mode.DELETED_DIALOG), modes)
    }
}
