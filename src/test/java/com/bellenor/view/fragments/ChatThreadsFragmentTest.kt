package com.bellenor.view.fragments

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.CreateChatFlowSelectGroupPeopleActivity
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.waitFor
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * The chat tab (job 70): a direct chat, which has no name of its own, is shown under the other person's name; each new
 * group chat started from the tab (job 74) is listed at once, with its name and last message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatThreadsFragmentTest {

    /**
     * Runs after every test, passed or failed, so the next test does not find this app still
     * running.
     */
    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun directChatIsShownUnderTheOtherPersonsName() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
        // Bo joins my group by its code, and I write to Bo.
        val group = GroupsOnStandIn.newAdminGroup()
        val bo = GroupsOnStandIn.OtherPerson("Bo", "Lind")
        // The signup code comes from the server's copy of the group. The membership request
        // returns an id, and the approve call below needs that id.
        val code = GroupsOnStandIn.serverGroup(group.id)["signupCode"].asString
        val asked = bo.call("POST", "core/v1/groupSignupCode/$code/requestMembership", JsonObject()).asJsonObject
        runBlocking(Dispatchers.IO) {
            // Approval is made as me through the app's controller, with an empty JSON object as
            // the body.
            val approve = ServiceCore.controller.httpPost("Test", "core/v1/group/${group.id}/membershipRequest/${asked["id"].asString}/approve")
            val member = HttpClient.call(approve.body(JsonObject()).build()).json().asJsonObject
            // Refreshes the local group after the approval, so the app's stored group includes the
            // new member before a message is addressed to them.
            SdkKoin.get<GroupRepository>().refreshGroup(group.id)
            // Recipients are named by the approved member's profile id, not by the membership id.
            val toBo = setOf(member["profile"].asJsonObject["id"].asString)
            // The use case is built first, and the trailing () then runs it.
            SendChatMessageUseCase.forGroup(group.id, toBo, ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi Bo"))()
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Passing null switches the main container to the chat threads tab.
        main.onMessagesClick(null)
        // A lambda, so each call looks the fragment up again. It yields null until the chat tab's
        // fragment is in the container.
        val list = { (main.supportFragmentManager.findFragmentById(R.id.container) as? ChatThreadsFragment)?.recyclerView }
        // The count falls back to 0 while the fragment, list or adapter is still missing.
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list()!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Row 0 is bound into a fresh holder, so its views can be read without depending on which
        // children the list has laid out.
        val row = adapter.onCreateViewHolder(list()!!, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        val name = row.itemView.requireViewById<TextView>(R.id.chat_name)
        // Waits on the bound view's own text. The assertion that follows then reports the value
        // actually seen if the wait ran out.
        waitFor { name.text.toString() == "Bo Lind" }
        assertEquals("Bo Lind", name.text.toString())
    }

    @Test
    fun newGroupChatsShowAtOnce() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
        val group = GroupsOnStandIn.newAdminGroup()
        // Three people join, and destructuring keeps their profile ids in order.
        val (bo, cy, di) = listOf("Bo", "Cy", "Di").map { joins(group.id, it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onMessagesClick(null)
        val tab = { main.supportFragmentManager.findFragmentById(R.id.container) as? ChatThreadsFragment }
        // The + button lives in the tab's view, so that view must exist before the loop clicks it.
        waitFor { tab()?.view != null }

        // Two chats share one member and differ in the second. The second chat is created after
        // the first, which decides the order in the final assertion.
        for ((people, text) in listOf(setOf(bo, cy) to "Practice at six", setOf(bo, di) to "Bring the oars")) {
            // + on the tab, then the group, then its people, and the first message from the new chat's composer
            tab()!!.requireView().requireViewById<View>(R.id.fab_button).performClick()
            // Each step of the flow starts the next activity. nextStartedActivity takes that
            // intent from the shadow, and Robolectric builds the next screen from it.
            val pickGroup = Robolectric.buildActivity(ComposeHostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val screen = ScreenDriver(pickGroup)
            GroupsOnStandIn.idleUntil { screen.text(group.name) != null }
            screen.click(screen.text(group.name))
            val pickPeople = Robolectric.buildActivity(CreateChatFlowSelectGroupPeopleActivity::class.java,
                shadowOf(pickGroup).nextStartedActivity).setup().get()
            val list = pickPeople.findViewById<ListView>(android.R.id.list)
            // Recomputed on every call, because the people list fills later. It keeps the
            // positions whose item is a Membership with a profileGid among the chosen people.
            val rows = { (0 until list.adapter.count).filter { (list.adapter.getItem(it) as? Membership)?.profileGid in people } }
            // Exactly two matches are expected, one per chosen person.
            waitFor { rows().size == 2 }
            // Each matching row is selected by an item click, using a view that the adapter
            // produces for that position.
            for (row in rows()) list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
            pickPeople.findViewById<ExtendedFloatingActionButton>(R.id.efab_button).performClick()
            val chat = Robolectric.buildActivity(ChatMessagingActivity::class.java, shadowOf(pickPeople).nextStartedActivity).setup()
            val bar = chat.get().findViewById<View>(R.id.message_composer_bar)
            // The composer bar must be visible before text goes into it.
            waitFor { bar.visibility == View.VISIBLE }
            bar.requireViewById<EditText>(R.id.edit_text).setText(text)
            // Lets the main looper handle the text change before send is clicked.
            ShadowLooper.idleMainLooper()
            bar.requireViewById<View>(R.id.button_send).performClick()
            // Uses endsWith because a row's message carries a sender prefix, as the final
            // assertion shows.
            waitFor { rowTexts(tab()!!.recyclerView!!).any { it.second.endsWith(text) } }
            // The chat activity is torn down before the next round, so that round starts from the
            // tab again.
            chat.pause().stop().destroy()
        }

        val me = Me.displayName
        // The later chat is listed first. A row's name joins the members' full names with ", ",
        // and its message is "me: text", using my display name.
        assertEquals(listOf("Bo Lind, Di Lind" to "$me: Bring the oars", "Bo Lind, Cy Lind" to "$me: Practice at six"),
            rowTexts(tab()!!.recyclerView!!))
    }

    /** One who joins the group by its code, approved by me; returns their profile's id. */
    private fun joins(groupId: String, firstName: String): String {
        val person = GroupsOnStandIn.OtherPerson(firstName, "Lind")
        val code = GroupsOnStandIn.serverGroup(groupId)["signupCode"].asString
        val asked = person.call("POST", "core/v1/groupSignupCode/$code/requestMembership", JsonObject()).asJsonObject
        // The block's last expression, the approved member's profile id, becomes the function's
        // result.
        return runBlocking(Dispatchers.IO) {
            val approve = ServiceCore.controller.httpPost("Test", "core/v1/group/$groupId/membershipRequest/${asked["id"].asString}/approve")
            val member = HttpClient.call(approve.body(JsonObject()).build()).json().asJsonObject
            SdkKoin.get<GroupRepository>().refreshGroup(groupId)
            member["profile"].asJsonObject["id"].asString
        }
    }

    /** The list's rows as they show: each one's name and last message. */
    private fun rowTexts(list: RecyclerView): List<Pair<String, String>> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map {
            // Every position is bound into a newly created holder of its view type, whatever the
            // list currently shows.
            val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(it))
            adapter.onBindViewHolder(row, it)
            row.itemView.requireViewById<TextView>(R.id.chat_name).text.toString() to
                row.itemView.requireViewById<TextView>(R.id.chat_message).text.toString()
        }
    }
}
