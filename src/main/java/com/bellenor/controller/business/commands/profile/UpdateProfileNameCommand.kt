/*
 * Sends the user's first and last name to the profile endpoint and, on success, copies them into
 * the locally stored self profile. A request is rejected only when both names are empty, so a
 * single empty name is still sent.
 */
package com.bellenor.controller.business.commands.profile

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.sdk.data.datastore.SelfProfileStore

class UpdateProfileNameCommand(
    controller: SessionController,
    val mFirstName: String,
    val mLastName: String,
) : CoroutineCommand<Unit>(controller) {
    override suspend fun execute() {
        if (mFirstName.isEmpty() && mLastName.isEmpty()) {
            throw BellenorException(12, "empty name")
        }

        val data = JsonObject().apply {
            addProperty("firstName", mFirstName)
            addProperty("lastName", mLastName)
        }

        val request = httpPut("UpdateProfile", "core/v1/profile")
            .body(data)
            .build()

        val response = send(request)
        // A failed response returns quietly, leaving the stored profile unchanged and raising no
        // exception.
        if (!response.isSuccessful) {
            return
        }

        SelfProfileStore.updateData { current ->
            current.copy(firstName = mFirstName, lastName = mLastName)
        }
    }

}
