package com.bellenor.view.activities

import com.bellenor.backend.BackendStandIn
import com.bellenor.controller.ServiceCore
import com.bellenor.controller.engine.HttpClient
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.NewGroup
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.repository.GroupRepository
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import android.os.Looper
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.util.UUID
import org.koin.core.component.get
import org.robolectric.Shadows.shadowOf

/** Groups on the backend stand-in for the group screens' tests, in the app started signed in by ScreenDriver.signUpInStartedApp. */
internal object GroupsOnStandIn {

    /**
     * A new group of mine whose admin role grants every permission, as a group's creator has it (the stand-in's
     * creator role lists only its own "admin" mark, which the app reads as no permission at all).
     */
    fun newAdminGroup(name: String = "Rowers"): Group = runBlocking(Dispatchers.IO) {
        val repository = SdkKoin.get<GroupRepository>()
        val group = repository.createGroup(NewGroup(GroupType.ADULTS, OrganizationType.GROUP, name, activity = "rowing"))
        val role = serverGroup(group.id)["roles"].asJsonArray[0].asJsonObject["id"].asString
        val all = """{"permissions":["admin","members","admins","settings","events","posts","polls","payments","chat","files","fundraisers"]}"""
        HttpClient.call(ServiceCore.controller.httpPut("Test", "core/v1/group/${group.id}/roles/$role").body(JsonParser.parseString(all)).build())
        repository.refreshGroup(group.id)
        repository.queryGroup(group.id)!!
    }

    /** Adds a member as the add-member screen does (an admin, not a member, with [roleIds]); returns the membership's id. */
    fun addMember(groupId: String, firstName: String, lastName: String, email: String? = null, roleIds: Set<String> = emptySet()): String = runBlocking(Dispatchers.IO) {
        val edit = EditableMembership().apply {
            isMember = roleIds.isEmpty()
            this.firstName = firstName
            this.lastName = lastName
            this.email = email
            if (roleIds.isNotEmpty()) this.roleIds = roleIds
        }
        SdkKoin.get<GroupRepository>().addMembership(groupId, edit.buildResult()).id
    }

    /** The group as the server holds it. */
    fun serverGroup(groupId: String): JsonObject = runBlocking(Dispatchers.IO) {
        HttpClient.call(ServiceCore.controller.httpGet("Test", "core/v1/group/$groupId").build()).json().asJsonObject
    }

    /** Runs the main looper (and its clock, for Compose's frames) until [done] holds or [seconds] have passed (a minute: as long as a loaded machine may take). */
    fun idleUntil(seconds: Int = 60, done: () -> Boolean) {
        val deadline = System.nanoTime() + seconds * 1_000_000_000L
        while (System.nanoTime() < deadline) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(25)
        }
    }

    /** Another account, signed up on the stand-in through its API (not through the app), calling the server as that person. */
    class OtherPerson(firstName: String, lastName: String) {
        val email = "o${UUID.randomUUID()}@example.org"
        private var token: String? = null

        init {
            val request = JsonObject().apply {
                addProperty("email", email)
                addProperty("password", "secret1")
                addProperty("firstName", firstName)
                addProperty("lastName", lastName)
            }
            val sent = call("POST", "core/v1/auth2/login/create", request).asJsonObject
            val verify = JsonObject().apply {
                addProperty("token", sent["verification"].asJsonObject["token"].asString)
                addProperty("code", BackendStandIn.outbox().last()["code"].asString)
            }
            token = call("POST", "core/v1/auth2/login/verify", verify).asJsonObject["accessToken"].asJsonObject["token"].asString
        }

        fun call(method: String, path: String, body: JsonElement?): JsonElement {
            val connection = URL(BackendStandIn.start(), path).openConnection() as HttpURLConnection
            connection.requestMethod = method
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            check(connection.responseCode < 300) { "$method $path: ${connection.responseCode}" }
            val text = connection.inputStream.use { it.readBytes().decodeToString() }
            return if (text.isEmpty()) JsonNull.INSTANCE else JsonParser.parseString(text)
        }

        /** The ids of the events that this person's home lists as upcoming. */
        fun upcoming(): List<String> = call("GET", "core/v1/sponds/upcoming", null).asJsonArray.map { it.asJsonObject["id"].asString }
    }
}
