package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import io.ktor.utils.io.KtorDsl
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Both constructor arguments are optional. Without refreshTokenService, associateAccount performs
 * no authentication step of its own.
 */
internal class ProfileApi(
    context: NetworkClient.Context? = null,
    private val refreshTokenService: RefreshTokenService? = null,
) : Api(context = context) {

    companion object {
        private fun ContactPointType.toApiString(): String = when (this) {
            ContactPointType.EMAIL -> "emailAddress"
            ContactPointType.PHONE -> "phoneNumber"
        }
    }

    // =====================================================================
    // CORE (legacy)
    // =====================================================================

    /** Get the current user's basic profile. Legacy — requires JWT auth. */
    suspend fun getBasicProfile(): ApiBasicProfile {
        return client.get("v1/myprofile")
            .body<ApiBasicProfile>()
    }

    // =====================================================================
    // PROFILE (core/v1)
    // =====================================================================

    /**
     * Get the authenticated user's full profile.
     * GET /core/v1/profile
     */
    suspend fun getMyProfile(): ApiMyProfile {
        return client.get("core/v1/profile")
            .body<ApiMyProfile>()
    }

    /**
     * Edit the authenticated user's profile.
     * PUT /core/v1/profile
     */
    @KtorDsl
    suspend fun editProfile(request: ApiEditProfileRequest): ApiMyProfile {
        // Replaces the profile with the request contents via PUT and returns the profile as the
        // server holds it afterwards.
        return client.put("core/v1/profile") {
            bodyTagged(request, "EditProfile")
        }.body<ApiMyProfile>()
    }

    /**
     * Permanently deletes the authenticated user's profile from core and all derived services.
     * DELETE /core/v1/profile
     */
    suspend fun deleteMyProfile(): ApiMyProfile {
        // The deleted profile is decoded from the response and returned.
        return client.delete("core/v1/profile")
            .body<ApiMyProfile>()
    }

    /**
     * Get another user's profile by groupMemberId.
     * GET /core/v1/profile/{groupMemberId}
     */
    suspend fun getUserProfileByGroupMemberId(groupMemberId: String): ApiUserProfile {
        return client.get("core/v1/profile/$groupMemberId")
            .body<ApiUserProfile>()
    }

    /**
     * Get another user's profile by userId.
     * GET /core/v1/profile/userid/{userId}
     */
    suspend fun getUserProfileByUserId(userId: String): ApiUserProfile {
        return client.get("core/v1/profile/userid/$userId")
            .body<ApiUserProfile>()
    }

    /**
     * Get a list of users as profiles with id and imageUrlExpiringDate only.
     * POST /core/v1/profilesimplebyuserid
     */
    @KtorDsl
    suspend fun getUsersSimple(request: ApiGetUsersSimpleRequest): List<ApiProfileSimpleInfo> {
        return client.post("core/v1/profilesimplebyuserid") {
            bodyTagged(request, "GetUsersSimple")
        }.body<List<ApiProfileSimpleInfo>>()
    }

    /**
     * Get a list of users as profiles.
     * POST /core/v1/profilebyuserid
     */
    @KtorDsl
    suspend fun getUsersFull(request: ApiGetUsersFullRequest): List<ApiMyProfile> {
        return client.post("core/v1/profilebyuserid") {
            bodyTagged(request, "GetUsersFull")
        }.body<List<ApiMyProfile>>()
    }

    // =====================================================================
    // SETTINGS
    // =====================================================================

    /** Get the user's preferences, which control how emails are sent to them. */
    suspend fun getEmailSettings(): ApiEmailSettings {
        return client.get("v2/mysettings")
            .body<ApiEmailSettings>()
    }

    /** Change the user's preferences governing how emails are sent to them. */
    @KtorDsl
    suspend fun changeEmailSettings(settings: ApiEmailSettings): ApiEmailSettings {
        // The settings object is posted without a body tag. The full returned settings are passed
        // back to the caller.
        return client.post("v2/mysettings") {
            setBody(settings)
        }.body<ApiEmailSettings>()
    }

    /**
     * Add or update one or more user's preferences.
     * PATCH /core/v1/settings
     */
    @KtorDsl
    suspend fun patchSettings(settings: List<ApiUserSettings>): List<ApiUserSettings> {
        return client.patch("core/v1/settings") {
            setBody(settings) // No body tag (boost)
        }.body<List<ApiUserSettings>>()
    }

    /**
     * Enable or disable targeted ads on a user's account.
     * PUT /core/v1/profile
     */
    suspend fun toggleTargetedAds(disabled: Boolean): ApiMyProfile {
        // Sends a body with the single field targetedAdsDisabled, for example
        // {"targetedAdsDisabled":true} when disabling.
        val response = httpClient.put("core/v1/profile") {
            bodyTagged(
                buildJsonObject { put("targetedAdsDisabled", disabled) },
                "ToggleTargetedAds",
            )
        }
        // Status is checked by hand here rather than left to the shared client. Any non-success
        // status throws ApiFailureException, so the profile body below is only decoded after a 2xx
        // response.
        if (!response.status.isSuccess()) {
            // Only 4xx responses carry a parsable error body
            if (response.status.value !in 400 until 500) {
                // Covers every failing status outside 400..499, such as 5xx. Those throw with an
                // empty ApiError and the response body is never read.
                throw ApiFailureException(response.status, ApiError())
            }
            // Any failure while reading or parsing the 4xx body falls back to an empty ApiError,
            // so the caller still gets an ApiFailureException carrying the real status. Failures
            // include a non-JSON body, a non-primitive field, or a non-integer errorCode.
            val error = try {
                val json = response.body<JsonObject>()
                // Fields are read one by one. A missing "info" falls back to the whole error
                // object, and a missing "usages" becomes 0.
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
            // A 2xx body that fails to decode is reported to sentry, then rethrown unchanged so
            // callers still see the conversion error.
            sentry.capture(e)
            throw e
        }
    }

    suspend fun setActiveNetwork(gid: String): ApiMyProfile {
        // PATCH on the profile path sends only the activeNetwork field; the rest of the profile is
        // not included in the body.
        return client.patch("core/v1/profile") {
            bodyTagged(
                mapOf("activeNetwork" to gid),
                "SetActiveNetwork"
            )
        }.body<ApiMyProfile>()
    }

    // =====================================================================
    // NOTIFICATIONS
    // =====================================================================

    /**
     * Permanently delete a notification.
     * DELETE /core/v1/notifications/{id}
     */
    suspend fun deleteNotification(id: String) {
        // The response is not read, so nothing from the server is returned to the caller.
        client.delete("core/v1/notifications/$id") 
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
        return client.get("core/v1/notifications") {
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
        return client.get("core/v1/notificationpushtokens")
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
        return client.post("core/v1/notificationpushtokens") {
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
        client.post("core/v1/notificationpushtokens") {
            bodyTagged(request, "UnregisterNotificationPushToken")
        }
    }

    // =====================================================================
    // CONTACT POINTS
    // =====================================================================

    /**
     * Lists contact points from all membership profiles.
     * GET /contactpoints
     */
    suspend fun getContactPoints(): List<ApiMembershipContactPoints> {
        return client.get("contactpoints")
            .body<List<ApiMembershipContactPoints>>()
    }

    /**
     * Adds a contact point to the user's account (from the activity's context).
     * A verification token is sent to the contact point.
     * POST /contactpoints
     */
    @KtorDsl
    suspend fun addContactPoint(contactPoint: String, type: ContactPointType) {
        // Add, remove and verify all post to the same "contactpoints" path. The key written into
        // the body and the body tag select the operation.
        client.post("contactpoints") {
            bodyTagged(
                buildJsonObject {
                    // The key depends on the type, so the body carries exactly one of emailAddress
                    // or phoneNumber.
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
        client.post("contactpoints") {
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
        client.post("contactpoints") {
            bodyTagged(
                buildJsonObject {
                    // Verification sends the verifyEmail or verifyPhone key together with the
                    // token. The key must match the type the token was sent to.
                    when (type) {
                        ContactPointType.EMAIL -> put("verifyEmail", contactPoint)
                        ContactPointType.PHONE -> put("verifyPhone", contactPoint)
                    }
                    put("token", token)
                },
                "VerifyContactPoint",
            )
        }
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
        // The contact point goes out as a query parameter, so it is part of the request URL rather
        // than a body.
        client.get("requestaccountassociationcode") {
            when (type) {
                ContactPointType.EMAIL -> parameter("emailAddress", contactPoint)
                ContactPointType.PHONE -> parameter("phoneNumber", contactPoint)
            }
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
        client.post("associate") {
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
        return client.get("core/v1/genderself")
            .body<ApiUserGenderSelf>()
    }

    /** Edits the authenticated user's gender self-identity. */
    @KtorDsl
    suspend fun editGenderSelf(request: ApiEditUserGenderSelf): ApiUserGenderSelf {
        return client.put("core/v1/genderself") {
            bodyTagged(request, "EditUserGenderSelf")
        }.body<ApiUserGenderSelf>()
    }

    /** Deletes the authenticated user's gender self-identity. */
    @KtorDsl
    suspend fun deleteGenderSelf() {
        client.delete("core/v1/genderself")
        return Unit
    }

    // =====================================================================
    // PERSONAL AVAILABILITY
    // =====================================================================

    /** Gets the authenticated user's personal availability preferences. */
    @KtorDsl
    suspend fun getPersonalAvailability(): ApiPersonalAvailability {
        return client.get("v1/me/personal-availability")
            .body<ApiPersonalAvailability>()
    }

    /** Edits the authenticated user's personal availability preferences. */
    @KtorDsl
    suspend fun editPersonalAvailability(request: ApiEditPersonalAvailability): ApiPersonalAvailability {
        return client.put("v1/me/personal-availability") {
            bodyTagged(request, "EditPersonalAvailability")
        }.body<ApiPersonalAvailability>()
    }
}
