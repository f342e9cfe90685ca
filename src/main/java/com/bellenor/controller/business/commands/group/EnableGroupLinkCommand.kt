/*
 * Turns on a group's signup link. execute sends an HTTP PUT to the group's signupCode endpoint and
 * reads the JSON reply, then saveResult stores the returned signupUrl in the local group row and
 * returns it to the caller.
 */
package com.bellenor.controller.business.commands.group

import android.content.ContentValues
import android.text.TextUtils
import com.google.gson.JsonElement
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.utils.JsonUtils

class EnableGroupLinkCommand(controller: SessionController, private val mGroupGid: String) : CoroutineCommand<String>(controller) {

    private fun saveResult(jsonResponse: JsonElement): String {
        // A reply without signupUrl becomes an empty string, so nothing is written and the caller
        // gets an empty string back.
        val signUpUrl = JsonUtils.parseStringProperty(jsonResponse, "signupUrl") ?: ""
        if (!TextUtils.isEmpty(signUpUrl)) {
            val cv = ContentValues(1)
            cv.put("signup_url", signUpUrl)
            val count = DaoManager.groupDao.update(mGroupGid, cv)
            // The change event is sent only when a local row was updated; if the group is not
            // stored locally, the URL is still returned.
            if (count > 0) {
                dispatchEvent(GroupChangedEvent(mGroupGid))
            }
        }
        return signUpUrl
    }

    override suspend fun execute(): String {
        val builder = httpPut("EnableGroupLink", "core/v1/group/$mGroupGid/signupCode")
        val response = send(builder)
        val jsonObject = response.json()
        return saveResult(jsonObject)
    }
}
