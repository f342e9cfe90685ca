/*
 * Declares the contract for profile data, split between the signed-in user's own profile and other
 * profiles keyed by profileId. Suspend calls refresh, update or remove data once, while functions
 * returning Flow let callers watch the own profile, contact points, other profiles and group
 * counts. The own profile can also be watched by registering a DataObserver through paired add and
 * remove calls.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.DataObserver
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.OptionalSettings
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts
import com.bellenor.sdk.domain.model.profile.PushSettings
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    // ----- My Profile -----

    suspend fun refreshMyProfile(): MyProfile?

    fun getMyProfile(): Flow<MyProfile?>

    /**
     * The hash is nullable, so callers must handle getting no value.
     */
    suspend fun getMyProfileHash(): String?

    suspend fun updateMyImage(imageUrl: String?)

    suspend fun updateMyName(
        firstName: String,
        lastName: String,
    )

    suspend fun updateMyTimezone(timezone: String)

    suspend fun updateMyCountry(countryCode: String)

    suspend fun updateMyGender(gender: Gender)

    /**
     * dateOfBirth is nullable, like imageUrl in updateMyImage, so null is an accepted argument.
     */
    suspend fun updateMyBirthday(dateOfBirth: String?)

    suspend fun updateOptionalSettings(optionalSettings: OptionalSettings)

    suspend fun updateGlobalPushSettings(pushSettings: PushSettings)

    /**
     * Group push settings are addressed by a groupId and subgroupId pair, and the same pair is
     * used by the clear and toggle calls.
     */
    suspend fun updateGroupPushSettings(
        groupId: String,
        subgroupId: String,
        pushSettings: PushSettings,
    )

    suspend fun clearGroupPushSettings(
        groupId: String,
        subgroupId: String,
    )

    suspend fun acceptTermsAndPrivacy()

    suspend fun toggleGroupPushSettings(
        groupId: String,
        subgroupId: String,
        disabled: Boolean,
    )

    /**
     * Each promotion toggle takes a disabled flag rather than an enabled one.
     */
    suspend fun togglePartnerPromotions(disabled: Boolean)

    suspend fun toggleCashbackPromotions(disabled: Boolean)

    suspend fun toggleTargetedAds(disabled: Boolean)

    suspend fun deleteMyProfile(password: String)

    /**
     * Adding a contact point returns a Token. verifyContactPoint takes an optional token string
     * that defaults to null.
     */
    suspend fun addContactPoint(
        type: ContactPointType,
        address: String,
    ): Token

    suspend fun verifyContactPoint(
        type: ContactPointType,
        address: String,
        code: String,
        token: String? = null,
    )

    suspend fun markContactPointAsPrimary(
        type: ContactPointType,
        address: String,
    )

    suspend fun removeContactPoint(
        type: ContactPointType,
        address: String,
    )

    suspend fun refreshContactPoints(): List<ContactPoint>

    fun observeContactPoints(): Flow<List<ContactPoint>?>

    /**
     * The transform is itself a suspend function from MyProfile to MyProfile, and the call returns
     * a nullable MyProfile.
     */
    suspend fun updateMyProfileCache(transform: suspend (MyProfile) -> MyProfile): MyProfile?

    suspend fun submitMyProfile(
        firstName: String?,
        lastName: String?,
        imageUrl: String?,
        timezone: String?,
        dateOfBirth: String?,
    )

    /**
     * Removal takes the same DataObserver type, so a caller keeps the observer reference it added
     * in order to remove it.
     */
    fun addMyProfileObserver(observer: DataObserver<MyProfile>)

    fun removeMyProfileObserver(observer: DataObserver<MyProfile>)

    suspend fun clearMyProfileCache()

    // ----- Other Profiles -----

    suspend fun refreshProfile(profileId: String): Profile?

    fun observeProfile(profileId: String): Flow<Profile?>

    /**
     * This Flow emits a nullable map, while observeProfiles emits a non-null map for the requested
     * ids.
     */
    fun observeAllProfiles(): Flow<Map<String, Profile>?>

    fun observeProfiles(profileIds: Set<String>): Flow<Map<String, Profile>>

    suspend fun refreshDirtyProfiles()

    suspend fun refreshProfileGroupCounts(): ProfileGroupCounts

    fun observeProfileGroupCounts(): Flow<ProfileGroupCounts?>

    suspend fun queryProfile(profileId: String): Profile?

    suspend fun saveProfile(profile: Profile)

    /**
     * This takes a profileId and an updateCode and returns nothing.
     */
    suspend fun mergeProfile(profileId: String, updateCode: String)
}
