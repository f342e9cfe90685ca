/*
 * Wraps the server's fundraising campaign endpoints as suspend functions on the HttpClient passed
 * to Api. Most calls tag a request, send it, and on a 2xx status decode the body into the return
 * type; a JsonConvertException while decoding is sent to sentry and rethrown. For any other status
 * an ApiFailureException is thrown with the status and an ApiError. For 4xx the ApiError is read
 * from the JSON error body (errorCode, errorKey, message, info, usages); other statuses, or a 4xx
 * body that cannot be read, give an empty ApiError. A few calls hand the response to bodyOrThrow
 * or write to a file through download, and the companion turns an EditedCampaign into a body that
 * holds only its changed fields.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import com.bellenor.model.pojo.BankAccount
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.model.fundraising.CampaignInfo
import com.bellenor.sdk.data.network.model.fundraising.CampaignRequest
import com.bellenor.sdk.data.network.model.fundraising.ApiFrcHomeSection
import com.bellenor.sdk.data.network.model.fundraising.ApiOngoingCampaigns
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignPayoutAccount
import com.bellenor.sdk.domain.model.fundraising.CampaignProducts
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignTheme
import com.bellenor.sdk.domain.model.fundraising.CampaignTip
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.model.fundraising.EditedCampaign
import com.bellenor.sdk.domain.model.fundraising.EditedThanksEmail
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import com.bellenor.sdk.util.json.toJsonElement
import com.bellenor.sdk.util.time.now
import io.ktor.client.content.ProgressListener
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePut
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.path
import io.ktor.serialization.JsonConvertException
import io.ktor.util.reflect.typeInfo
import java.io.File
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * Has no fields of its own beyond the companion constants. Each method builds its own request on
 * httpClient, so no call depends on an earlier one.
 */
class CampaignApi(httpClient: HttpClient) : Api(httpClient) {

    // Posts to the campaign activation endpoint and turns error responses into ApiFailureException.
    suspend fun activateCampaignSeller(
        campaignId: String,
        sellerShortId: String,
    ) {
        // Both ids go into the path as given; ids c1 and s9 give frc/v1/campaign/c1/activate/s9.
        val path = "frc/v1/campaign/$campaignId/activate/$sellerShortId"
        val builder = HttpRequestBuilder().apply {
            url(path)
            setApiRequestTag("ActivateCampaignSeller")
            method = HttpMethod.Post
        }
        // execute without a block returns a response whose body has already been read into memory,
        // so the 4xx branch can still decode it after this point.
        val response = HttpStatement(builder, httpClient).execute()
        // The when yields an ApiError only for failures, because the success branch returns from
        // the function. Reaching the throw below therefore means the status was not 2xx.
        val info = when {
            response.status.isSuccess() -> {
                return
            }

            response.status.value in 400..499 -> {
                // A body that cannot be read or parsed falls back to an empty error
                try {
                    // jsonPrimitive.int throws when errorCode or usages is present but not an
                    // integer, and jsonPrimitive throws when a field is an object or array. Either
                    // error lands in the catch, so one malformed field empties the whole ApiError.
                    response.body<JsonObject>().run {
                        ApiError(
                            errorCode = get("errorCode")?.jsonPrimitive?.int,
                            errorKey = get("errorKey")?.jsonPrimitive?.content,
                            message = get("message")?.jsonPrimitive?.content,
                            info = get("info") ?: this,
                            usages = get("usages")?.jsonPrimitive?.int ?: 0,
                        )
                    }
                } catch (e: Throwable) {
                    ApiError()
                }
            }

            else -> {
                // Statuses outside 2xx and 4xx, such as 500 or 302, are never read; only the
                // status reaches the exception.
                ApiError()
            }
        }
        throw ApiFailureException(response.status, info)
    }

