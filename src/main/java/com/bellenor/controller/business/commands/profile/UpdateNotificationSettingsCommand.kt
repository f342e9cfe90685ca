/*
 * Sends one NotificationSetting to the server as part of the own profile's preferences with a PUT
 * request. buildRequest serializes it with JsonNotificationSettings and places it under
 * globalPushPreferences or under groupPushPreferences keyed by its gid. execute then stores
 * whatever settings the server returns in its privacy block and returns that block.
 */
package com.bellenor.controller.business.commands.profile

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonProfile
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.Self
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.model.pojo.JsonNotificationSettings
import com.bellenor.model.pojo.ProfilePrivacy

class UpdateNotificationSettingsCommand(
    controller: SessionController,
    private val settings: NotificationSetting
) : CoroutineCommand<ProfilePrivacy>(controller) {

    private fun buildRequest(): HttpRequest {
        /*
         * Body looks like this:
         *
         *   {"preferences":{
         *      "groupPushPreferences":{
         *          "<groupGid>":{ ... }
         *      }
         *   }}
         *
         * or with "globalPushPreferences" for the global settings.
         */
        val root = JsonObject()
        val preferences = JsonObject()
        val elem = JsonNotificationSettings.toJson(settings)
        // isGlobalSettings chooses where the element goes, and gid is read only for group
        // settings.
        if (settings.isGlobalSettings) {
            preferences.add("globalPushPreferences", elem)
        } else {
            val groupPushPreferences = JsonObject()
            groupPushPreferences.add(settings.gid, elem)
            preferences.add("groupPushPreferences", groupPushPreferences)
        }
        root.add("preferences", preferences)
        return httpPut("UpdateNotificationSettings", "core/v1/profile/${Self.profileGid}")
            .body(root)
            .build()
    }

    override suspend fun execute(): ProfilePrivacy {
        val req = buildRequest()
        val response = send(req)
        val privacy = JsonProfile.JsonPrivacy.parse(response.json())
        // The local store is refreshed from the server's response rather than from the settings
        // object that was sent.
        DaoManager.notificationSettingsDao.saveFromProfilePrivacy(privacy)
        return privacy
    }
}
