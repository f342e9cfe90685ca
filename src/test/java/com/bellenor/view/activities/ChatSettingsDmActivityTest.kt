/*
 * Sets up a direct chat and drives its settings screen. The saved server is set to the address
 * BackendStandIn.start returns before sign-up. A group is then created, and a first message to one
 * other profile produces a thread. ChatSettingsDmActivity is built for that thread. The test
 * polls, idling the main looper between 50 ms sleeps, first until the notification row appears and
 * then until the thread reads as muted. The mute state is read fresh through FindChatThreadUseCase
 * each time, not taken from the screen.
 */
package com.bellenor.view.activities

import android.view.View
import com.bellenor.backend.BackendStandIn
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.FindChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/** A direct chat's settings: turning its notifications off mutes the thread on the chat server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatSettingsDmActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun notificationsSwitchedOffMuteTheThread() {
        // The server must be saved before signUpInApp runs, so that sign-up goes to it.
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        val other = setOf("profile-of-bo")
        // Sign-up, group creation and the first send run in one block on the IO dispatcher,
        // because the message needs the new group's id.
        val (group, message) = runBlocking(Dispatchers.IO) {
            SdkOnStandIn.signUpInApp()
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
            // The sent message's threadId is what the settings screen is opened with.
            group to SendChatMessageUseCase.forGroup(group.id, other, ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi"))()
        }
        val activity = Robolectric.buildActivity(ChatSettingsDmActivity::class.java,
            ChatSettingsDmActivity.createIntent(app, message.threadId, "Bo")).setup().get()
        val notifications = activity.findViewById<View>(R.id.settings_notification)
        // Runs up to forAMinute's rounds; each idles the main looper so posted UI updates apply,
        // then sleeps 50 ms, and the loop stops early once the row is visible.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (notifications.visibility == View.VISIBLE) break
            Thread.sleep(50)
        }
        // Precondition read from the server: the thread starts unmuted, so a later true can only
        // come from the click.
        val before = runBlocking(Dispatchers.IO) { FindChatThreadUseCase.forGroup(group.id, other)() }!!
        assertFalse(before.isMuted)

        notifications.performClick()
        var muted = false
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            // Re-reads the thread on each round, because the mute reaches the server after the
            // click returns.
            muted = runBlocking(Dispatchers.IO) { FindChatThreadUseCase.forGroup(group.id, other)() }!!.isMuted
            if (muted) break
            Thread.sleep(50)
        }
        assertTrue(muted)
    }
}
