/*
 * Creates and reads campaigns directly on the server, using the HTTP client and the CampaignApi
 * that SdkKoin provides. This lets tests set up a campaign without going through the app's
 * screens. create posts a JSON body of fixed defaults with the caller's fields merged over them.
 * It then fetches the new campaign by id, so callers get the same Campaign model that CampaignApi
 * returns.
 */
package com.bellenor.view.activities.fundraising.campaign

import com.bellenor.sdk.data.network.api.CampaignApi
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.fundraising.Campaign
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.koin.core.component.get

/** A running campaign the signed-in user administers, as the backend holds one (the stand-in dates no campaign it creates). */
object CampaignOnStandIn {

    /**
     * Blocks the calling test thread on the IO dispatcher until the campaign has been posted and
     * read back.
     */
    fun create(extra: Map<String, Any> = emptyMap()): Campaign = runBlocking(Dispatchers.IO) {
        val body = buildJsonObject {
            put("type", "PRODUCTS"); put("status", "ACTIVE"); put("isAdmin", true); put("isCreatedByAdmin", false)
            put("groupId", "g1"); put("groupName", "Rowers"); put("description", "New boats"); put("currency", "NOK"); put("countryCode", "NO")
            put("startDate", "2026-12-01"); put("endDate", "2026-12-31")
            put("startTime", "2026-12-01T00:00:00Z"); put("endTime", "2026-12-31T22:59:59Z")
            // Extra fields are put after the defaults, so a repeated key replaces its default:
            // mapOf("groupId" to id) overrides "g1". JsonElement values go in as given. Any other
            // value goes in as its toString() string, so a plain number would arrive as a JSON
            // string.
            extra.forEach { (k, v) -> put(k, v as? JsonElement ?: JsonPrimitive(v.toString())) }
        }
        // The response is used only for its "id" field; if that field is missing, the !! throws.
        val created: JsonObject = SdkKoin.get<HttpClient>().post("frc/v1/campaigns") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
        get(created["id"]!!.jsonPrimitive.content)
    }

    /**
     * Tests also call this afterwards to check what a save wrote to the server.
     */
    fun get(id: String): Campaign = runBlocking(Dispatchers.IO) { SdkKoin.get<CampaignApi>().getCampaign(id) }
}
