/*
 * Opens the group chat settings for a thread with two other profiles and checks that a rename goes
 * through the text input screen and reaches the chat API. The input activity is never built. The
 * test takes the Intent that the click started for a result and sends a result back through the
 * shadow as if that screen had returned, so only the settings screen's handling of the result is
 * tested. The server is then polled through ChatApi.getThread until the new name appears.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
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

/** A group chat's settings (job 72): the name entered for it is the chat's name on the chat server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatSettingsGroupActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun nameEnteredIsTheChatsNameOnTheServer() {
        ScreenDriver.signUpInStartedApp()
        val threadId = runBlocking(Dispatchers.IO) {
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
            // Two recipients besides me give the thread more than one other member.
            SendChatMessageUseCase.forGroup(group.id, setOf("profile-of-bo", "profile-of-cy"), ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi all"))().threadId
        }
        val activity = Robolectric.buildActivity(ChatSettingsGroupActivity::class.java,
            ChatSettingsGroupActivity.createIntent(RuntimeEnvironment.getApplication(), threadId, null)).setup().get()
        val name = activity.requireViewById<View>(R.id.group_chat_name)
        // The name row is clicked only once it is visible.
        waitFor(100) { name.visibility == View.VISIBLE }

        name.performClick()
        // The click is expected to start an activity for a result; the shadow hands back that
        // request without running it.
        val input = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TextInputDialogActivity::class.java.name, input.intent.component!!.className)
        // The result carries the new name under the text extra.
        shadowOf(activity).receiveResult(input.intent, Activity.RESULT_OK, Intent().putExtra("text", "Crew"))
        val api = SdkKoin.get<ChatApi>()
        // The rename reaches the server asynchronously, so each poll fetches the thread again.
        waitFor(100) { runBlocking(Dispatchers.IO) { api.getThread(threadId) }.name == "Crew" }
        assertEquals("Crew", runBlocking(Dispatchers.IO) { api.getThread(threadId) }.name)
    }
}
