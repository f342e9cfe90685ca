package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.ApiError
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.platform.sentry
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.content
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.RequestHelpers

/**
 * Each endpoint passes every Throwable, including decoding errors, through rethrow. Ids are passed
 * through escaped() before they are placed in a path.
 */
public class ProfileApi : Api() {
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
          // Any non-null value, false included, sends the header as "true"; only null leaves it
          // out.
          if (includeAdditionalData != null) {
              append(LocalHeadersKeys.INCLUDE_ADDITIONAL_PROFILE_DATA, "true")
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

  public suspend fun submitMyProfile(
    firstName: String?,
    lastName: String?,
    imageUrl: String?,
    timezone: String?,
    dateOfBirth: String?,
  ): ApiMyProfile = try {
      val client = httpClient
      val builder = HttpRequestBuilder()
      RequestHelpers.applyMethodAndUrl(HttpMethod.Companion, builder, builder, "core/v1/profile")
      RequestHelpers.startJsonBody(builder, "SubmitMyProfile")
      // Empty values are left out of the request body
      val body = buildJsonObject {
        firstName?.ifEmpty { null }?.let { put("firstName", it) }
        lastName?.ifEmpty { null }?.let { put("lastName", it) }
        imageUrl?.ifEmpty { null }?.let { put("imageUrl", it) }
        timezone?.ifEmpty { null }?.let { put("timezone", it) }
        dateOfBirth?.ifEmpty { null }?.let { put("dateOfBirth", it) }
      }
      builder.setBody(body)
      val response = RequestHelpers.prepareStatement(HttpMethod.Companion, builder, builder, client).execute()
      // The status is checked here, before the body is read as ApiMyProfile, so an error body is
      // never decoded as a profile.
      if (!response.status.isSuccess()) {
          val code = response.status.value
          // Only client errors carry a JSON error description
          if (400 > code || code >= 500) {
              throw ApiFailureException(response.status, ApiError())
          }
          // If the error body is not a JSON object or a field has the wrong type, an empty
          // ApiError is used, so the HTTP status still reaches the caller.
          val error = try {
              val json = response.body<JsonObject>()
              // When "info" is absent, the whole error object is kept in its place, and a missing
              // "usages" counts as 0.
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
      // rethrown and passes through rethrow below like any other failure.
      try {
          response.body<ApiMyProfile>()
      } catch (e: JsonConvertException) {
          sentry.capture(e)
          throw e
      }
  } catch (throwable: Throwable) {
      // This also catches the ApiFailureException thrown above, so every failure from this call
      // goes through rethrow.
      throw rethrow(throwable)
  }

  public companion object {
    /**
     * These strings are the values sent in the "type" query parameter. The when has no else
     * branch, so a new ContactPointType will not compile until it is mapped here.
     */
    private fun ContactPointType.toApiString() = when (this) {
        ContactPointType.EMAIL -> "emailAddress"
        ContactPointType.PHONE -> "phoneNumber"
    }

  }
}
