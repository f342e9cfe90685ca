package com.bellenor.view.fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.compose.ScreenDriver
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import com.bellenor.view.activities.GroupsOnStandIn
import com.bellenor.view.activities.MainActivity
import com.bellenor.view.activities.waitFor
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
import org.robolectric.annotation.experimental.LazyApplication

/** The chat tab (job 70): a direct chat, which has no name of its own, is shown under the other person's name. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatThreadsFragmentTest {

    @After
    fun stop() = ScreenDriver.stopApp()

    @Test
    fun directChatIsShownUnderTheOtherPersonsName() {
        ScreenDriver.signUpInStartedApp()
        ScreenDriver.emojiWithoutFonts()
        // Bo joins my group by its code, and I write to Bo.
        val group = GroupsOnStandIn.newAdminGroup()
        val bo = GroupsOnStandIn.OtherPerson("Bo", "Lind")
        val code = GroupsOnStandIn.serverGroup(group.id)["signupCode"].asString
        val asked = bo.call("POST", "core/v1/groupSignupCode/$code/requestMembership", JsonObject()).asJsonObject
        runBlocking(Dispatchers.IO) {
            val approve = ServiceCore.controller.httpPost("Test", "core/v1/group/${group.id}/membershipRequest/${asked["id"].asString}/approve")
            val member = HttpClient.call(approve.body(JsonObject()).build()).json().asJsonObject
            SdkKoin.get<GroupRepository>().refreshGroup(group.id)
            val toBo = setOf(member["profile"].asJsonObject["id"].asString)
            SendChatMessageUseCase.forGroup(group.id, toBo, ChatMessage.createForSend(Me.profileId, ChatMessageType.TEXT, "Hi Bo"))()
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onMessagesClick(null)
        val list = { (main.supportFragmentManager.findFragmentById(R.id.container) as? ChatThreadsFragment)?.recyclerView }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list()!!.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = adapter.onCreateViewHolder(list()!!, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        val name = row.itemView.requireViewById<TextView>(R.id.chat_name)
        waitFor { name.text.toString() == "Bo Lind" }
        assertEquals("Bo Lind", name.text.toString())
    }
}
