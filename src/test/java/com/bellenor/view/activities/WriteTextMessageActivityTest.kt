/*
 * The test starts BackendStandIn and saves it as the server. It then signs up and creates a chess
 * group on an IO thread. Next it opens the composer for that group with one recipient id, types
 * text with spaces around it and presses send. It polls with forAMinute until the screen finishes.
 * Finally it looks up the group's chat thread with that recipient and expects the last message to
 * be the trimmed text.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bellenor.backend.BackendStandIn
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.chat.FindChatThreadUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** The composer sends its trimmed text as a new chat of the group with the chosen people, and finishes with OK. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WriteTextMessageActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun typedTextIsSentToTheGroupsChosenPeople() {
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        val group = runBlocking(Dispatchers.IO) {
            SdkOnStandIn.signUpInApp()
            SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
        }
        // A plain profile id string. The thread is later looked up by the same id in a set.
        val other = "profile-of-bo"
        val activity = Robolectric.buildActivity(WriteTextMessageActivity::class.java,
            WriteTextMessageActivity.createIntent(app, group.id, arrayListOf(other), "Message", null)).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.message_editor).setText("  See you at eight  ")
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.efab_button).performClick()
        // Each round idles the looper, stops once the screen is finishing and sleeps 50 ms. After
        // a minute the loop ends without failing, so the resultCode assertion catches a screen
        // that never finished.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(50)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Invoking the use case returns the thread or null. A null thread or a missing last
        // message makes the !! throw.
        val thread = runBlocking(Dispatchers.IO) { FindChatThreadUseCase.forGroup(group.id, setOf(other))() }
        assertEquals("See you at eight", thread!!.lastMessage!!.text)
    }
}
