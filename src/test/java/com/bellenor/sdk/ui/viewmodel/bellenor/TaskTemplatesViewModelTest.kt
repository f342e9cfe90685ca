/*
 * Runs TaskTemplatesViewModel for group g1 against the server that SdkOnStandIn starts. It
 * collects the templates flow on the main looper and polls until each change shows up.
 */
package com.bellenor.sdk.ui.viewmodel.bellenor

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate
import com.bellenor.view.activities.forAMinute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A group's task templates: one created on the server shows in the group's list until it is deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskTemplatesViewModelTest {

    @Before
    fun start() = SdkOnStandIn.start()

    @After
    fun stop() = SdkOnStandIn.stop()

    /**
     * Each pass runs the main looper, where viewModelScope work and the collector run, then sleeps
     * 20 ms so background calls can finish. It stops at the first pass where done holds, or when
     * forAMinute runs out, and leaves the assertion to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in forAMinute()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun createdTemplateShowsUntilDeleted() {
        runBlocking(Dispatchers.IO) { SdkOnStandIn.signUp() }
        val model = TaskTemplatesViewModel("g1")
        var shown = emptyList<TaskTemplate>()
        model.viewModelScope.launch { model.templates.collect { shown = it } }
        // The template is sent with an empty id, so the id to delete is read from the listed
        // template afterwards.
        model.createTaskTemplate("g1", TaskTemplate("", "Kiosk", null, BellenorTaskType.OPEN, false, 2), null)
        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("Kiosk" to 2), shown.map { it.name to it.limitCount })

        model.deleteTaskTemplate("g1", setOf(shown[0].id), null)
        idleUntil { shown.isEmpty() }
        assertEquals(emptyList<TaskTemplate>(), shown)
    }
}
