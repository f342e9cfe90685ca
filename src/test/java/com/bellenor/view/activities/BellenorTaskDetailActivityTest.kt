package com.bellenor.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.bellenor.EditableBellenorTask
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType
import com.bellenor.sdk.domain.repository.BellenorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An open task of an event I was invited to: its page shows it, and taking it makes me its taker on the server. */
@RunWith(RobolectricTestRunner::class)
class BellenorTaskDetailActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun takingAnOpenTask() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Match", EditableBellenorTask(name = "Drive", limitCount = 2)) }
        val task = event.tasks.single()
        val intent = BellenorTaskDetailActivity.createIntent(RuntimeEnvironment.getApplication(), event.id, task.id)
        val activity = Robolectric.buildActivity(BellenorTaskDetailActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv)
        waitFor(100) { texts(list).contains("Drive") }

        val takeButton = list.findViewById<View>(R.id.take_task_button)!!
        assertTrue(takeButton.isShown)
        takeButton.performClick()
        waitFor(100) { runBlocking(Dispatchers.IO) { taker(event.id) } != null }

        assertTrue(runBlocking(Dispatchers.IO) { taker(event.id) }!!.isSelf)
    }

    private suspend fun taker(eventId: String) = SdkKoin.get<BellenorRepository>().run { refreshBellenor(eventId); queryBellenor(eventId)!! }
        .tasks.single().respondents.firstOrNull { it.responseType == BellenorTaskResponseType.ACCEPTED }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