    /**
     * Adds [participantIds] to the campaign [campaignId].
     *
     * @param campaignId Campaign id.
     * @param participantIds Ids that become participants.
     * @return The updated [Campaign].
     * @throws ApiFailureException on a non-success status; for 4xx responses the error body is
     *   decoded into the [ApiError] when possible.
     */
    suspend fun addCampaignParticipants(campaignId: String, participantIds: Collection<String>): Campaign {
        // The ids are sent as a bare JSON array of strings: ["a","b"] for ids a and b, or [] for
        // an empty collection.
        val httpResponse =
            httpClient
                .post("frc/v1/campaign/$campaignId/participants/add") {
                    setApiRequestTag("AddCampaignParticipants")
                    val participantsArray =
                        buildJsonArray {
                            participantIds.forEach { participantRef -> add(participantRef) }
                        }
                    setBody(participantsArray)
                }
        // isSuccess covers 200..299. Any other status throws before the body is decoded as a
        // Campaign.
        if (!httpResponse.status.isSuccess()) {
            if (httpResponse.status.value in 400..499) {
                throw ApiFailureException(
                    httpResponse.status,
                    runCatching {
                        val errorBody = httpResponse.body<JsonObject>()
                        ApiError(
                            errorBody["errorCode"]?.jsonPrimitive?.int,
                            errorBody["errorKey"]?.jsonPrimitive?.content,
                            errorBody["message"]?.jsonPrimitive?.content,
                            // Falls back to the whole error body when no "info" entry is present
                            errorBody["info"] ?: errorBody,
                            errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }.getOrElse { ApiError() },
                )
            } else {
                // A non-4xx failure carries only its status.
                throw ApiFailureException(httpResponse.status, ApiError())
            }
        }
        // Only JsonConvertException is reported to sentry before it is rethrown; other exceptions
        // from decoding or transport propagate without being captured.
        return try {
            httpResponse.body<Campaign>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // Approves the campaign. A 4xx response is decoded into an ApiError; any other failure gets an empty one.
    @Suppress("LocalVariableName")
    suspend fun approveCampaign(campaignId: String): Campaign {
        val _resourcePath = "frc/v1/campaign/$campaignId/approve"

        // The method is set inside the request block, so this sends a PUT with no body to the
        // approve path.
        val _response = httpClient.request {
            url(_resourcePath)
            setApiRequestTag("ApproveCampaign")
            method = HttpMethod.Put
        }
        // 200..299 is the same range isSuccess tests elsewhere. 1xx and 3xx codes fall to the
        // final else branch, as 5xx codes do.
        when (_response.status.value) {
            in 200..299 -> {
                return try {
                    // The decode target is inferred from the declared Campaign return type.
                    _response.body()
                } catch (_exception: JsonConvertException) {
                    sentry.capture(_exception)
                    throw _exception
                }
            } in 400..499 -> {
            val _error = try {
                _response.body<JsonObject>().let {
                    ApiError(
                        it["errorCode"]?.jsonPrimitive?.int,
                        it["errorKey"]?.jsonPrimitive?.content,
                        it["message"]?.jsonPrimitive?.content,
                        it["info"] ?: it,
                        it["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }
            } catch (_: Throwable) {
                ApiError()
            }

            throw ApiFailureException(
                _response.status,
                _error
            )
        } else -> {
            throw ApiFailureException(
                _response.status,
                ApiError()
            )
        }
        }
    }

    /**
     * Posts the changed fields of request to frc/v1/campaigns (plural) and returns the created
     * Campaign. The other createCampaign overload posts a CampaignRequest to frc/v1/campaign and
     * returns raw JSON.
     */
    suspend fun createCampaign(request: EditedCampaign): Campaign {
        val response = httpClient.post("frc/v1/campaigns") {
            setApiRequestTag("CreateCampaign")
            // toJsonObject writes only the fields that isChanged reports, so an EditedCampaign
            // with nothing changed posts {}.
            setBody(request.toJsonObject())
        }
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a readable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Reached only for 400..499, because the check above throws for every other failing
            // status.
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<Campaign>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Sends a PUT with no body to the decline path and returns the Campaign decoded from the
     * reply.
     */
    suspend fun declineCampaign(
        campaignId: String,
    ): Campaign {
        val path = "frc/v1/campaign/$campaignId/decline"
        val response = httpClient.put(path) {
            setApiRequestTag("DeclineCampaign")
        }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry an error body; other failures, or a body that can't be read, give an empty ApiError
            val apiError = when (response.status.value) {
                in 400..499 -> {
                    // runCatching turns any exception from reading or parsing the body into the
                    // empty ApiError through getOrElse.
                    runCatching {
                        val json = response.body<JsonObject>()
                        ApiError(
                            json["errorCode"]?.jsonPrimitive?.int,
                            json["errorKey"]?.jsonPrimitive?.content,
                            json["message"]?.jsonPrimitive?.content,
                            json["info"] ?: json,
                            json["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    }.getOrElse { ApiError() }
                }
                else -> ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }
        return try {
            // The decode type comes from the Campaign return type.
            response.body()
        } catch (error: JsonConvertException) {
            sentry.capture(error)
            throw error
        }
    }

    /**
     * Error handling is left to bodyOrThrow. The mode parameter is fixed, so the request is
     * frc/v1/campaign/{id}?mode=COMMERCIAL; getCampaign calls the same path without it.
     */
    suspend fun getCampaignById(id: String): CampaignInfo =
        httpClient.get("frc/v1/campaign/$id") {
            setApiRequestTag("GetCampaignById")
            parameter("mode", "COMMERCIAL")
        }.bodyOrThrow()

    /**
     * bodyOrThrow is asked for the nullable CampaignInfo? here, not CampaignInfo.
     */
    suspend fun getCreatorCampaign(): CampaignInfo? {
        return httpClient.get("frc/v1/campaign/creator-campaign") {
            setApiRequestTag("GetCreatorCampaign")
        }.bodyOrThrow()
    }

    /**
     * Unlike the EditedCampaign overload, this sets the CampaignRequest object itself as the body,
     * leaving its serialization to the client. It returns the reply as an undecoded JsonObject.
     */
    suspend fun createCampaign(campaignRequest: CampaignRequest): JsonObject? =
        httpClient.post("frc/v1/campaign") {
            setBody(campaignRequest)
            setApiRequestTag("CreateCampaign")
        }.bodyOrThrow()

    /**
     * Every argument after id defaults to null, and a null argument is left out of the body, so
     * this call can set fields but never clear one. For example, updateCampaign("c1", title = "T")
     * sends {"title":"T"} to frc/v1/campaign/c1.
     */
    suspend fun updateCampaign(
        id: String, title: String? = null, url: String? = null, content: String? = null,
        categories: List<String>? = null, legalIdentifier: String? = null, legalForm: String? = null,
        bankAccount: BankAccount? = null, bankAccountState: String? = null, email: String? = null,
        forceUpdate: Boolean? = null, status: String? = null
    ) {
        httpClient.put("frc/v1/campaign/$id") {
            setApiRequestTag("UpdateCampaign")
            // Ktor's parameter adds nothing for a null value, so a null forceUpdate sends no force
            // parameter; true gives force=true.
            parameter("force", forceUpdate)
            setBody(buildJsonObject {
                putIfNotNull("title", title)
                putIfNotNull("url", url)
                putIfNotNull("content", content)
                putIfNotNull("categories", categories)
                putIfNotNull("legalIdentifier", legalIdentifier)
                putIfNotNull("legalForm", legalForm)
                putIfNotNull("bankAccount", bankAccount)
                putIfNotNull("bankAccountState", bankAccountState)
                putIfNotNull("email", email)
                putIfNotNull("status", status)
            })
        }.bodyOrThrow<Unit>()
    }

    /** Puts [value] under [key] unless it is null. */
    private inline fun <reified T> JsonObjectBuilder.putIfNotNull(key: String, value: T?) {
        // value is non-null once past the check, so toJsonElement is never called with null. Each
        // non-null field becomes one key in the body.
        if (value != null) put(key, value.toJsonElement())
    }

    /**
     * Uses the same DELETE frc/v1/campaign/{id} request as stopCampaign. The only difference in
     * the request is delete=true here and delete=false there.
     */
    suspend fun deleteCampaign(campaignId: String) {
        val response = httpClient.delete("frc/v1/campaign/$campaignId") {
            setApiRequestTag("DeleteCampaign")
            parameter("delete", "true")
        }
        // On success nothing is decoded; the function just returns.
        if (!response.status.isSuccess()) {
            // Only client errors carry a parseable error body; anything else gets an empty error
            val error = if (response.status.value in 400..499) {
                try {
                    val json = response.body<JsonObject>()
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Builds the DELETE request by hand on a new HttpRequestBuilder and sets the tag through the
     * apiRequestTag property.
     */
    suspend fun disableCampaignThanksEmail(campaignId: String) {
        val path = "frc/v1/campaign/$campaignId/thanks"
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Delete
        builder.url(path)
        builder.apiRequestTag = "DisableCampaignThanksEmail"
        // The statement binds the builder to the client; nothing is sent until execute.
        val statement = HttpStatement(builder, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read.
            val error = try {
                // bodyNullable may give null for an empty body. Casting that null to JsonObject
                // throws, and the catch turns it into an empty ApiError.
                val body = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Delegates to download with GET, the export path, destFile and the optional progressListener.
     * Status checks and writing the file happen inside download.
     */
    suspend fun exportCampaign(campaignId: String, destFile: File, progressListener: ProgressListener?) {
        download(HttpMethod.Get, "frc/v1/campaign/$campaignId/export", destFile, progressListener)
    }

    suspend fun exportQRCodePdf(salesLinkCode: String, profileId: String, destFile: File, progressListener: ProgressListener?) {
        // profileId is joined into the path string as a query. Code X and profile P give
        // frc/v1/sellers/salesLinkCode/X/qr/pdf?profileId=P.
        download(HttpMethod.Get, "frc/v1/sellers/salesLinkCode/$salesLinkCode/qr/pdf?profileId=$profileId", destFile, progressListener)
    }

    /**
     * Calls GET frc/v1/campaign/{id} and decodes a Campaign. getCampaignById calls the same path
     * with mode=COMMERCIAL and returns CampaignInfo.
     */
    suspend fun getCampaign(campaignId: String): Campaign {
        val path = "frc/v1/campaign/$campaignId"
        // No method is set on this builder, so the request uses whatever newTaggedRequest leaves;
        // a default HttpRequestBuilder means GET.
        val builder = newTaggedRequest(path, "GetCampaignDetails")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val jsonBody = response.body<JsonObject>()
                ApiError(
                    jsonBody["errorCode"]?.jsonPrimitive?.int,
                    jsonBody["errorKey"]?.jsonPrimitive?.content,
                    jsonBody["message"]?.jsonPrimitive?.content,
                    jsonBody["info"] ?: jsonBody,
                    jsonBody["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (_: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        // Runs only for 2xx, since every failing status has thrown above.
        try {
            return response.body<Campaign>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Builds the QR image URL locally, with no network call. It returns an empty string when
     * salesLinkCode is null or empty, or when SessionManager's profile id is empty. For code ABC
     * and profile p1 the path is frc/v1/sellers/salesLinkCode/ABC/qr/image with profileId=p1, on
     * the base taken from ServerConfig.urlBuilder.
     */
    fun getCampaignSellerQRCode(salesLinkCode: String?): String {
        var url = ""
        if (!salesLinkCode.isNullOrEmpty()) {
            val id = SessionManager.myProfile.id
            // Returns early instead of building a URL with an empty profileId.
            if (id.isEmpty()) {
                return ""
            }
            val urlBuilder = ServerConfig.urlBuilder
            urlBuilder.path("frc/v1/sellers/salesLinkCode/$salesLinkCode/qr/image")
            // Assigning through parameters sets profileId and replaces any value the builder
            // already held under that name.
            urlBuilder.parameters["profileId"] = id
            url = urlBuilder.buildString()
        }
        return url
    }

  /**
   * Fetches the templates for a country from frc/v1/campaigns/types/{countryCode}; FR gives
   * .../types/FR.
   */
  public suspend fun getCampaignTemplates(countryCode: String): List<CampaignTemplate> {
    val path = "frc/v1/campaigns/types/$countryCode"
    val builder = newTaggedRequest(path, "GetCampaignTemplates")
    val response = HttpStatement(builder, httpClient)
      .execute()
    // The first branch throws for failing statuses outside 4xx, so the else-if sees only 4xx. A
    // response that passes both branches is a success.
    if (!response.status.isSuccess() && response.status.value !in 400..499) {
      throw ApiFailureException(response.status, ApiError())
    } else if (!response.status.isSuccess()) {
      // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
      throw ApiFailureException(
        status = response.status,
        error = try {
          // The error body is decoded as a JsonObject. A non-JSON body or an array throws into the
          // catch below.
          val json = response.body<JsonObject>()
          ApiError(
            errorCode = json["errorCode"]?.jsonPrimitive?.int,
            errorKey = json["errorKey"]?.jsonPrimitive?.content,
            message = json["message"]?.jsonPrimitive?.content,
            info = json["info"] ?: json,
            usages = json["usages"]?.jsonPrimitive?.int ?: 0,
          )
        } catch (_: Throwable) {
          ApiError()
        },
      )
    }
    return try {
      response.body()
    } catch (e: JsonConvertException) {
      sentry.capture(e)
      throw e
    }
  }

    /**
     * Returns only the url strings from the header objects. For example, [{"url":"a"},{"id":1}]
     * gives ["a"], because mapNotNull drops entries without a url key.
     */
    public suspend fun getCampaignThanksHeaders(campaignId: String): List<String> { 
        val url = "frc/v1/campaign/$campaignId/thanksHeaders"
        val builder = newTaggedRequest(url, "GetCampaignThanksHeaders")
        // The method is set to Get explicitly on the builder returned by newTaggedRequest.
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, httpClient).execute()
        
        // The when on the Boolean means each arm either returns a list or throws.
        return when (response.status.isSuccess()) {
            true -> {
                try {
                    val parsedResponseBody: List<JsonObject> = 
                        response.body<List<JsonObject>>()
                    // Decoding as List<JsonObject> needs an array of objects. Any other shape
                    // throws JsonConvertException, which is reported and rethrown.
                    parsedResponseBody.mapNotNull { 
                        it["url"]?.jsonPrimitive?.content
                    }
                } catch (ex: JsonConvertException) {
                    sentry.capture(ex)
                    throw ex
                }
            }
            false -> {
                // Only client errors (4xx) carry a parsable error body
                val statusValue = response.status.value
                if (400 > statusValue || statusValue >= 500) {
                    throw ApiFailureException(response.status, ApiError())
                }
                throw ApiFailureException(
                    response.status, 
                    try {
                        response.body<JsonObject>().let {
                            ApiError(
                                it["errorCode"]?.jsonPrimitive?.int,
                                it["errorKey"]?.jsonPrimitive?.content,
                                it["message"]?.jsonPrimitive?.content,
                                it["info"] ?: it,
                                it["usages"]?.jsonPrimitive?.int ?: 0
                            )
                        }
                    } catch (ex: Throwable) {
                        ApiError()
                    }
                )
            }
        }
    }

    /**
     * Returns all possible campaign themes for the [templateId]
     */
    suspend fun getCampaignThemes(templateId: String): List<CampaignTheme> {
        // The template id is joined into frc/v1/campaigns/templates/{templateId}/themes.
        val path = "frc/v1/campaigns/templates/" + templateId + "/themes"
        val client = httpClient
        val builder = HttpRequestBuilder().apply {
            url(path)
            apiRequestTag = "GetCampaignThemes"
        }
        // startDate is the current date from the now() helper, sent through LocalDate's ISO
        // year-month-day text.
        builder.parameter("startDate", LocalDate.now())
        // prepareGet on the builder, followed by execute, sends the request as GET.
        val response = client.prepareGet(builder).execute()

        if (!response.status.isSuccess()) {
            // Only client errors carry a structured error body
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        // Decodes a list of themes; an empty JSON array gives an empty list.
        return try {
            response.body<List<CampaignTheme>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /** Fetches the campaigns overview (GET frc/v1/campaigns/overview), optionally for [groupId]. */
    suspend fun getCampaignsOverview(groupId: String? = null): CampaignsOverview {
        // groupId is added only when it is non-null and non-empty, so null and "" both send no
        // groupId.
        val builder = newTaggedRequest("frc/v1/campaigns/overview", "GetCampaignsOverview")
        if (!groupId.isNullOrEmpty()) {
            builder.parameter("groupId", groupId)
        }
        // Prepares the request on the shared client and sends it.
        val response: HttpResponse =
            HttpStatement(builder, httpClient).execute()
        // Both branches below either return or throw, so the function always ends in one of them.
        if (!response.status.isSuccess()) {
            if (response.status.value in 400..499) {
                throw ApiFailureException(
                    status = response.status,
                    error =
                        try {
                            val json = response.body<JsonObject>()
                            ApiError(
                                errorCode = json["errorCode"]?.jsonPrimitive?.int,
                                errorKey = json["errorKey"]?.jsonPrimitive?.content,
                                message = json["message"]?.jsonPrimitive?.content,
                                info = json["info"] ?: json,
                                usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                            )
                        } catch (_: Throwable) {
                            ApiError()
                        },
                )
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        } else {
            return try {
                response.body<CampaignsOverview>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }
    }

    /**
     * httpClient.get with the builder sends it as GET; a 2xx body is decoded as the list of home
     * sections for countryCode.
     */
    suspend fun getHomeSections(countryCode: String): List<ApiFrcHomeSection> {
        val response = httpClient.get(
            newTaggedRequest(
                "/frc/v1/campaigns/home/$countryCode",
                "GetCampaignHomeSections"
            )
        )
        if (response.status.isSuccess()) {
            try {
                return response.body<List<ApiFrcHomeSection>>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            // The ApiError argument is chosen inline: parsed from the body for 4xx, empty for
            // every other status.
            throw ApiFailureException(
                response.status,
                // Only client errors carry a parseable error body
                if (response.status.value in 400..499) {
                    try {
                        val bodyJson = response.body<JsonObject>()
                        ApiError(
                            errorCode = bodyJson["errorCode"]?.jsonPrimitive?.int,
                            errorKey = bodyJson["errorKey"]?.jsonPrimitive?.content,
                            message = bodyJson["message"]?.jsonPrimitive?.content,
                            info = bodyJson["info"] ?: bodyJson,
                            usages = bodyJson["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    } catch (e: Throwable) {
                        ApiError()
                    }
                } else {
                    ApiError()
                }
            )
        }
    }

    /**
     * Reads two things from one response: the campaign list from the body and a promo value from a
     * header. Both go into ApiOngoingCampaigns.
     */
    suspend fun getOngoingCampaigns(groupId: String?): ApiOngoingCampaigns {
        val client = httpClient
        val builder = newTaggedRequest("frc/v1/campaigns/upcoming", "GetOngoingCampaigns")
        if (!groupId.isNullOrEmpty()) {
            builder.parameter("groupId", groupId)
        }
        // groupId follows the same rule as getCampaignsOverview: null or empty sends no parameter.
        val response = HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        val campaigns = try {
            // The body is decoded before the header is read. A decoding failure is captured and
            // rethrown, so no ApiOngoingCampaigns is built.
            response.body<List<Campaign>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // A missing x-bellenor-frcpromo header becomes an empty string, never null.
        val promo = response.headers["x-bellenor-frcpromo"] ?: ""
        return ApiOngoingCampaigns(campaigns, promo)
    }

    /**
     * Pages through past campaigns by offset. A skip of 0 or less adds no skip parameter; skip =
     * 20 gives frc/v1/campaigns/past?skip=20.
     */
    suspend fun getPastCampaigns(
        groupId: String?,
        skip: Int,
    ): List<Campaign> {
        val response =
            httpClient
                .get(URL_GET_PAST_CAMPAIGNS) {
                    // The URL, the tag and the parameter names all come from the companion
                    // constants.
                    apiRequestTag = TAGS_GET_PAST_CAMPAIGNS
                    if (!groupId.isNullOrEmpty()) {
                        parameter(PARAMETER_GROUP_ID, groupId)
                    }
                    if (skip > 0) {
                        parameter(PARAMETER_SKIP, skip)
                    }
                }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors (4xx) are parsed for a JSON error body
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    val json = response.body<JsonObject>()
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        // Decodes a List<Campaign>; an empty array gives an empty list.
        return try {
            response.body<List<Campaign>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun getPendingCampaigns(groupId: String? = null): List<Campaign> {
        val client = httpClient
        val request = newTaggedRequest("frc/v1/campaigns/pending", "GetPendingCampaigns")
        // takeIf drops an empty groupId, so null and "" both leave the request without the
        // parameter.
        groupId?.takeIf { it.isNotEmpty() }?.let { request.parameter("groupId", it) }

        val statement = HttpStatement(request, client)
        val response = statement.execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // 4xx responses are parsed for a JSON error body; any failure falls back to an empty error
            val error = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        return try {
            // The decode type is inferred as List<Campaign> from the return type.
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Written as one expression: run makes the response the receiver, so status and body below
     * refer to it.
     */
    suspend fun getProductsByCampaignId(campaignId: String): CampaignProducts =
        newTaggedRequest("frc/v1/campaign/$campaignId/products", "GetCampaignProducts")
            .let { builder -> HttpStatement(builder, httpClient) }
            .execute()
            .run {
                if (!status.isSuccess()) {
                    // Only client errors carry a JSON error body; anything else gets an empty error.
                    if (status.value !in 400..499) {
                        throw ApiFailureException(status, ApiError())
                    }
                    val error = try {
                        body<JsonObject>().run {
                            ApiError(
                                errorCode = get("errorCode")?.jsonPrimitive?.int,
                                errorKey = get("errorKey")?.jsonPrimitive?.content,
                                message = get("message")?.jsonPrimitive?.content,
                                info = get("info") ?: this,
                                usages = get("usages")?.jsonPrimitive?.int ?: 0,
                            )
                        }
                    } catch (e: Throwable) {
                        ApiError()
                    }
                    throw ApiFailureException(status, error)
                }
                // The value of this try is the result of run and so of the function; the type is
                // inferred as CampaignProducts.
                try {
                    body()
                } catch (e: JsonConvertException) {
                    sentry.capture(e)
                    throw e
                }
            }

    /**
     * Fetches campaign products on a template id.
     */
    public suspend fun getProductsByTemplateId(templateId: String): CampaignProducts {
        // Uses the same tag, GetCampaignProducts, as getProductsByCampaignId, but the path is
        // keyed by template id.
        val httpResponse =
            httpClient.prepareGet(
                newTaggedRequest(
                    "frc/v1/campaigns/templates/$templateId/products",
                    "GetCampaignProducts",
                ),
            ).execute()
        if (!httpResponse.status.isSuccess()) {
            val status = httpResponse.status
            // Only 4xx responses carry a JSON error body that is parsed
            if (status.value !in 400 until 500) {
                throw ApiFailureException(status, ApiError())
            }
            val apiError =
                try {
                    val errorBody = httpResponse.body<JsonObject>()
                    ApiError(
                        errorBody["errorCode"]?.jsonPrimitive?.int,
                        errorBody["errorKey"]?.jsonPrimitive?.content,
                        errorBody["message"]?.jsonPrimitive?.content,
                        errorBody["info"] ?: errorBody,
                        errorBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(httpResponse.status, apiError)
        }
        return try {
            httpResponse.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * GET request to fetch campaign tips for a specific country.
     *
     * @param countryCode Country code for the content.
     * @return A list of campaign tips.
     */
    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun getTips(countryCode: String): List<CampaignTip> {
        // @Throws only declares these exceptions to Java callers; Kotlin callers are not made to
        // handle them.
        val url = "frc/v1/campaigns/tips/$countryCode"
        val builder = newTaggedRequest(url, "GetCampaignTips")
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a parsable error body.
            if (value < 400 || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error =
                try {
                    // bodyNullable with an explicit TypeInfo is the lower-level form of
                    // body<JsonObject>(). A null result makes the cast throw, which ends in an
                    // empty ApiError.
                    val json = response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }

        try {
            // The generic cast checks only that the result is a List. A null body makes the cast
            // throw a NullPointerException, which is not a JsonConvertException and so is not sent
            // to sentry.
            return response.call.bodyNullable(typeInfo<List<CampaignTip>>()) as List<CampaignTip>
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * muted is inverted into the enable parameter: muteCampaign(id, true) sends enable=false, and
     * muted = false sends enable=true.
     */
    suspend fun muteCampaign(campaignId: String, muted: Boolean) {
        val response = httpClient.put("frc/v1/campaign/$campaignId/notifications") {
            apiRequestTag = "ToggleCampaignNotifications"
            parameter("enable", !muted)
        }
        // On success nothing is decoded and the function returns Unit.
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses carry an error body worth parsing
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /** Remove participants from a campaign. */
    suspend fun removeCampaignParticipants(campaignId: String, participantIds: Collection<String>): Campaign =
        httpClient.post("frc/v1/campaign/$campaignId/participants/remove") {
            // Works like addCampaignParticipants but on the participants/remove path, with the ids
            // sent as a JSON array of strings.
            setApiRequestTag("RemoveCampaignParticipants")
            setBody(
                buildJsonArray {
                    for (it in participantIds) add(it)
                }
            )
        }.also { response ->
            if (!response.status.isSuccess()) {
                // Only client errors carry a parseable error body.
                if (response.status.value !in 400..499) {
                    throw ApiFailureException(response.status, ApiError())
                }
                // Reached only for 4xx; a body that cannot be decoded gives an empty ApiError.
                val apiError = try {
                    val json = response.body<JsonObject>()
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, apiError)
            }
        }.let { response ->
            try {
                // Reached only when the also block did not throw, that is, when the status was
                // 2xx.
                response.body<Campaign>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }

    /**
     * Sends a PUT with no body to the start path and leaves the status checks and decoding to
     * processResponse.
     */
    suspend fun startCampaign(campaignId: String): Campaign {
        return httpClient.put("frc/v1/campaign/${campaignId}/start") {
            setApiRequestTag("StartCampaign")
        }.processResponse()
    }

    // Client errors carry a JSON error body; any other failure status gets an empty ApiError.
    private suspend inline fun HttpResponse.processResponse(): Campaign {
        // Private and inline; within this class only startCampaign calls it.
        if(!status.isSuccess()) {
            // Every arm of this when throws, so the return here only satisfies the typing and
            // never returns a value.
            return when(status.value) {
                in 400 .. 499 -> {
                    val error: ApiError = try {
                        val errorJson = body<JsonObject>()
                        ApiError(
                            errorCode = errorJson["errorCode"]?.jsonPrimitive?.int,
                            errorKey = errorJson["errorKey"]?.jsonPrimitive?.content,
                            message = errorJson["message"]?.jsonPrimitive?.content,
                            info = errorJson["info"] ?: errorJson,
                            usages = errorJson["usages"]?.jsonPrimitive?.int ?: 0,
                        )
                    } catch(_: Throwable) {
                        ApiError()
                    }
                    throw ApiFailureException(status = status, error = error)
                }
                else -> throw ApiFailureException(status = status, error = ApiError())
            }
        } else {
            // Decodes the Campaign for a 2xx status; only JsonConvertException is captured before
            // being rethrown.
            return try {
                body<Campaign>()
            } catch(e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        }
    }

    /**
     * @param campaignId the id of the campaign to stop
     */
    suspend fun stopCampaign(campaignId: String) {
        // Same DELETE endpoint as deleteCampaign, sent with delete=false.
        val path = "frc/v1/campaign/$campaignId"
        val builder = HttpRequestBuilder()
        builder.url(path)
        builder.setApiRequestTag("StopCampaign")
        builder.parameter("delete", "false")
        builder.method = HttpMethod.Delete
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read
            val error = runCatching {
                // The mapping is done by parseApiError, and any exception from the cast or from
                // parsing falls back to an empty ApiError.
                parseApiError(response.call.bodyNullable(typeInfo<JsonObject>()) as JsonObject)
            }.getOrElse { ApiError() }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Maps an error object to ApiError. errorCode and usages must be JSON integers, errorKey and
     * message are read as text, info falls back to the whole object, and usages defaults to 0. For
     * example, {"errorKey":"x"} gives a null errorCode, a null message, the whole object as info
     * and usages 0. stopCampaign is its only caller, and a malformed field makes it throw to that
     * caller.
     */
    private fun parseApiError(obj: JsonObject): ApiError {
        return ApiError(
            obj["errorCode"]?.jsonPrimitive?.int,
            obj["errorKey"]?.jsonPrimitive?.content,
            obj["message"]?.jsonPrimitive?.content,
            obj["info"] ?: obj,
            obj["usages"]?.jsonPrimitive?.int ?: 0,
        )
    }

    /**
     * Sends the changed fields of request as the PUT body and returns the updated Campaign. The
     * other updateCampaign overload takes separate nullable fields and returns nothing.
     */
    suspend fun updateCampaign(
        campaignId: String,
        request: EditedCampaign,
    ): Campaign {
        val response = httpClient.put("frc/v1/campaign/$campaignId") {
            apiRequestTag = "UpdateCampaign"
            setBody(request.toJsonObject())
        }
        // Same failure handling as createCampaign: the error body is read only for 4xx.
        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only client errors carry a readable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<Campaign>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Posts to frc/v1/sellers/{shortId}/update with a body that holds only sellerImage.
     */
    suspend fun updateCampaignSellerImage(
        shortId: String,
        imageUrl: String?,
    ) {
        val response =
            httpClient.post("frc/v1/sellers/" + shortId + "/update") {
                jsonBody("UpdateCampaignSeller") {
                    // A null or empty imageUrl is sent as an explicit JSON null, not left out,
                    // because put with a null String writes JsonNull.
                    put("sellerImage", if (imageUrl.isNullOrEmpty()) null else imageUrl)
                }
            }

        // Returns as soon as the status is 2xx; the response body is never read.
        if (response.status.isSuccess()) return

        // Only client errors carry a parsable error body; anything unreadable falls back to a default error
        var apiError = ApiError()
        // For any failure outside 4xx, apiError keeps its empty default.
        if (response.status.value in 400..499) {
            apiError =
                try {
                    val jsonObject = response.body<JsonObject>()
                    ApiError(
                        jsonObject["errorCode"]?.jsonPrimitive?.int,
                        jsonObject["errorKey"]?.jsonPrimitive?.content,
                        jsonObject["message"]?.jsonPrimitive?.content,
                        jsonObject["info"] ?: jsonObject,
                        jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    ApiError()
                }
        }

        // Error out
        throw ApiFailureException(response.status, apiError)
    }

    /**
     * Returns the ThanksEmail decoded from the response body, not a whole Campaign.
     */
    suspend fun updateCampaignThanksEmail(campaignId: String, request: EditedThanksEmail): Campaign.ThanksEmail {
        val url = "frc/v1/campaign/$campaignId/thanks"
        // preparePut builds a statement, and execute sends it; the body is request converted with
        // toJsonElement.
        val response = httpClient.preparePut(url) {
            setApiRequestTag("UpdateCampaignThanksEmail")
            setBody(request.toJsonElement())
        }.execute()

        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error body worth parsing.
            if (response.status.value !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }
            val apiError = try {
                val jsonObject = response.body<JsonObject>()
                ApiError(
                    jsonObject["errorCode"]?.jsonPrimitive?.int,
                    jsonObject["errorKey"]?.jsonPrimitive?.content,
                    jsonObject["message"]?.jsonPrimitive?.content,
                    jsonObject["info"] ?: jsonObject,
                    jsonObject["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, apiError)
        }

        // The decode type comes from the Campaign.ThanksEmail return type.
        return try {
            response.body()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Joins both values into the path as given: templateGid t1 and promoCode ABC give
     * frc/v1/campaigns/templates/t1/promotion/ABC.
     */
    suspend fun validatePromoCode(templateGid: String, promoCode: String): ValidatePromoCodeResult {
        val path = buildString {
            append("frc/v1/campaigns/templates/")
            append(templateGid)
            append("/promotion/")
            append(promoCode)
        }
        val builder = newTaggedRequest(path, "ValidatePromoCode")
        // Sent with httpClient.get on the builder, so it goes out as GET.
        val response = httpClient.get(builder)
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code < 400 || code >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON body describing the failure; fall back to an empty error if it can't be read.
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    json["errorCode"]?.jsonPrimitive?.int,
                    json["errorKey"]?.jsonPrimitive?.content,
                    json["message"]?.jsonPrimitive?.content,
                    json["info"] ?: json,
                    json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        // Runs only after a 2xx status, and decodes ValidatePromoCodeResult.
        try {
            return response.body<ValidatePromoCodeResult>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Of the constants, only getPastCampaigns uses them. The two helpers turn an EditedCampaign
     * into a request body.
     */
    companion object {
        private const val BASE_URL = "frc/v1/campaigns/"

        /**
         * Resolves to frc/v1/campaigns/past.
         */
        private const val URL_GET_PAST_CAMPAIGNS = BASE_URL + "past"

        private const val TAGS_GET_PAST_CAMPAIGNS = "GetPastCampaigns"

        private const val PARAMETER_GROUP_ID = "groupId"

        private const val PARAMETER_SKIP = "skip"

        // Collections of JsonConvertible become arrays, JsonConvertible values encode themselves,
        // anything else goes through the shared JSON serializer.
        private inline fun <reified T> JsonObjectBuilder.putEncoded(key: String, value: T) {
            // The order of the branches matters. An empty collection is caught first and becomes
            // [] whatever its element type. A non-empty collection with any JsonConvertible
            // element casts every element, so a mix with other element types throws
            // ClassCastException.
            val element = when {
                value is Collection<*> && value.isEmpty() -> JsonArray(emptyList())
                value is Collection<*> && value.any { it is JsonConvertible } -> buildJsonArray {
                    value.forEach { add((it as JsonConvertible).toJsonElement()) }
                }
                // Null is checked only after the collection cases. If participantIds arrives here
                // as null, it is written as JSON null.
                value == null -> JsonNull
                // Otherwise the reified T picks the serializer for JSON.encodeToJsonElement. The
                // call sites pass explicit nullable type arguments such as CampaignType?.
                value is JsonConvertible -> value.toJsonElement()
                else -> JSON.encodeToJsonElement(value)
            }
            put(key, element)
        }

        /**
         * Writes only the properties that isChanged reports, so unchanged ones are absent from the
         * body. With only description changed to "Hi", the result is {"description":"Hi"}.
         */
        private fun EditedCampaign.toJsonObject() = buildJsonObject {
            // type, startDate, payoutAccount and prize must be both changed and non-null. A change
            // to null leaves the key out instead of sending JSON null.
            if (isChanged(EditedCampaign::type) && type != null) putEncoded<CampaignType?>("type", type)
            // kotlinx put writes JsonNull for a null primitive, so a change of groupId, groupName
            // or description to null is sent as null.
            if (isChanged(EditedCampaign::groupId)) put("groupId", groupId)
            if (isChanged(EditedCampaign::groupName)) put("groupName", groupName)
            if (isChanged(EditedCampaign::description)) put("description", description)
            // activity is skipped when it is null or empty, even if it changed.
            if (isChanged(EditedCampaign::activity)) activity?.takeIf { it.isNotEmpty() }?.let { put("activity", it) }
            if (isChanged(EditedCampaign::startDate) && startDate != null) putEncoded<LocalDate?>("startDate", startDate)
            // salesCountGoal and salesPriceGoal follow the same rule: once changed, a null value
            // is sent as JSON null.
            if (isChanged(EditedCampaign::salesCountGoal)) put("salesCountGoal", salesCountGoal)
            if (isChanged(EditedCampaign::salesPriceGoal)) put("salesPriceGoal", salesPriceGoal)
            if (isChanged(EditedCampaign::payoutAccount) && payoutAccount != null) {
                putEncoded<CampaignPayoutAccount?>("payoutAccount", payoutAccount)
            }
            if (isChanged(EditedCampaign::prize) && prize != null) putEncoded<Campaign.Prize?>("prize", prize)
            // participantIds goes through putEncoded, so an empty collection is sent as [].
            if (isChanged(EditedCampaign::participantIds)) putEncoded("participantIds", participantIds)
            // template and theme are reduced to {"id": ...} and promotion to {"code": ...}; when
            // changed to null, each is sent as JSON null.
            if (isChanged(EditedCampaign::template)) put(
                "template",
                template?.let {
                    buildJsonObject {
                        put("id", it.id)
                    }
                } ?: JsonNull,
            )
            // Only the theme's id is sent, never the full theme.
            if (isChanged(EditedCampaign::theme)) put(
                "theme",
                theme?.let {
                    buildJsonObject {
                        put("id", it.id)
                    }
                } ?: JsonNull,
            )
            // Only the promotion's code is sent, never the whole promotion object.
            if (isChanged(EditedCampaign::promotion)) put(
                "promotion",
                promotion?.let {
                    buildJsonObject {
                        put("code", it.code)
                    }
                } ?: JsonNull,
            )
        }
    }
}
