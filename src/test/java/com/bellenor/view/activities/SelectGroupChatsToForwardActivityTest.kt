/*
 * Points the SDK at the server that BackendStandIn.start() runs, signs up, creates a chess group
 * and sends a first message to it, so that one group chat thread exists. The picker is then opened
 * twice with a message to forward. The first opening is kept until ChatThreadDao holds a group
 * chat for the user and is then torn down. The second is laid out until its list has a first row.
 * Clicking that row must start ChatMessagingActivity with the sent thread's id and the forwarded
 * message, and leave the picker's result as RESULT_OK.
 */
package com.bellenor.view.activities

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.backend.BackendStandIn
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.sdk.SdkOnStandIn
import com.bellenor.sdk.config.SdkConfig
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.Server
import com.bellenor.sdk.data.database.dao.ChatThreadDao
import com.bellenor.sdk.domain.model.chat.ChatFilter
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
import org.robolectric.shadows.ShadowLooper

/** Forwarding: the picker lists my group chats, and the tapped one opens with the message to forward. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SelectGroupChatsToForwardActivityTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun tappedGroupChatOpensWithTheForwardedMessage() {
        // This comes before any SDK call, so sign-up and every later request go to the address
        // BackendStandIn.start() returns.
        SdkConfig().savedServer(Server("standin", BackendStandIn.start().toString(), "core", "frc", "storage", "images"))
        val app = RuntimeEnvironment.getApplication()
        val sent = runBlocking(Dispatchers.IO) {
            SdkOnStandIn.signUpInApp()
            val group = SdkKoin.get<GroupRepository>().createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, "Chess club", activity = "chess"))
            // The message goes to the new group with the two listed profile ids, and its threadId
            // is what the clicked row must lead to.
            SendChatMessageUseCase.forGroup(group.id, setOf("profile-of-bo", "profile-of-cy"), ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi all"))()
        }
        val forward = ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Match moved to Sunday")
        // The first opening syncs my chats into the list's store. Here the list that was open during that first sync did
        // not pick the synced chats up, so the picker is opened a second time.
        val first = Robolectric.buildActivity(SelectGroupChatsToForwardActivity::class.java, SelectGroupChatsToForwardActivity.createIntent(app, forward)).setup()
        // Each round idles the main looper, then checks the DAO on Dispatchers.IO for the newest
        // self-scope, group-only chat. It sleeps 50 ms between rounds and leaves as soon as one
        // exists.
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            if (runBlocking(Dispatchers.IO) { SdkKoin.get<ChatThreadDao>().getNewestEntry(ChatFilter(scope = ChatFilter.Scope.SELF, groupChatsOnly = true).toVariant()) } != null) break
            Thread.sleep(50)
        }
        // The first activity's lifecycle is run to its end before the second one is built.
        first.pause().stop().destroy()
        val activity = Robolectric.buildActivity(SelectGroupChatsToForwardActivity::class.java,
            SelectGroupChatsToForwardActivity.createIntent(app, forward)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        var row: RecyclerView.ViewHolder? = null
        for (i in forAMinute()) {
            ShadowLooper.idleMainLooper()
            // The list is measured and laid out at 1080 by 1920 each round so rows that arrived
            // since the last round get views, because findViewHolderForAdapterPosition returns
            // null for a position with no laid-out view.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            row = list.findViewHolderForAdapterPosition(0)
            if (row != null) break
            Thread.sleep(50)
        }
        // If no row appeared in any round, row!! fails the test here.
        row!!.itemView.findViewById<android.view.View>(R.id.chat_thread_view)!!.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChatMessagingActivity::class.java.name, next.component!!.className)
        assertEquals(sent.threadId, next.getStringExtra(ChatMessagingActivity.EXTRA_CHAT_THREAD_ID))
        // The forwarded message arrives as a Parcelable extra, and only its text is compared.
        assertEquals("Match moved to Sunday", next.getParcelableExtra<ChatMessage>(ChatMessagingActivity.EXTRA_CHAT_MESSAGE)!!.text)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
