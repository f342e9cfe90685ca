/*
 * Sets or clears push-notification preferences for one group on the own profile with a PUT
 * request, then mirrors the result locally. A non-null disabled flag sets pushesDisabled; null
 * clears the group's settings instead. execute parses the privacy block from the response. On a
 * clear it deletes the group's local NotificationSetting; otherwise it saves the group entry the
 * server returned.
 */
package com.bellenor.controller.business.commands.profile

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonProfile
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.pojo.ProfilePrivacy

class ToggleGroupNotificationCommand(
    controller: SessionController,
    private val groupGid: String,
    private val disabled: Boolean?
) : CoroutineCommand<ProfilePrivacy>(controller) {

    private fun buildRequest(): HttpRequest {
        /*
         * Body looks like this:
         *
         *   {"preferences":{
         *      "groupPushPreferences":{
         *          "<groupGid>":{
         *              "pushesDisabled":false
         *          }
         *      }
         *   }}
         */
        val root = JsonObject()
        val preferences = JsonObject()
        val pushSettings = JsonObject()
        // When disabled is null, the group object becomes {"clearSettings":true} and carries no
        // pushesDisabled key.
        if (disabled == null) {
            pushSettings.addProperty("clearSettings", true)
        } else {
            pushSettings.addProperty("pushesDisabled", disabled)
        }
        val groupPushPreferences = JsonObject()
        groupPushPreferences.add(groupGid, pushSettings)
        preferences.add("groupPushPreferences", groupPushPreferences)
        root.add("preferences", preferences)
        return httpPut("ToggleGroupNotification", "core/v1/profile/${Self.profileGid}")
            .body(root)
            .build()
    }

    override suspend fun execute(): ProfilePrivacy {
        val req = buildRequest()
        val response = send(req)
        val privacy = JsonProfile.JsonPrivacy.parse(response.json())
        // The local delete or save happens only after send succeeds. If the response has no entry
        // for groupGid, nothing is saved and the existing local record stays as it was.
        if (disabled == null) {
            DaoManager.notificationSettingsDao.delete(groupGid)
        } else {
            privacy.groupPushSettings?.get(groupGid)?.let {
                DaoManager.notificationSettingsDao.save(it)
            }
        }
        return privacy
    }
}
