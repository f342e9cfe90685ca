/*
 * Adds people to a group, then refreshes that group. execute drops the caller's own profile from
 * the list and returns without a request if nobody is left. Otherwise it POSTs the remaining
 * identities to the group's members endpoint and runs RefreshGroupUseCase. Each identity is sent
 * as an object holding whichever of profile id, phone number and email it has.
 */
package com.bellenor.controller.business.commands.group

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.business.CompatCoroutineCommand
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.RefreshGroupUseCase
import com.bellenor.utils.JsonUtils

class AddGroupMembersCommand(
    private val groupId: String,
    private val members: List<ProfileIdentity>
) : CompatCoroutineCommand<Unit>() {

    override suspend fun execute() {
        val myProfileId = Me.profileId
        val actualMembers = mutableListOf<ProfileIdentity>()
        members.forEach { member ->
            // exclude myself from the list
            if (!(member.hasProfileId() && member.profileId == myProfileId)) {
                actualMembers.add(member)
            }
        }
        // For example, members = [me] or an empty list ends here: nothing is sent and no refresh
        // runs.
        if (actualMembers.isEmpty()) {
            return
        }

        val request = buildHttpRequest()
        send(request)

        // The refresh is reached only after send returns, so a failed request skips it.
        val auc = RefreshGroupUseCase(groupId)
        auc.invoke()
    }

    private fun buildHttpRequest(): HttpRequest {
        val jsonMembers = JsonArray()
        val myProfileId = Me.profileId
        // The builder reads members rather than execute's actualMembers list, so it repeats the
        // same self-exclusion filter, and the two filters must stay identical. An identity with
        // none of the three fields still becomes an empty object.
        members.filter { !(it.hasProfileId() && it.profileId == myProfileId) }.forEach { member ->
            val jsonMember = JsonObject()
            if (member.hasProfileId()) {
                jsonMember.add("profile", JsonUtils.toJsonObject(
                    "id", member.profileId
                ))
            }
            if (member.hasPhoneNumber()) {
                jsonMember.addProperty("phoneNumber", member.phoneNumber)
            }
            if (member.hasEmail()) {
                jsonMember.addProperty("email", member.email)
            }
            jsonMembers.add(jsonMember)
        }
        return httpPost(
            "AddGroupMembers", "core/v1/group/$groupId/members"
        ).body(jsonMembers).build()
    }
}
