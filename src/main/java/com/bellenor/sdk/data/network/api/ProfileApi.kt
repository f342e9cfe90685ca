/*
 * Turns profile, contact point, push preference, notification and account association operations
 * into suspend calls on the HttpClient inherited from Api. Each call builds a request with a
 * relative path, often with a tag string and a JSON body, and runs it. Most methods then check the
 * status themselves or hand the response to bodyOrThrow. The inline check repeats one pattern: a
 * 2xx body is decoded to the return type, and a decode failure is sent to sentry and rethrown. A
 * 4xx body is read into ApiError, and any other status throws ApiFailureException with an empty
 * ApiError. The class holds no state of its own, so calls do not depend on each other.
 */
package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

import com.bellenor.sdk.data.network.model.profile.ApiContactPoint
import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.data.network.model.profile.ApiProfileGroupCounts
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.util.json.JSON
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.KtorDsl
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement

/**
 * Every httpClient reference in the bodies below resolves to the property of Api, because the
 * constructor parameter is only passed up to it and is not declared as a property here. Many
 * methods send a PUT to core/v1/profile and differ only in the JSON fields they carry, each
 * decoding the reply as the updated ApiMyProfile. The field names in those bodies are the contract
 * to keep when editing them.
 */
internal class ProfileApi(
    httpClient: HttpClient,
) : Api(httpClient) {
    /**
     * Sends the accepted terms version, for example tosVersion 3 as {"tosVersion":3}, under the
     * tag "UpdateProfile", and returns the profile the server sends back. The builder is assembled
     * step by step and run through HttpStatement instead of a client verb helper, so the method
     * has to be set explicitly below.
     */
    suspend fun acceptTermsAndPrivacy(tosVersion: Int): ApiMyProfile {
        val builder = HttpRequestBuilder()
        // Without this line the builder keeps its default GET method and the update would be sent
        // as a read.
        builder.method = HttpMethod.Put
        builder.url("core/v1/profile")
        builder.jsonBody("UpdateProfile") {
            put("tosVersion", tosVersion)
        }
        // The status is inspected below before any typed decoding, so a failing call never tries
        // to parse an error response as ApiMyProfile.
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            // The negated range sends every status outside 400..499 here. A 503 or a 302 ends with
            // an empty ApiError, while a 404 or 422 goes on to parse the body.
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
            val error =
                try {
                    // Decoding as a generic JsonObject accepts any object shape. A body that is
                    // not a JSON object, such as plain text or an array, throws and ends at the
                    // empty ApiError below.
                    val json = response.body<JsonObject>()
                    // Maps the fields by position: errorCode and usages must be JSON numbers,
                    // errorKey and message are read as text, and info falls back to the whole body
                    // when absent. For {"errorCode":12,"message":"bad"} this gives errorCode 12,
                    // errorKey null, message "bad", info equal to that whole object, and usages 0.
                    // A non-numeric errorCode such as "12a" makes .int throw, which discards every
                    // field.
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (e: Throwable) {
                    // Catching Throwable means any failure while reading or mapping the body, not
                    // only a JSON error, still ends in ApiFailureException carrying the original
                    // status.
                    ApiError()
                }
            throw ApiFailureException(response.status, error)
        }
        try {
            // Only a JsonConvertException is reported below. Any other exception from body()
            // propagates without a sentry report.
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            // The same exception object is rethrown after capture, so callers see the conversion
            // failure itself, not an ApiFailureException.
            sentry.capture(e)
            throw e
        }
    }

    companion object {
        private fun ContactPointType.toApiString(): String =
            when (this) {
                ContactPointType.EMAIL -> "emailAddress"
                ContactPointType.PHONE -> "phoneNumber"
            }
    }

    // Contact points
    suspend fun addContactPoint(type: ContactPointType, address: String): ApiContactPoint {
        // Requests that a new email address or phone number be added and returns the contact point
        // the server creates. This overload takes the type first. The overload further down, which
        // takes (String, ContactPointType), posts to the different contactpoints path, so swapping
        // the argument order selects the other endpoint.
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url("core/v1/contactPoints/request")
        // The body has a single field, for example {"phoneNumber":"0123456"} for PHONE.
        builder.jsonBody("AddContactPoint") { put(type.toApiString(), address) }
        val response = HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            // Only 4xx responses carry a parseable error body
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                // Uses the shared parseApiError helper, while the other methods build the same
                // ApiError inline, so a change to the error format has to be repeated in each of
                // them.
                parseApiError(response.body<JsonObject>())
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            // Decoded as a single ApiContactPoint, the created entry, not the list that
            // getContactPoints returns.
            return response.body<ApiContactPoint>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun deleteProfile(
        profileId: String,
        password: String
    ) {
        // Deletes the profile with the given id by POSTing {"password": ...} to a path ending in
        // /delete. The id is placed into the path as given. Nothing is returned on success, and
        // the success body is never read.
        val response = httpClient.post("core/v1/profile/$profileId/delete") {
            setApiRequestTag("DeleteProfile")
            setBody(buildJsonObject {
                put("password", password)
            })
        }
        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry a parsable error body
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
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
    }

    suspend fun getContactPoints(): List<ApiContactPoint> {
        // The builder comes from newTaggedRequest with only a path and a tag, and HttpStatement
        // executes it as built.
        val builder = newTaggedRequest("core/v1/contactPoints", "GetContactPoints")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a parsable error body
            if (code !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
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
        try {
            // An empty JSON array decodes to an empty list, so a user with no contact points gets
            // emptyList rather than an error.
            return response.body<List<ApiContactPoint>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun getFundraisingAvailability(): FundraisingAvailability {
        // The success body is decoded straight into the domain type FundraisingAvailability with
        // no Api model in between, so a change to that domain class changes what this endpoint
        // must return.
        val response = httpClient.get("core/v1/profile/fundraising") {
            apiRequestTag = "GetFundraisingAvailability"
        }
        if (!response.status.isSuccess()) {
            // The branches are inverted compared with most methods: the 4xx path is handled inside
            // and throws, and every other failing status falls through to the empty-error throw
            // after it.
            if (response.status.value in 400..<500) {
                // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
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
            throw ApiFailureException(response.status, ApiError())
        }
        try {
            return response.body<FundraisingAvailability>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun getMyProfile(): ApiMyProfile {
        // All status handling runs inside run on the response, so status and body refer to that
        // response and each branch is an expression.
        return httpClient.get("core/v1/profile") {
            apiRequestTag = "GetMyProfile"
        }.run {
            if (status.isSuccess()) {
                try {
                    // The type argument of body() is inferred from the function's return type,
                    // ApiMyProfile.
                    body()
                } catch (cause: JsonConvertException) {
                    sentry.capture(cause)
                    throw cause
                }
            } else if (status.value !in 400 until 500) {
                // Only client errors carry an error body worth parsing.
                throw ApiFailureException(status, ApiError())
            } else throw ApiFailureException(
                status,
                try {
                    // Named arguments make the field mapping explicit here. The result is the same
                    // as the positional form used by the other methods.
                    body<JsonObject>().let {
                        ApiError(
                            errorCode = it["errorCode"]?.jsonPrimitive?.int,
                            errorKey = it["errorKey"]?.jsonPrimitive?.content,
                            message = it["message"]?.jsonPrimitive?.content,
                            info = it["info"] ?: it,
                            usages = it["usages"]?.jsonPrimitive?.int ?: 0
                        )
                    }
                } catch (_: Throwable) {
                    ApiError()
                }
            )
        }
    }

    suspend fun getMyProfileHash(): String? {
        val builder = newTaggedRequest("core/v1/profile/hash", "GetMyProfileHash")
        // HttpClient.get(builder) runs the tagged builder as a GET.
        val response = httpClient.get(builder)

        if (!response.status.isSuccess()) {
            // Only client errors (4xx) carry an error body worth parsing
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            val error = try {
                val json = response.body<JsonObject>()
                ApiError(
                    errorCode = json["errorCode"]?.jsonPrimitive?.int,
                    errorKey = json["errorKey"]?.jsonPrimitive?.content,
                    message = json["message"]?.jsonPrimitive?.content,
                    info = json["info"] ?: json,
                    usages = json["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        val body = try {
            // The body is read only as a generic JsonObject. A conversion failure here is reported
            // to sentry in the same way as the typed decodes.
            response.body<JsonObject>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
        // Returns null when the key androidUserHash is absent. A value that is an object or array
        // makes jsonPrimitive throw IllegalArgumentException, which is not caught here.
        return body["androidUserHash"]?.jsonPrimitive?.content
    }

    suspend fun getProfile(profileId: String): ApiProfile {
        // The id is interpolated into the path as given, so "abc" requests core/v1/profile/abc.
        val url = "core/v1/profile/$profileId"
        val builder = newTaggedRequest(url, "GetProfile")
        val response = HttpStatement(builder, httpClient).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            if (code !in 400..499) {
                throw ApiFailureException(response.status, ApiError())
            }

            // Client errors carry a JSON body describing the failure; an unreadable body yields an empty ApiError.
            val apiError = try {
                val body = response.body<JsonObject>()
                ApiError(
                    body["errorCode"]?.jsonPrimitive?.int,
                    body["errorKey"]?.jsonPrimitive?.content,
                    body["message"]?.jsonPrimitive?.content,
                    body["info"] ?: body,
                    body["usages"]?.jsonPrimitive?.int ?: 0,
                )
            } catch (exception: Throwable) {
                ApiError()
            }

            throw ApiFailureException(response.status, apiError)
        }

        return try {
            // Decodes ApiProfile, the public profile of any user, a different type from the
            // ApiMyProfile returned for the current user.
            response.body<ApiProfile>()
        } catch (exception: JsonConvertException) {
            sentry.capture(exception)
            throw exception
        }
    }

    suspend fun getProfileGroupCounts(): ApiProfileGroupCounts {
        val request = newTaggedRequest("core/v1/profile/hasGroups", "GetProfileGroupCounts")
        val response = httpClient.get(request)

        // Written as an if expression: the success branch yields the decoded counts, and the else
        // branch always ends in a throw.
        return if (response.status.isSuccess()) {
            try {
                response.body<ApiProfileGroupCounts>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            // Starts empty and is replaced only for 4xx, so a 500 or 302 keeps this value.
            var error = ApiError()
            // Only client errors carry a parseable error body
            if (response.status.value in 400..499) {
                error = try {
                    val rawBody: JsonObject = response.body<JsonObject>()
                    ApiError(
                        errorCode = rawBody["errorCode"]?.jsonPrimitive?.int,
                        errorKey = rawBody["errorKey"]?.jsonPrimitive?.content,
                        message = rawBody["message"]?.jsonPrimitive?.content,
                        info = rawBody["info"] ?: rawBody,
                        usages = rawBody["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    ApiError()
                }
            }
            throw ApiFailureException(response.status, error)
        }
    }

    /**
     * Response:
     * ```
     * [
     *     {
     *         "uid": "ABCDEFGHIJKLMNOP",
     *         "firstName": "Jane",
     *         "lastName": "Doe"
     *     }
     * ]
     * ```
     */
    @Suppress("TooGenericExceptionThrown")
    suspend fun getProfiles(profileIds: Set<String>): List<ApiProfile> {
        // An empty set returns at once, so no request is made.
        if (profileIds.isEmpty()) {
            return emptyList()
        }
        val response = httpClient
            .put("core/v1/profiles/lookup") {
                apiRequestTag = "LookupProfiles"
                // The set becomes a JSON array in its iteration order; for example, setOf("a","b")
                // gives ["a","b"]. Duplicates cannot occur because the input is a Set.
                setBody(buildJsonArray {
                    for (profileId in profileIds) add(profileId)
                })
            }
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parseable error body
            if (response.status.value !in 400 until 500) {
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
        return try {
            // The server's list is returned as decoded, with no reordering and no check that every
            // requested id came back.
            response.body<List<ApiProfile>>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun markContactPointAsPrimary(type: ContactPointType, address: String) {
        val response = httpClient.post("core/v1/contactPoints/primary") {
            jsonBody("MarkContactPointAsPrimary") {
                put(type.toApiString(), address)
            }
        }
        // On success the response body is not read, and the method returns Unit.
        if (response.status.isSuccess()) return

        // The failure path is written flat after the early return instead of nested in an if, with
        // the same outcome as the other methods.
        val value = response.status.value
        // Only client errors carry a parseable error body.
        if (value < 400 || value >= 500) {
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

    suspend fun mergeProfile(profileId: String, updateCode: String) {
        // Sends profileId and updateCode together in one body, for example
        // {"profileId":"p1","updateCode":"123456"}. Nothing is returned on success.
        val response = httpClient.post("core/v1/profile/merge") {
            jsonBody("MergeProfile") {
                put("profileId", profileId)
                put("updateCode", updateCode)
            }
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are read for a JSON error body
            if (400 > code || code >= 500) {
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

    suspend fun putCmpConsent(
        consent: Boolean,
    ) {
        // Stores the flag as a JSON boolean, {"consent":true} or {"consent":false}, on its own
        // cmp-consent path rather than the shared profile path. Success returns Unit without
        // reading the body.
        val response = httpClient.put("core/v1/profile/cmp-consent") {
            jsonBody("PutCmpConsent") {
                put("consent", consent)
            }
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses are read for a JSON error body
            if (400 > code || code >= 500) {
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

    suspend fun removeContactPoint(
        type: ContactPointType,
        address: String,
    ) {
        // Removes the address of the given type through core/v1/contactPoints/remove, using the
        // same one-key body as addContactPoint. The legacy overload taking (String,
        // ContactPointType) instead posts deleteEmail or deletePhone to contactpoints.
        val response =
            httpClient.post("core/v1/contactPoints/remove") {
                apiRequestTag = "RemoveContactPoint"
                setBody(
                    buildJsonObject {
                        put(type.toApiString(), address)
                    },
                )
            }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only 4xx responses carry a parseable error body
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
    }

  public suspend fun submitMyProfile(
    firstName: String?,
    lastName: String?,
    imageUrl: String?,
    timezone: String?,
    dateOfBirth: String?,
  ): ApiMyProfile = try {
      // Sends only the profile fields the caller supplies, in one PUT under the tag
      // "SubmitMyProfile", and returns the profile as the server stores it afterwards.
      val client = httpClient
      val builder = HttpRequestBuilder()
      builder.method = HttpMethod.Put
      builder.url("core/v1/profile")
      builder.apiRequestTag = "SubmitMyProfile"
      // Empty values are left out of the request body
      val body = buildJsonObject {
        // ifEmpty turns "" into null, so both cases drop the key. firstName "", lastName "Doe" and
        // all other fields null produce {"lastName":"Doe"}. When every field is null or empty, {}
        // is still sent.
        firstName?.ifEmpty { null }?.let { put("firstName", it) }
        lastName?.ifEmpty { null }?.let { put("lastName", it) }
        imageUrl?.ifEmpty { null }?.let { put("imageUrl", it) }
        timezone?.ifEmpty { null }?.let { put("timezone", it) }
        dateOfBirth?.ifEmpty { null }?.let { put("dateOfBirth", it) }
      }
      builder.setBody(body)
      val response = HttpStatement(builder, client).execute()
      if (!response.status.isSuccess()) {
          val code = response.status.value
          // Only client errors carry a JSON error description
          if (400 > code || code >= 500) {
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
          } catch (throwable: Throwable) {
              ApiError()
          }
          throw ApiFailureException(response.status, error)
      }
      // Only a body that fails to convert to ApiMyProfile is reported to sentry; it is then
      // rethrown like any other failure.
      try {
          response.body<ApiMyProfile>()
      } catch (e: JsonConvertException) {
          sentry.capture(e)
          throw e
      }
  } catch (throwable: Throwable) {
      // This also catches the ApiFailureException thrown above, which reaches the caller unchanged.
      throw throwable
  }

    // Switches cashback promotions on or off; a refused request is turned into an
    // ApiFailureException built from the server's error body.
    suspend fun toggleCashbackPromotions(disabled: Boolean): ApiMyProfile {
        // Writes the single flag cashbackPromoDisabled, so true disables the promotions and false
        // enables them again. The reply is decoded as the updated ApiMyProfile.
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url("core/v1/profile")
        builder.apiRequestTag = "ToggleCashbackPromotions"
        val body = buildJsonObject {
            put("cashbackPromoDisabled", disabled)
        }
        builder.setBody(body)
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a readable error body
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
                    json["usages"]?.jsonPrimitive?.int ?: 0
                )
            } catch (e: Throwable) {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }
        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun toggleGroupPushSettings(
        groupId: String,
        subgroupId: String,
        disabled: Boolean
    ): ApiMyProfile {
        // Turns pushes off or on for one group or one of its subgroups, sending only the
        // pushesDisabled flag at the chosen key, and returns the updated profile.
        val path = "core/v1/profile"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url(path)
        builder.apiRequestTag = "ToggleGroupPushSettings"
        // For groupId "g1" and subgroupId "", the body is
        // {"preferences":{"groupPushPreferences":{"g1":{"pushesDisabled":true}}}}. With subgroupId
        // "s7" the key becomes "s7", and groupId is not sent at all.
        val body = buildJsonObject {
            put("preferences", buildJsonObject {
                put("groupPushPreferences", buildJsonObject {
                    // Preferences are keyed by the subgroup when one is given, else by the group
                    put(subgroupId.takeIf { it.isNotEmpty() } ?: groupId, buildJsonObject {
                        put("pushesDisabled", disabled)
                    })
                })
            })
        }
        builder.setBody(body)
        val response = HttpStatement(builder, httpClient).execute()

        if (!response.status.isSuccess()) {
            // Statuses outside 400 until 500, for example 500 or 302, skip body parsing entirely.
            if (response.status.value !in 400 until 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry details in the body; an unreadable body yields an empty error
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
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    /**
     * Clears the push setting of one group or subgroup, so the global setting applies to it again, and
     * returns the updated profile. Any non-success status throws ApiFailureException.
     */
    suspend fun clearGroupPushSettings(groupId: String, subgroupId: String): ApiMyProfile =
        httpClient.put("core/v1/profile") {
            // Uses the same nesting as toggleGroupPushSettings, but the leaf is
            // {"clearSettings":true} instead of pushesDisabled. Status handling and decoding are
            // left to bodyOrThrow rather than done inline.
            jsonBody("ClearGroupPushSettings") {
                put("preferences", buildJsonObject {
                    put("groupPushPreferences", buildJsonObject {
                        // An empty subgroupId falls back to groupId as the key, so ("g1","")
                        // targets "g1" and ("g1","s7") targets "s7".
                        put(subgroupId.takeIf { it.isNotEmpty() } ?: groupId, buildJsonObject {
                            put("clearSettings", true)
                        })
                    })
                })
            }
        }.bodyOrThrow()

    suspend fun togglePartnerPromotions(disabled: Boolean): ApiMyProfile {
        // Sends {"partnerPromoDisabled": disabled} to the shared profile path. It is the partner
        // counterpart of toggleCashbackPromotions and decodes the same ApiMyProfile reply.
        val response = httpClient.put("core/v1/profile") {
            apiRequestTag = "TogglePartnerPromotions"
            setBody(buildJsonObject {
                put("partnerPromoDisabled", disabled)
            })
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            // Only client errors carry a structured error body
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
        return try {
            response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // =====================================================================
    // CORE (legacy)
    // =====================================================================

    /**
     * Permanently deletes the authenticated user's profile from core and all derived services.
     * DELETE /core/v1/profile
     */
    suspend fun deleteMyProfile(): ApiMyProfile {
        // bodyOrThrow infers ApiMyProfile from the return type, so the DELETE reply is decoded as
        // a profile object. No tag is set in this call.
        return httpClient.delete("core/v1/profile")
            .bodyOrThrow()
    }

    /**
     * Enable or disable targeted ads on a user's account.
     * PUT /core/v1/profile
     */
    suspend fun toggleTargetedAds(disabled: Boolean): ApiMyProfile {
        val response = httpClient.put("core/v1/profile") {
            // bodyTagged takes the body object and the tag together, here {"targetedAdsDisabled":
            // disabled} with "ToggleTargetedAds".
            bodyTagged(
                buildJsonObject { put("targetedAdsDisabled", disabled) },
                "ToggleTargetedAds",
            )
        }
        // Status is checked by hand here rather than left to the shared httpClient. Any non-success
        // status throws ApiFailureException, so the profile body below is only decoded after a 2xx
        // response.
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parsable error body
            if (response.status.value !in 400 until 500) {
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
        return try {
            response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun setActiveNetwork(gid: String): ApiMyProfile {
        // Uses PATCH, unlike the PUTs to the same path. The body is a one-entry map; for example,
        // gid "n1" gives activeNetwork mapped to "n1". bodyOrThrow then decodes the reply as
        // ApiMyProfile.
        return httpClient.patch("core/v1/profile") {
            bodyTagged(
                mapOf("activeNetwork" to gid),
                "SetActiveNetwork"
            )
        }.bodyOrThrow()
    }

    // =====================================================================
    // NOTIFICATIONS
    // =====================================================================

    /**
     * Permanently delete a notification.
     * DELETE /core/v1/notifications/{id}
     */
    suspend fun deleteNotification(id: String) {
        // Nothing from the server is returned to the caller; a non-success status throws.
        httpClient.delete("core/v1/notifications/$id").bodyOrThrow<Unit>()
    }

    /**
     * Adds a contact point to the user's account (from the activity's context).
     * A verification token is sent to the contact point.
     * POST /contactpoints
     */
    @KtorDsl
    suspend fun addContactPoint(contactPoint: String, type: ContactPointType) {
        // This legacy variant takes the address first and posts to the relative path
        // contactpoints, not core/v1/contactPoints/request. It returns nothing to the caller,
        // unlike the overload above, which returns ApiContactPoint.
        httpClient.post("contactpoints") {
            bodyTagged(
                buildJsonObject {
                    // EMAIL sends emailAddress and PHONE sends phoneNumber, the same keys
                    // toApiString yields. This when is separate from that function and has to be
                    // kept in step with it by hand.
                    when (type) {
                        ContactPointType.EMAIL -> put("emailAddress", contactPoint)
                        ContactPointType.PHONE -> put("phoneNumber", contactPoint)
                    }
                },
                "AddContactPoint",
            )
        }
    }

    /**
     * Removes a contact point from the user's account (from the activity's context),
     * as well as from all other membership profiles.
     * POST /contactpoints
     */
    @KtorDsl
    suspend fun removeContactPoint(contactPoint: String, type: ContactPointType) {
        // Posts to the same contactpoints path as the legacy add, so the key name in the body,
        // deleteEmail or deletePhone, is what tells removal apart from addition.
        httpClient.post("contactpoints") {
            bodyTagged(
                buildJsonObject {
                    when (type) {
                        ContactPointType.EMAIL -> put("deleteEmail", contactPoint)
                        ContactPointType.PHONE -> put("deletePhone", contactPoint)
                    }
                },
                "DeleteContactPoint",
            )
        }
    }

    /**
     * Verifies a contact point using the verification token sent via email/SMS.
     * POST /contactpoints
     */
    @KtorDsl
    suspend fun verifyContactPoint(contactPoint: String, type: ContactPointType, token: String) {
        httpClient.post("contactpoints") {
            bodyTagged(
                buildJsonObject {
                    when (type) {
                        ContactPointType.EMAIL -> put("verifyEmail", contactPoint)
                        ContactPointType.PHONE -> put("verifyPhone", contactPoint)
                    }
                    put("token", token)
                },
                "VerifyContactPoint",
            )
        }.bodyOrThrow<Unit>()
    }

    // =====================================================================
    // ACCOUNT ASSOCIATION
    // =====================================================================

    /**
     * Requests a verification token to be sent to the given contact point
     * in order for the member to associate an existing profile with this one.
     * GET /requestaccountassociationcode
     */
    @KtorDsl
    suspend fun requestAccountAssociationCode(type: ContactPointType, contactPoint: String) {
        httpClient.get("requestaccountassociationcode") {
            when (type) {
                ContactPointType.EMAIL -> parameter("emailAddress", contactPoint)
                ContactPointType.PHONE -> parameter("phoneNumber", contactPoint)
            }
        }
    }

    /** Deletes the authenticated user's gender self-identity. */
    @KtorDsl
    suspend fun deleteGenderSelf() {
        // Issues a DELETE with no tag and no body. The explicit return Unit below has the same
        // effect as reaching the end of the function.
        httpClient.delete("core/v1/genderself")
        return Unit
    }

    suspend fun updateGlobalPushSettings(pushSettings: PushSettings): ApiMyProfile {
        // Replaces the global push preferences with the whole PushSettings object. It is encoded
        // by the shared JSON instance, so the fields sent follow that instance's configuration and
        // the PushSettings serializer.
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url("core/v1/profile")
        builder.jsonBody("UpdateGlobalPushSettings") {
            put("preferences", buildJsonObject {
                // The body nests the encoded settings as
                // {"preferences":{"globalPushPreferences":{...}}}. The group variant below uses
                // groupPushPreferences, with a group key in between.
                put("globalPushPreferences", JSON.encodeToJsonElement(pushSettings))
            })
        }
        val response = HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val value = response.status.value
            if (400 > value || value >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error description; fall back to an empty error if it can't be read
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
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun updateGroupPushSettings(
        groupId: String,
        subgroupId: String,
        pushSettings: PushSettings,
    ): ApiMyProfile {
        val client = httpClient

        // Builds the body inside the request lambda. The full PushSettings object goes under the
        // chosen key, unlike toggleGroupPushSettings, which sends only pushesDisabled.
        val response = client.put("core/v1/profile") {
            apiRequestTag = "UpdateGroupPushSettings"
            val body = buildJsonObject {
                put(
                    "preferences",
                    buildJsonObject {
                        put(
                            "groupPushPreferences",
                            buildJsonObject {
                                // The if/else picks the key the same way as takeIf does elsewhere:
                                // subgroupId "s7" wins, and "" falls back to groupId.
                                put(
                                    if (subgroupId.isNotEmpty()) subgroupId else groupId,
                                    JSON.encodeToJsonElement(pushSettings),
                                )
                            },
                        )
                    },
                )
            }
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parseable error body; anything else gets an empty error.
            val error = if (response.status.value in 400..499) {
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
            } else {
                ApiError()
            }
            throw ApiFailureException(response.status, error)
        }

        try {
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun updateMyBirthday(dateOfBirth: String?): ApiMyProfile {
        val client = httpClient

        val request = client.put("core/v1/profile") {
            setApiRequestTag("UpdateMyBirthday")
            setBody(
                buildJsonObject {
                    // Put with a nullable String writes JSON null when dateOfBirth is null, so the
                    // key is always present: null sends {"dateOfBirth":null}, unlike
                    // submitMyProfile, which leaves null values out.
                    put(
                        key = "dateOfBirth",
                        value = dateOfBirth,
                    )
                }
            )
        }

        if (!request.status.isSuccess()) {
            if (request.status.value in 400..499) {
                // Client errors carry a JSON error description; fall back to an empty error if it can't be read
                val error = try {
                    val json = request.body<JsonObject>()
                    ApiError(
                        json["errorCode"]?.jsonPrimitive?.int,
                        json["errorKey"]?.jsonPrimitive?.content,
                        json["message"]?.jsonPrimitive?.content,
                        json["info"] ?: json,
                        json["usages"]?.jsonPrimitive?.int ?: 0,
                    )
                } catch (_: Throwable) {
                    // A failure while reading the body yields null here, and that null is replaced
                    // by an empty ApiError when the exception is built.
                    null
                }

                throw ApiFailureException(
                    status = request.status,
                    error = error ?: ApiError(),
                )
            } else {
                throw ApiFailureException(
                    status = request.status,
                    error = ApiError(),
                )
            }
        }

        try {
            return request.body<ApiMyProfile>()
        } catch (throwable: JsonConvertException) {
            sentry.capture(throwable)
            throw throwable
        }
    }

    suspend fun updateMyCountry(iso3CountryCode: String): ApiMyProfile {
        // Only the length is checked, before any network call: "DEU" and "XYZ" pass, while "DE"
        // throws IllegalArgumentException with this message and no request is sent.
        require(iso3CountryCode.length == 3) { "invalid country code, should be alpha3 code" }
        val response = httpClient.put("core/v1/profile") {
            setApiRequestTag("UpdateMyCountry")
            setBody(buildJsonObject {
                put("countryCode", iso3CountryCode)
            })
        }
        if (response.status.isSuccess()) {
            return try {
                response.body<ApiMyProfile>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else {
            if (response.status.value in 400 until 500) {
                // Client errors carry a JSON error body; fall back to an empty error if it can't be read
                val error = try {
                    val body = response.body<JsonObject>()
                    ApiError(
                        errorCode = body["errorCode"]?.jsonPrimitive?.int,
                        errorKey = body["errorKey"]?.jsonPrimitive?.content,
                        message = body["message"]?.jsonPrimitive?.content,
                        info = body["info"] ?: body,
                        usages = body["usages"]?.jsonPrimitive?.int ?: 0
                    )
                } catch (e: Throwable) {
                    ApiError()
                }
                throw ApiFailureException(response.status, error)
            } else {
                throw ApiFailureException(response.status, ApiError())
            }
        }
    }

    /** Updates the current user's gender. */
    suspend fun updateMyGender(gender: Gender): ApiMyProfile {
        val client = httpClient
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Put
        builder.url("core/v1/profile")
        // The gender is sent under the key gender as the string that getSerialName returns for it.
        builder.jsonBody("UpdateMyGender") { put("gender", gender.getSerialName()) }
        val response = HttpStatement(builder, client).execute()

        if (!response.status.isSuccess()) {
            val statusValue = response.status.value
            if (400 > statusValue || statusValue >= 500) {
                throw ApiFailureException(response.status, ApiError())
            }
            // Client errors carry a JSON error body; fall back to an empty error if it can't be read.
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

        return try {
            response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    // --- Image endpoints ---

    suspend fun updateMyImage(imageUrl: String?): ApiMyProfile {
        // A non-empty URL is set by a PUT to the profile tagged "UpdateMyImage". Null or ""
        // instead sends a DELETE to core/v1/profile/image tagged "DeleteMyImage". Both paths
        // expect the updated ApiMyProfile back, so a caller clears the image by passing null or an
        // empty string.
        val httpResponse =
            if (!imageUrl.isNullOrEmpty()) {
                httpClient.put("core/v1/profile") {
                    setApiRequestTag("UpdateMyImage")
                    setBody(buildJsonObject { put("imageUrl", imageUrl) })
                }
            } else {
                httpClient.delete("core/v1/profile/image") { setApiRequestTag("DeleteMyImage") }
            }
        if (!httpResponse.status.isSuccess()) {
            // Only client errors carry a parseable error body
            if (httpResponse.status.value !in 400 until 500) {
                throw ApiFailureException(httpResponse.status, ApiError())
            }
            val apiError =
                try {
                    val json = httpResponse.body<JsonObject>()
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
            throw ApiFailureException(httpResponse.status, apiError)
        }
        return try {
            httpResponse.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

    suspend fun updateMyName(
        firstName: String,
        lastName: String,
    ): ApiMyProfile {
        // At least one part must be non-empty: ("Jane","") passes, while ("","") throws
        // IllegalArgumentException with "empty name" before any request is made.
        require(firstName.isNotEmpty() || lastName.isNotEmpty()) {
            "empty name"
        }
        val response = httpClient.put("core/v1/profile") {
            jsonBody("UpdateMyName") {
                // Both keys are always sent, so ("Jane","") writes lastName as an empty string
                // rather than leaving it out as submitMyProfile would.
                put("firstName", firstName)
                put("lastName", lastName)
            }
        }
        if (!response.status.isSuccess()) {
            // Only client errors carry a JSON error body; anything else gets an empty ApiError.
            val value = response.status.value
            if (value < 400 || value >= 500) {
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
            return response.body<ApiMyProfile>()
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }

  /**
   * Updates the current user's timezone.
   */
  public suspend fun updateMyTimezone(timezone: String): ApiMyProfile {
    val response = httpClient.put("core/v1/profile") {
      // This call shares the tag "UpdateProfile" with acceptTermsAndPrivacy rather than having a
      // tag of its own.
      apiRequestTag = "UpdateProfile"
      setBody(buildJsonObject {
        // The timezone string is sent exactly as given, with no check of its format here.
        put("timezone", timezone)
      })
    }

    if (!response.status.isSuccess()) {
      val statusValue = response.status.value
      // Only client errors carry a parseable error body
      if (400 > statusValue || statusValue >= 500) {
        throw ApiFailureException(response.status, ApiError())
      }
      val error = try {
        val errorBody = response.body<JsonObject>()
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
      throw ApiFailureException(response.status, error)
    }

    return try {
      response.body<ApiMyProfile>()
    } catch (e: JsonConvertException) {
      sentry.capture(e)
      throw e
    }
  }

    suspend fun updateOptionalSettings(settings: OptionalSettings): ApiMyProfile {
        val response = httpClient.put("core/v1/profile") {
            // The whole OptionalSettings object is encoded with the shared JSON instance and sent
            // as the value of optionalSettings.
            jsonBody("UpdateOptionalSettings") { put("optionalSettings", JSON.encodeToJsonElement(settings)) }
        }

        // Success returns from inside the if. The else returns a when in which every branch
        // throws, so that return never delivers a value.
        if (response.status.isSuccess()) {
            return try {
                response.body<ApiMyProfile>()
            } catch (e: JsonConvertException) {
                sentry.capture(e)
                throw e
            }
        } else return when (response.status.value) {
            in 400..499 -> {
                // Client errors carry a JSON error body; an unreadable one yields an empty ApiError.
                val error = runCatching {
                    // runCatching collects any failure from reading or mapping the body, and
                    // getOrElse swaps it for an empty ApiError.
                    val jsonObject = response.body<JsonObject>()
                    ApiError(
                        errorCode = jsonObject["errorCode"]?.jsonPrimitive?.int,
                        errorKey = jsonObject["errorKey"]?.jsonPrimitive?.content,
                        message = jsonObject["message"]?.jsonPrimitive?.content,
                        info = jsonObject["info"] ?: jsonObject,
                        usages = jsonObject["usages"]?.jsonPrimitive?.int ?: 0
                    )
                }.getOrElse { ApiError() }

                throw ApiFailureException(response.status, error)
            }
            else -> throw ApiFailureException(response.status, ApiError())
        }
    }

    suspend fun verifyContactPoint(
        type: ContactPointType,
        address: String,
        code: String,
        token: String?,
    ) {
        // Confirms a contact point with the code that was sent to it. The optional token changes
        // the body shape, and the status is classified with HttpStatusCode ranges rather than
        // integer tests.
        val response: HttpResponse =
            httpClient.post("core/v1/contactPoints/verify") {
                apiRequestTag = "VerifyContactPoint"
                setBody(
                    buildJsonObject {
                        put(type.toApiString(), address)
                        // With a token the code is sent inside a nested verification object.
                        if (token.isNullOrEmpty()) {
                            put("verificationCode", code)
                        } else {
                            put(
                                "verification",
                                buildJsonObject {
                                    put("code", code)
                                    put("token", token)
                                },
                            )
                        }
                    },
                )
            }
        try {
            // HttpStatusCode compares by numeric value, so the ranges read as 200..<300 returning
            // Unit, 400..<500 parsing the body, and 500..599 throwing with an empty error. A 1xx,
            // a 3xx or a value above 599 reaches else and throws the same way.
            when (response.status) {
                in HttpStatusCode.OK..<HttpStatusCode.MultipleChoices -> Unit
                in HttpStatusCode.BadRequest..<HttpStatusCode.InternalServerError -> {
                    // mapCatching builds the ApiError inside the same Result. A body that is not a
                    // JsonObject and a field that fails .int both end at getOrDefault with an
                    // empty ApiError.
                    val error =
                        runCatching { response.body<JsonObject>() }
                            .mapCatching { apiError ->
                                apiError.run {
                                    ApiError(
                                        errorCode =
                                            get("errorCode")
                                                ?.jsonPrimitive
                                                ?.int,
                                        errorKey =
                                            get("errorKey")
                                                ?.jsonPrimitive
                                                ?.content,
                                        message =
                                            get("message")
                                                ?.jsonPrimitive
                                                ?.content,
                                        info = get("info") ?: apiError,
                                        usages =
                                            get("usages")
                                                ?.jsonPrimitive
                                                ?.int ?: 0,
                                    )
                                }
                            }
                            .getOrDefault(ApiError())
                    throw ApiFailureException(response.status, error)
                }
                in HttpStatusCode.InternalServerError..HttpStatusCode.fromValue(599) ->
                    throw ApiFailureException(response.status, ApiError())
                else -> throw ApiFailureException(response.status, ApiError())
            }
        } catch (e: JsonConvertException) {
            sentry.capture(e)
            throw e
        }
    }
}

/**
 * Maps a server error object to ApiError by position: errorCode, errorKey, message, info and
 * usages, with info defaulting to the whole body and usages to 0. For {"errorKey":"x"} this yields
 * null, "x", null, the full object and 0. It can throw, for example when errorCode is not numeric
 * or a field is an object, so its caller wraps it in a try that substitutes an empty ApiError.
 */
private fun parseApiError(body: JsonObject): ApiError = ApiError(
    body["errorCode"]?.jsonPrimitive?.int,
    body["errorKey"]?.jsonPrimitive?.content,
    body["message"]?.jsonPrimitive?.content,
    body["info"] ?: body,
    body["usages"]?.jsonPrimitive?.int ?: 0
)
