package com.bellenor.view.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.compose.ScreenDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The page of an event I was invited to: titled with its heading, its sections listed, the heading among them. */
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
