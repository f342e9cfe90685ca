/*
 * Fetches the group activity type names from the server with a GET request and returns them as a
 * list of strings. The list is empty when the response body cannot be parsed as a JSON array of
 * strings.
 */
package com.bellenor.controller.business.commands.group

import com.google.gson.JsonArray
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse

class RetrieveGroupActivityTypesCommand(controller: SessionController) : CoroutineCommand<ArrayList<String>>(controller) {

    override suspend fun execute(): ArrayList<String> {
        val request = httpGet("GetGroupActivityTypes", "core/v1/groups/group-activities").build()
        val response: HttpResponse = send(request)
        // Only parsing is guarded here. A body that is not an array, or an element that cannot be
        // read as a string, is logged and gives an empty list. Callers therefore cannot tell a
        // failure from a server with no types.
        return try {
            val jsonElement = response.json()
            val jsonArray: JsonArray = jsonElement.asJsonArray
            val list = ArrayList<String>()
            for (element in jsonArray) {
                list.add(element.asString)
            }
            list
        } catch (t: Throwable) {
            loge("invalid json response", t)
            arrayListOf()
        }
    }

    override val isOutbound: Boolean
        get() = true
}
