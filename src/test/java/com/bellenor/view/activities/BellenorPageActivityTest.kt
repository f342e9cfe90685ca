package com.bellenor.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.BellenorApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.view.widgets.BehalfOfResponseView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The page of an event I was invited to: titled with its heading, its sections listed, the heading among them;
 * the accept button on my answer row replies to the event, so the server holds me as accepted.
 */
@RunWith(RobolectricTestRunner::class)
class BellenorPageActivityTest {

    @Before
    fun start() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
    }

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun pageShowsTheEvent() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)
        val activity = Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(android.R.id.list)
        for (i in 0 until 100) {
            if ((list.adapter?.itemCount ?: 0) > 0) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertEquals("Training", activity.title.toString())
        assertTrue("rows: " + list.adapter?.itemCount, (list.adapter?.itemCount ?: 0) > 1)
        assertTrue("shown: " + texts(list), texts(list).contains("Training"))
    }

    @Test
    fun acceptOnMyAnswerRowRepliesToTheEvent() {
        val event = runBlocking(Dispatchers.IO) { newEventInNewGroup("Training") }
        val intent = BellenorPageActivity.createIntent(RuntimeEnvironment.getApplication(), event.id)
        val activity = Robolectric.buildActivity(BellenorPageActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(android.R.id.list)
        var row: BehalfOfResponseView? = null
        for (i in 0 until 100) {
            row = find(list)
            if (row != null) break
            // My answer row comes below the summary; scroll down to it.
            list.scrollBy(0, 200)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        row!!.requireViewById<View>(R.id.button_accept).performClick()
        val api = SdkKoin.get<BellenorApi>()
        var server = runBlocking(Dispatchers.IO) { api.getBellenor(event.id, null, false) }
        for (i in 0 until 100) {
            if (server.responses?.acceptedIds.orEmpty().isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            server = runBlocking(Dispatchers.IO) { api.getBellenor(event.id, null, false) }
        }
        assertEquals(server.behalfOfIds!!.toList(), server.responses!!.acceptedIds)
        assertTrue(server.responses!!.unansweredIds.orEmpty().isEmpty())
    }

    private fun find(view: View): BehalfOfResponseView? = when (view) {
        is BehalfOfResponseView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
