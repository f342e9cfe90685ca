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
 * Members of ProfileApi that came from other versions of the API (the ProfileApi.kt header, .10, .14
 * and .18 pieces): nothing calls them, and they need models and helpers that exist nowhere in the tree
 * (whenTagged/MY_FULL_PROFILE_ENDPOINT, ApiException/rethrow, ApiUserProfile, ApiEmailSettings,
 * ApiNotificationPushToken and others). This file stays out of the build (excluded-sources.txt).
 */
internal class ProfileApiOtherVersions(
    httpClient: HttpClient,
) : Api(httpClient) {
    suspend fun getProfile(): ApiMyProfile =
        whenTagged(MY_FULL_PROFILE_ENDPOINT) {
            get()
        }
            .execute()
            .body()

    suspend fun get(userId: String): ApiMyProfile =
        tagged(MY_FULL_PROFILE_ENDPOINT)
            .get("core/v1/profiles/details/$userId")
            .execute()
            .body()

    suspend fun setDateOfBirth(dateOfBirth: LocalDate): ApiMyProfile =
        JsonObject(mapOf("dateOfBirth" to JsonPrimitive(dateOfBirth.toString())))
            .let { payload ->
                whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile", body = payload) }
            }
            .execute()
            .body()

    suspend fun getContactPoint(
        type: ContactPointType,
        value: String,
    ): ApiContactPoint =
        whenTagged(MY_FULL_PROFILE_ENDPOINT) {
            get("core/v1/profile/contact-points/${type.toApiString()}", mapOf("identifier" to value))
        }.execute()
            .body()

    suspend fun sendVerificationCode(
        contactPoint: ApiContactPoint,
        loginIfAccountExists: Boolean,
    ) {
        JsonObject(
            buildMap {
                put(
                    "value",
                    JsonObject(
                        mapOf(
                            when (contactPoint.type) {
                                // Any type other than EMAIL or PHONE throws before a request is
                                // built.
                                ContactPointType.EMAIL -> "emailAddress" to contactPoint.value
                                ContactPointType.PHONE -> "phoneNumber" to contactPoint.value
                                else -> throw NoWhenBranchMatchedException()
                            }.let { (key, value) ->
                                key to JsonPrimitive(value)
                            },
                        ),
                    ),
                )
                // Sent beside "value" in the same body, not nested inside it.
                put("loginIfAccountExists", JsonPrimitive(loginIfAccountExists))
            },
        ).let { payload ->
            whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile/contact-points/send-verification-code", body = payload) }
        }.execute()
    }

    suspend fun confirmContactPoint(
        contactPoint: ApiContactPoint,
        code: String,
        oneTimeToken: String,
    ) {
        JsonObject(
            mapOf(
                "value" to
                    JsonObject(
                        mapOf(
                            when (contactPoint.type) {
                                ContactPointType.EMAIL -> "emailAddress" to contactPoint.value
                                ContactPointType.PHONE -> "phoneNumber" to contactPoint.value
                                else -> throw NoWhenBranchMatchedException()
                            }.let { (key, value) ->
                                key to JsonPrimitive(value)
                            },
                        ),
                    ),
                "verificationCode" to JsonPrimitive(code),
                "oneTimeLoginToken" to JsonPrimitive(oneTimeToken),
            ),
        ).let { payload ->
            whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile/contact-points/confirm", body = payload) }
        }.execute()
    }

    suspend fun confirmNewContactPoint(
        currentContactPoint: ApiContactPoint,
        issuedMagicLinkToken: String,
        verificationCode: String,
        oneTimeLoginToken: String,
    ): ApiContactPointChangeRequest {
        // The identifier comes from the current contact point, not the new one being confirmed.
        val jsonPrimitive = JsonPrimitive(currentContactPoint.value)
        return JsonObject(
            mapOf(
                "currentContactPoint" to
                    JsonObject(
                        mapOf(
                            when (currentContactPoint.type) {
                                ContactPointType.PHONE -> "phoneNumber"
                                ContactPointType.EMAIL -> "emailAddress"
                                else -> throw NoWhenBranchMatchedException()
                            } to jsonPrimitive,
                        ),
                    ),
                "issuedMagicLinkToken" to JsonPrimitive(issuedMagicLinkToken),
                "verificationCode" to JsonPrimitive(verificationCode),
                "oneTimeLoginToken" to JsonPrimitive(oneTimeLoginToken),
            ),
        ).let { payload ->
            whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile/contact-points/confirm-new", body = payload) }
        }.execute()
            .body()
    }

    suspend fun setName(
        firstName: String?,
        lastName: String?,
    ): ApiMyProfile =
        buildMap {
            // A null name is left out of the body rather than sent as null; with both null the
            // body is an empty object.
            firstName?.let { put("firstName", JsonPrimitive(it)) }
            lastName?.let { put("lastName", JsonPrimitive(it)) }
        }.let { payload -> JsonObject(payload) }
            .let { payload ->
                whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile", body = payload) }
            }
            .execute()
            .body()

    suspend fun setLanguage(languageKey: String): ApiMyProfile =
        JsonObject(mapOf("languageKey" to JsonPrimitive(languageKey)))
            .let { payload ->
                whenTagged(MY_FULL_PROFILE_ENDPOINT) { put("core/v1/profile", body = payload) }
            }
            .execute()
            .body()

    /**
     * Response:
     * ```
     * [
     *     {
     *         "id": "ABCDEFG",
     *         "type": "emailAddress", // "phoneNumber"
     *         "usageCount": 3
     *     }
     * ]
     * ```
     */
    suspend fun getContactPointUsages(
        profileId: ProfileId,
        contactPoint: ContactPoint,
    ): List<ApiContactPointUsage> =
        httpClient
            .post("core/v1/profiles/${profileId.value}/profile-field-usage") {
                apiRequestTag = "GetProfileContactPointUsages"
                setBody(ApiContactPoint.fromDomain(contactPoint))
            }
            .body()

    @Throws(ApiException::class)
  public suspend fun daysArePrivate(): Boolean = try {
      httpClient.get("core/v2/profile/private-days").body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    @Throws(ApiException::class)
  public suspend fun botEntity(botUserId: String): ApiProfileEntity = try {
      httpClient.get("core/v2/profile/bot-entities/${botUserId.escaped()}").body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Task details are not available directly in this response. You have to call task/{taskId} to get the full
     * information. Task IDs are available as part of task summaries for profile/{memberProfileId}/tasks.
     */
  @Throws(ApiException::class)
  public suspend fun taskSummaries(): List<ApiTaskSummary> = try {
      httpClient.get("core/v1/profile/tasks").body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `otherMemberGroupId` is a 36 character long string that represents another member group id
     * in this network. It acts as a placeholder to fetch the logged in user's profile details.
     * @param otherMemberGroupId Id of the member group profile for another member group is passed in this field.
     * If this parameter is not passed then we assume this parameter as a placeholder and get the profile details
     * for the current logged in user.
     * @param groupId The current group id from which the contact is being fetched.
     * @param acceptLanguage The language of the terms & conditions.
     */
  @Throws(ApiException::class)
  public suspend fun profileAndContactDetails(
    otherMemberGroupId: String,
    groupId: String,
    acceptLanguage: String,
  ): ApiProfileContactFields? = try {
      httpClient.get("core/v1/groups/${groupId.escaped()}/v1/public-contact-details/${otherMemberGroupId.escaped()}") {
        headers {
          append(HttpHeaders.AcceptLanguage, acceptLanguage)
        }
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `otherMemberGroupId` is a 36 character long string that represents another member group id
     * in this network. It acts as a placeholder to fetch the logged in user's profile details.
     * @param otherProfileId Id of the member group profile for another member group is passed in this field.
     * Common path parameter `profileId` is a 36 character long string that represents a member group id in this network.
     * It acts as a placeholder to fetch the logged in user's profile details from the endpoint if both ids are similar.
     * @param groupId The current group id from which the contact is being fetched.
     * @param acceptLanguage The language of the terms & conditions.
     */
  @Throws(ApiException::class)
  public suspend fun contactFields(
    otherProfileId: String,
    profileId: String,
    groupId: String,
    acceptLanguage: String,
  ): ApiProfileContactFields? = try {
      httpClient.get("core/v1/profiles/${otherProfileId.escaped()}/v1/my-contact-details/${profileId.escaped()}") {
        // The group id goes in the query string, while both profile ids are path segments.
        parameter("group_id", groupId)
        headers {
          append(HttpHeaders.AcceptLanguage, acceptLanguage)
        }
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `profileId` is a 36 character long string that represents a member group id in this network.
     * It acts as a placeholder to fetch the logged in user's profile details from the end-point if both ids are similar.
     * @param profileId Id of guardian's member group id is passed in this field
     * @param insuranceBody request body for insurance
     */
  @Throws(ApiException::class)
  public suspend fun insurance(profileId: String, insuranceBody: ApiInsuranceRequest): Unit = try {
      // The call returns Unit, so a successful response body is ignored; failures still go through
      // rethrow.
      httpClient.put("core/v2/insurance/${profileId.escaped()}") { typedBody(insuranceBody) }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `otherProfileId` is a 36 character long string that represents another profile id
     * in this network.
     * @param otherProfileId This is the other edited profile's ID
     * @param profileId Id of guardian's member group id is passed in this field
     * @param location This must contain a location base URI
     * @return A URI to populate location header
     */
  @Throws(ApiException::class)
  public suspend fun createEditHandler(
    otherProfileId: String,
    profileId: String,
    location: String,
  ): String = try {
      httpClient.post("core/v1/profiles/${profileId.escaped()}/v1/profiles/${otherProfileId.escaped()}/transfers") {
        headers {
          // The location is sent only as the Content-Location header; the request has no body.
          append(HttpHeaders.ContentLocation, location)
        }
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `timestamp` is a `LocalDateTime` like this: `2016-06-10T09:44:10`
     * @param lastSyncDate The last sync date for sync all requests, in the format `LocalDateTime`
     * @param nextSyncDate The next sync date, in the format `LocalDateTime`. The data that was available at this time
     * is returned.
     */
  @Throws(ApiException::class)
  public suspend fun syncAll(lastSyncDate: String?, nextSyncDate: String?): ApiProfileData? = try {
      httpClient.get("core/v2/profile/sync-all") {
        // Ktor's parameter() skips null values, so a null nextSyncDate is left out of the query
        // just as a null lastSyncDate is.
        parameter("nextSyncDate", nextSyncDate)
        if (lastSyncDate != null) {
            parameter("lastSyncDate", lastSyncDate)
        }
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

      @Suppress("UnnecessarySafeCall")
    @Throws(ApiException::class)
  public suspend fun myProfile(includeAdditionalData: Boolean?): ApiMyProfile? = try {
      httpClient.get("core/v1/profile") {
        headers {
          // A non-null value is sent as the header's value; only null leaves it
          // out.
          if (includeAdditionalData != null) {
              append(LocalHeadersKeys.INCLUDE_ADDITIONAL_PROFILE_DATA, includeAdditionalData.toString())
          }
        }
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `otherProfileId` is a 36 character long string that represents another member group id
     * in this network. It acts as a placeholder to fetch the logged in user's profile details.
     * @param otherProfileId Id of the member group profile for another member group is passed in this field.
     * If this parameter is not passed then we assume this parameter as a placeholder and get the profile details
     * for the current logged in user.
     * @param profileId Id of the profile group member that is associated with member group id and group id.
     * @param groupId The current group id from which the profile is being fetched.
     * @param acceptLanguage The language of the terms & conditions.
     */
  @Throws(ApiException::class)
  public suspend fun extendedProfile(
    otherProfileId: String,
    profileId: String,
    groupId: String,
    acceptLanguage: String,
  ): ApiProfileFields? = try {
      httpClient.get("core/v1/profiles/${otherProfileId.escaped()}/v1/contact-details/${profileId.escaped()}") {
        parameter("group_id", groupId)
        headers {
          append(HttpHeaders.AcceptLanguage, acceptLanguage)
        }
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /**
     * Common path parameter `type` should have the values either as "EMAIL" or "PHONE" only.
     * @param type The type of the field which contains the contact points like Email or Phone number.
     * @param value The email or phone number to be set
     * @param contactFieldId Id of the guardian contact field is passed in this field.
     * @param profileId Id of the profile group member that is associated with member group id and group id.
     */
  @Throws(ApiException::class)
  public suspend fun submitGuardianContactField(
    type: ContactPointType,
    value: String,
    contactFieldId: String,
    profileId: String,
  ): ApiGuardianContactField = try {
      httpClient.post("core/v1/profiles/${profileId.escaped()}/v1/contact-details/contact-fields/${contactFieldId.escaped()}") {
        // The contact point goes in query parameters, not in a request body.
        parameter("type", type.toApiString())
        parameter("value", value)
      }.body()
  } catch (throwable: Throwable) {
      throw rethrow(throwable)
  }

    /** Get the current user's basic profile. Legacy — requires JWT auth. */
    suspend fun getBasicProfile(): ApiBasicProfile {
        return httpClient.get("v1/myprofile")
            .body<ApiBasicProfile>()
    }

    /**
     * Edit the authenticated user's profile.
     * PUT /core/v1/profile
     */
    @KtorDsl
    suspend fun editProfile(request: ApiEditProfileRequest): ApiMyProfile {
        // Replaces the profile with the request contents via PUT and returns the profile as the
        // server holds it afterwards.
        return httpClient.put("core/v1/profile") {
            bodyTagged(request, "EditProfile")
        }.body<ApiMyProfile>()
    }

    /**
     * Get another user's profile by groupMemberId.
     * GET /core/v1/profile/{groupMemberId}
     */
    suspend fun getUserProfileByGroupMemberId(groupMemberId: String): ApiUserProfile {
        return httpClient.get("core/v1/profile/$groupMemberId")
            .body<ApiUserProfile>()
    }

    /**
     * Get another user's profile by userId.
     * GET /core/v1/profile/userid/{userId}
     */
    suspend fun getUserProfileByUserId(userId: String): ApiUserProfile {
        return httpClient.get("core/v1/profile/userid/$userId")
            .body<ApiUserProfile>()
    }

    /**
     * Get a list of users as profiles with id and imageUrlExpiringDate only.
     * POST /core/v1/profilesimplebyuserid
     */
    @KtorDsl
    suspend fun getUsersSimple(request: ApiGetUsersSimpleRequest): List<ApiProfileSimpleInfo> {
        return httpClient.post("core/v1/profilesimplebyuserid") {
            bodyTagged(request, "GetUsersSimple")
        }.body<List<ApiProfileSimpleInfo>>()
    }

    /**
     * Get a list of users as profiles.
     * POST /core/v1/profilebyuserid
     */
    @KtorDsl
    suspend fun getUsersFull(request: ApiGetUsersFullRequest): List<ApiMyProfile> {
        return httpClient.post("core/v1/profilebyuserid") {
            bodyTagged(request, "GetUsersFull")
        }.body<List<ApiMyProfile>>()
    }

    // =====================================================================
    // SETTINGS
    // =====================================================================

    /** Get the user's preferences, which control how emails are sent to them. */
    suspend fun getEmailSettings(): ApiEmailSettings {
        return httpClient.get("v2/mysettings")
            .body<ApiEmailSettings>()
    }

    /** Change the user's preferences governing how emails are sent to them. */
    @KtorDsl
    suspend fun changeEmailSettings(settings: ApiEmailSettings): ApiEmailSettings {
        // The settings object is posted without a body tag. The full returned settings are passed
        // back to the caller.
        return httpClient.post("v2/mysettings") {
            setBody(settings)
        }.body<ApiEmailSettings>()
    }

    /**
     * Add or update one or more user's preferences.
     * PATCH /core/v1/settings
     */
    @KtorDsl
    suspend fun patchSettings(settings: List<ApiUserSettings>): List<ApiUserSettings> {
        return httpClient.patch("core/v1/settings") {
            setBody(settings) // No body tag (boost)
        }.body<List<ApiUserSettings>>()
    }

    /**
     * Get paged list of the user's in-app notifications.
     * pageSize defaults to 24 on the server. Use minPubTime for cursor paging.
     * GET /core/v1/notifications
     */
    @KtorDsl
    suspend fun getNotifications(pageSize: Int? = null, minPubTime: java.time.Instant? = null): ApiNotificationsResponse {
        // Each parameter is added only when non-null, so omitted values leave the server's own
        // defaults in place.
        return httpClient.get("core/v1/notifications") {
            pageSize?.let { parameter("pageSize", it) }
            // Instant.toString gives the ISO-8601 UTC form ending in "Z".
            minPubTime?.let { parameter("minPubTime", it.toString()) }
        }.body<ApiNotificationsResponse>()
    }

    // =====================================================================
    // PUSH TOKENS
    // =====================================================================

    /**
     * Get list of notification push tokens for the user.
     * GET /core/v1/notificationpushtokens
     */
    suspend fun getPushTokens(): List<ApiNotificationPushToken> {
        return httpClient.get("core/v1/notificationpushtokens")
            .body<List<ApiNotificationPushToken>>()
    }

    /**
     * RegisterNotificationPushToken a user's device token for push notifications.
     *
     * POST /core/v1/notificationpushtokens
     * TODO: does that really have to be split? merge the one-line extensions
     */
    @KtorDsl
    suspend fun registerPushToken(request: ApiRegisterPushTokenRequest): ApiNotificationPushToken {
        return httpClient.post("core/v1/notificationpushtokens") {
            bodyTagged(request, "RegisterNotificationPushToken")
        }.body<ApiNotificationPushToken>()
    }

    /**
     * Unregisters the current user from the push notification token specified.
     *
     * POST /core/v1/notificationpushtokens
     */
    suspend fun unregisterPushToken(request: ApiUnregisterPushTokenRequest) {
        // Uses the same path and method as registerPushToken. Only the request type and the
        // "UnregisterNotificationPushToken" tag tell the two apart.
        httpClient.post("core/v1/notificationpushtokens") {
            bodyTagged(request, "UnregisterNotificationPushToken")
        }
    }

    /**
     * Associates another profile (detected by the given token and contact type) with this one.
     * POST /associate
     */
    @KtorDsl
    suspend fun associateAccount(type: ContactPointType, contactPoint: String, token: String) {
        // Authentication is ensured before the association request is sent. When no
        // refreshTokenService was given, this step is skipped and the post goes out as is.
        refreshTokenService?.ensureAuthenticated(authProvider = authProvider)
        httpClient.post("associate") {
            bodyTagged(
                buildJsonObject {
                    when (type) {
                        ContactPointType.EMAIL -> put("emailAddress", contactPoint)
                        ContactPointType.PHONE -> put("phoneNumber", contactPoint)
                    }
                    put("verificationToken", token)
                },
                "AssociateAccount",
            )
        }
    }

    // =====================================================================
    // GENDER SELF-IDENTITY
    // =====================================================================

    /** Gets the authenticated user's gender self-identity. */
    @KtorDsl
    suspend fun getGenderSelf(): ApiUserGenderSelf {
        return httpClient.get("core/v1/genderself")
            .body<ApiUserGenderSelf>()
    }

    /** Edits the authenticated user's gender self-identity. */
    @KtorDsl
    suspend fun editGenderSelf(request: ApiEditUserGenderSelf): ApiUserGenderSelf {
        return httpClient.put("core/v1/genderself") {
            bodyTagged(request, "EditUserGenderSelf")
        }.body<ApiUserGenderSelf>()
    }

    // =====================================================================
    // PERSONAL AVAILABILITY
    // =====================================================================

    /** Gets the authenticated user's personal availability preferences. */
    @KtorDsl
    suspend fun getPersonalAvailability(): ApiPersonalAvailability {
        return httpClient.get("v1/me/personal-availability")
            .body<ApiPersonalAvailability>()
    }

    /** Edits the authenticated user's personal availability preferences. */
    @KtorDsl
    suspend fun editPersonalAvailability(request: ApiEditPersonalAvailability): ApiPersonalAvailability {
        return httpClient.put("v1/me/personal-availability") {
            bodyTagged(request, "EditPersonalAvailability")
        }.body<ApiPersonalAvailability>()
    }
}
