package com.bellenor.view.activities

import android.view.View
import android.widget.EditText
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
import com.bellenor.sdk.domain.model.post.EditablePlainPost
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.service.ChatService
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.FindChatThreadUseCase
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/**
 * In an open chat, a message typed into the composer and sent reaches the chat server as the thread's newest message; a post
 * the other person shares stands in its bubble, and a finger's tap on it opens the post's page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMessagingActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun typedMessageReachesTheServer() {
        // On a device EmojiCompat's startup initializer loads its font through Play services, which Robolectric lacks;
        // an EmojiCompat whose font failed to load lets the composer's emoji text field work as it does there.
        ScreenDriver.emojiWithoutFonts()
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        val other = setOf("profile-of-bo")
        val (group, first) = runBlocking(Dispatchers.IO) {
            SdkOnStandIn.signUpInApp()
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
            group to SendChatMessageUseCase.forGroup(group.id, other, ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi"))()
        }
        val activity = Robolectric.buildActivity(ChatMessagingActivity::class.java, ChatMessagingActivity.createIntent(app, first.threadId)).setup().get()
        val bar = activity.findViewById<View>(R.id.message_composer_bar)
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            // once the chat's access is known: Bo is in no group of mine, so the screen shows its lost-access note, not the composer
            if (bar.visibility == View.VISIBLE || activity.findViewById<View>(R.id.no_access_note).visibility == View.VISIBLE) break
            Thread.sleep(50)
        }

        bar.findViewById<EditText>(R.id.edit_text)!!.setText("See you at eight")
        ShadowLooper.idleMainLooper()
        bar.findViewById<View>(R.id.button_send)!!.performClick()
        var newest: String? = null
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            // The screen queues the message and triggers WorkManager's send job, which under Robolectric never runs (it
            // takes the test for a secondary process); the job's own work is done here in its place.
            newest = runBlocking(Dispatchers.IO) {
                SdkKoin.get<ChatService>().sendPendingMessages()
                FindChatThreadUseCase.forGroup(group.id, other)()
            }?.lastMessage?.text
            if (newest != "Hi") break
            Thread.sleep(50)
        }
        assertEquals("See you at eight", newest)
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun sharedPostOpensOnAFingersTap() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
        val group = GroupsOnStandIn.newAdminGroup()
        val (first, post) = runBlocking(Dispatchers.IO) {
            val post = SdkKoin.get<PostRepository>().createPlainPost(EditablePlainPost().apply {
                groupId = group.id; title = "Regatta"; body = "Saturday at nine"
            }.buildResult())
            SendChatMessageUseCase.forGroup(group.id, setOf("profile-of-bo"), ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi"))() to post
        }
        // Bo shares the post in the chat, through the chat server with the chat token his session gets.
        val bo = GroupsOnStandIn.OtherPerson("Bo", "Lind")
        val auth = bo.call("POST", "core/v1/chat", null).asJsonObject["auth"].asString
        (URL(BackendStandIn.start(), "chat/messages").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("auth", auth)
            setRequestProperty("Content-Type", "application/json")
            outputStream.use {
                it.write("""{"chatId":"${first.threadId}","type":"POST","post":{"id":"${post.id}","type":"PLAIN","title":"Regatta","group":"${group.name}"}}""".toByteArray())
            }
            check(responseCode < 300) { "POST chat/messages: $responseCode" }
        }

        val activity = Robolectric.buildActivity(ChatMessagingActivity::class.java,
            ChatMessagingActivity.createIntent(RuntimeEnvironment.getApplication(), first.threadId)).setup().get()
        val frame = { activity.window.decorView.findViewById<View>(R.id.message_scout_post_frame) }
        waitFor { frame()?.let { it.isShown && it.height > 0 } == true }
        fingerTap(frame()!!)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(PostPageActivity::class.java.name, page?.component?.className)
        assertEquals(post.id, page.getStringExtra("post_gid"))
    }
}
