/*
 * Keeps profile data in step between ProfileApi and local caches: the MyProfileStore datastore for
 * MyProfile, the database behind ProfileDbStore and ContactPointDao, and ProfileGroupCountsStore.
 * Most writes call the server first and only then write the server's answer into the matching
 * cache, so a throwing API call leaves local state untouched. Settings updates all go through
 * updateMyProfile and updateMyProfileCache, which replace the cached MyProfile and then copy its
 * basic profile into the database through saveProfile. Profile database writes are announced with
 * ProfilesChangedEvent on EventBus, which observeProfiles listens for; contact points and group
 * counts are observed through the DAO flow and the datastore instead.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.TransactionManager
import com.bellenor.sdk.data.database.dao.ContactPointDao
import com.bellenor.sdk.data.database.model.DbContactPoint
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.datastore.MyProfileStore
import com.bellenor.sdk.data.datastore.ProfileGroupCountsStore
import com.bellenor.sdk.data.mapper.toDb
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.data.network.model.profile.ApiMyProfile
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent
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
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

/**
 * Every member works through the four injected collaborators or the shared MyProfileStore,
 * ProfileGroupCountsStore and EventBus objects; the class holds no cached data of its own.
 */
internal class ProfileRepositoryImpl(
    private val profileApi: ProfileApi,
    private val transactionManager: TransactionManager,
    private val profileDbStore: ProfileDbStore,
    private val contactPointDao: ContactPointDao,
) : ProfileRepository {

    private val logger = Logger("ProfileRepository")

    override fun getMyProfile(): Flow<MyProfile> {
        // Returns the datastore flow as is; nothing here triggers a network load, so fresh data
        // only arrives after refreshMyProfile or one of the update calls.
        return MyProfileStore.data
    }

    override fun addMyProfileObserver(observer: DataObserver<MyProfile>) {
        MyProfileStore.addObserver(observer)
    }

    override fun removeMyProfileObserver(observer: DataObserver<MyProfile>) {
        MyProfileStore.removeObserver(observer)
    }

    override suspend fun refreshMyProfile(): MyProfile {
        // The fetched profile replaces the cached one outright; the transform ignores the current
        // value, and the basic part is also written to the profile table.
        val profile = profileApi.getMyProfile().toDomain()
        return updateMyProfileCache { profile }
    }

    override suspend fun clearMyProfileCache() {
        MyProfileStore.clear()
    }

    override suspend fun getMyProfileHash(): String {
        // A null hash from the API reaches callers as an empty string.
        return profileApi.getMyProfileHash() ?: ""
    }

    override suspend fun updateMyProfileCache(transform: suspend (MyProfile) -> MyProfile): MyProfile {
        // The datastore applies the transform and returns the stored result; only after that is
        // the basic profile mirrored into the database, where saveProfile skips the write and the
        // event if nothing differs.
        val profile = MyProfileStore.updateData(transform)
        saveProfile(profile.basic)
        return profile
    }

    /**
     * Inline helper shared by the settings updates: the block only returns an API response already
     * fetched by the caller, which is converted and stored as the new MyProfile.
     */
    private suspend inline fun updateMyProfile(block: () -> ApiMyProfile): MyProfile {
        val profile = block().toDomain()
        return updateMyProfileCache { profile }
    }

    override suspend fun deleteMyProfile(password: String) {
        // Only the server call happens here; no local cache is cleared by this method.
        profileApi.deleteProfile(Me.profileId, password)
    }

    override suspend fun mergeProfile(profileId: String, updateCode: String) {
        profileApi.mergeProfile(profileId, updateCode)
    }

//region Updating Profile Settings

    override suspend fun submitMyProfile(
        firstName: String?,
        lastName: String?,
        imageUrl: String?,
        timezone: String?,
        dateOfBirth: String?,
    ) {
        // Each setting update follows the same shape: send the change, then take the returned
        // ApiMyProfile as the complete new cached profile rather than merging it into the old one.
        val response = profileApi.submitMyProfile(
            firstName,
            lastName,
            imageUrl,
            timezone,
            dateOfBirth,
        )
        updateMyProfile { response }
    }

    override suspend fun updateMyName(firstName: String, lastName: String) {
        val response = profileApi.updateMyName(firstName, lastName)
        updateMyProfile { response }
    }

    override suspend fun updateMyImage(imageUrl: String?) {
        val response = profileApi.updateMyImage(imageUrl)
        updateMyProfile { response }
    }

    override suspend fun updateMyGender(gender: Gender) {
        val response = profileApi.updateMyGender(gender)
        updateMyProfile { response }
    }

    override suspend fun updateMyBirthday(dateOfBirth: String?) {
        val response = profileApi.updateMyBirthday(dateOfBirth)
        updateMyProfile { response }
    }

    override suspend fun updateMyCountry(countryCode: String) {
        // The code is converted to the three-letter form first; an unknown code throws before any
        // request is sent.
        val alpha3CountryCode = CountryUtil.iso3CountryCode(countryCode)
            ?: throw IllegalArgumentException("Invalid country code: $countryCode")
        val response = profileApi.updateMyCountry(alpha3CountryCode)
        updateMyProfile { response }
    }

    override suspend fun updateMyTimezone(timezone: String) {
        val response = profileApi.updateMyTimezone(timezone)
        updateMyProfile { response }
    }

    override suspend fun updateGlobalPushSettings(pushSettings: PushSettings) {
        val response = profileApi.updateGlobalPushSettings(pushSettings)
        updateMyProfile { response }
    }

    override suspend fun updateGroupPushSettings(groupId: String, subgroupId: String, pushSettings: PushSettings) {
        val response = profileApi.updateGroupPushSettings(groupId, subgroupId, pushSettings)
        updateMyProfile { response }
    }

    override suspend fun toggleGroupPushSettings(groupId: String, subgroupId: String, disabled: Boolean) {
        val response = profileApi.toggleGroupPushSettings(groupId, subgroupId, disabled)
        updateMyProfile { response }
    }

    override suspend fun clearGroupPushSettings(groupId: String, subgroupId: String) {
        val response = profileApi.clearGroupPushSettings(groupId, subgroupId)
        updateMyProfile { response }
    }

    override suspend fun toggleTargetedAds(disabled: Boolean) {
        val response = profileApi.toggleTargetedAds(disabled)
        updateMyProfile { response }
    }

    override suspend fun togglePartnerPromotions(disabled: Boolean) {
        val response = profileApi.togglePartnerPromotions(disabled)
        updateMyProfile { response }
    }

    override suspend fun toggleCashbackPromotions(disabled: Boolean) {
        val response = profileApi.toggleCashbackPromotions(disabled)
        updateMyProfile { response }
    }

    override suspend fun acceptTermsAndPrivacy() {
        val response = profileApi.acceptTermsAndPrivacy(4)
        updateMyProfile { response }
    }

    override suspend fun updateOptionalSettings(optionalSettings: OptionalSettings) {
        val response = profileApi.updateOptionalSettings(optionalSettings)
        updateMyProfile { response }
    }

//endregion

//region Contact Points

    override fun observeContactPoints(): Flow<List<ContactPoint>> {
        // Every DAO emission is mapped to domain objects; flowOn moves the DAO flow and this
        // mapping onto the IO dispatcher, whatever context collects it.
        return contactPointDao.getAllAsFlow().map { list ->
            list.map { db -> db.toDomain() }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun addContactPoint(type: ContactPointType, address: String): Token {
        val response = profileApi.addContactPoint(type, address)
        // The new contact point is stored before the token is checked, so a response without a
        // verification token still leaves the row in the database when the call throws below.
        transactionManager.transaction<Unit> {
            contactPointDao.upsert(response.toDomain().toDb())
        }
        // Throws when the response carries no verification token.
        return Token(requireNotNull(response.verification?.token) { "No verification token for $address" })
    }

    override suspend fun removeContactPoint(type: ContactPointType, address: String) {
        profileApi.removeContactPoint(type, address)
        // Rows are deleted by address alone, without checking the type.
        transactionManager.transaction {
            contactPointDao.deleteByAddress(address)
        }
        // Group count entries are also dropped by address match, so a removed address vanishes
        // from the cached counts without another network call.
        ProfileGroupCountsStore.updateData { counts ->
            counts.copy(contactPointGroupCounts = counts.contactPointGroupCounts.filterNot { it.contactPoint == address })
        }
    }

    override suspend fun markContactPointAsPrimary(type: ContactPointType, address: String) {
        profileApi.markContactPointAsPrimary(type, address)
        transactionManager.transaction<Unit> {
            // All contact points of every type are scanned, and only rows whose primary flag
            // changes are written. Example: rows a (primary), b, c with address b give a updated
            // to false and b to true, while c is left alone.
            val contactPoints = contactPointDao.getAll()
            contactPoints.forEach { contactPoint ->
                if (contactPoint.address == address) {
                    if (!contactPoint.isPrimary) {
                        contactPointDao.update(contactPoint.copy(isPrimary = true))
                    }
                } else if (contactPoint.isPrimary) {
                    contactPointDao.update(contactPoint.copy(isPrimary = false))
                }
            }
        }
        // trigger refresh for profile data
        refreshMyProfile()
    }

    override suspend fun verifyContactPoint(
        type: ContactPointType,
        address: String,
        code: String,
        token: String?
    ) {
        profileApi.verifyContactPoint(type, address, code, token)
        transactionManager.transaction<Unit> {
            // For phones, every stored phone row is removed before the verified number is
            // inserted, so at most one phone row remains.
            if (type == ContactPointType.PHONE) {
                contactPointDao.deleteByType(type)
                // only one phone number is kept, and it is always primary and verified
                contactPointDao.upsert(
                    DbContactPoint(
                        address = address,
                        type = type,
                        isPrimary = true,
                        isVerified = true
                    )
                )
            } else {
                val contactPoints = contactPointDao.getAllByType(type)
                // Another verified address of the same type counts as an existing primary.
                // Example: verified a@x stored, verifying b@x gives b@x isPrimary false; with no
                // other verified email, b@x becomes primary.
                val primaryExists = contactPoints.any { it.address != address && it.isVerified }
                val contactPoint = contactPoints.find { it.address == address }
                // An address missing from the local table is not written here; the profile refresh
                // below still runs.
                if (contactPoint != null) {
                    contactPointDao.update(
                        contactPoint.copy(
                            isPrimary = primaryExists.not(),
                            isVerified = true
                        )
                    )
                }
            }
        }
        // trigger refresh for profile data
        refreshMyProfile()
    }

    override suspend fun refreshContactPoints(): List<ContactPoint> {
        // The fetch happens before the transaction, so a failed request leaves the stored list
        // unchanged; on success the table is cleared and refilled inside one transaction.
        val response = profileApi.getContactPoints()
        val contactPoints = response.map { it.toDomain() }
        transactionManager.transaction<Unit> {
            // clear all contact points and replace them with the new data
            contactPointDao.clear()
            contactPoints.forEach { contactPointDao.upsert(it.toDb()) }
        }
        return contactPoints
    }

//endregion

//region Profiles

    override fun observeProfile(profileId: String): Flow<Profile> {
        // The DB flow drives the result; onStart loads a missing profile once before collection
        // starts, and mapNotNull drops null emissions, so collectors see nothing until a row
        // exists.
        return profileDbStore.getProfileFlow(profileId)
            .onStart {
                // load the profile first if it is not cached in the DB yet
                if (!profileDbStore.existProfile(profileId)) {
                    try {
                        // A failed load is swallowed so the flow keeps reading the database
                        // instead of ending with an error.
                        refreshProfile(profileId)
                    } catch (t: Throwable) {
                        // ignore potential exceptions
                    }
                }
            }
            .mapNotNull { db -> db?.toDomain() }
    }

    override fun observeAllProfiles(): Flow<Map<String, Profile>> {
        return profileDbStore.observeAllProfiles().map {
            val profiles = it.map(DbProfile::toDomain)
            // If two rows share an id, associateBy keeps the later one.
            profiles.associateBy(Profile::id)
        }
    }

    override fun observeProfiles(profileIds: Set<String>): Flow<Map<String, Profile>> {
        // With no ids there is nothing to watch, so a single empty map is emitted and the event
        // bus is not used.
        if (profileIds.isEmpty()) {
            return flowOf(emptyMap())
        }
        // The compute lambda reads the requested profiles from the database; the predicate lets
        // only ProfilesChangedEvent instances that mention at least one requested id through.
        return EventBus.observe(
            category = EventCategories.Profile,
            compute = {
                val profiles = profileDbStore.getProfiles(profileIds)
                profiles.map(DbProfile::toDomain).associateBy(Profile::id)
            },
        ) { event ->
            event is ProfilesChangedEvent && event.containsAny(profileIds)
        }
    }

    override suspend fun queryProfile(profileId: String): Profile? {
        // Reads only the local database; returns null when the profile is not cached.
        return profileDbStore.getProfile(profileId)?.toDomain()
    }

    override suspend fun refreshProfile(profileId: String): Profile {
        // When Me.test(profileId) is true, the profile is taken from refreshMyProfile, which also
        // stores it.
        if (Me.test(profileId)) {
            return refreshMyProfile().basic
        }
        // The API result passes through the database model before becoming the returned domain
        // profile.
        val profile = profileApi.getProfile(profileId).toDb().toDomain()
        saveProfile(profile)
        return profile
    }

    override suspend fun saveProfile(profile: Profile) {
        val contentValues = profile.toDb()
        // When the new profile has no contact point, email and phoneNumber of the stored row are
        // blanked before comparing, so a row differing only in those fields counts as unchanged.
        val existingProfile = profileDbStore.getProfile(profile.id)?.run {
            // without a contact point on the profile, the stored contact fields are not compared
            if (profile.hasContactPoint()) this else copy(email = null, phoneNumber = null)
        }
        // A profile with no stored row compares against null and is always written.
        if (contentValues != existingProfile) {
            // update the current profile in the cache
            logger.info { "save profile: ${profile.id}" }
            // Saving and clearing the dirty mark share one transaction; the change event is sent
            // only after it completes.
            transactionManager.transaction(true) {
                profileDbStore.saveProfile(contentValues)
                profileDbStore.clearDirtyMark(profile.id)
            }
            EventBus.send(ProfilesChangedEvent(profile.id))
        } else {
            logger.info { "profile not changed: ${profile.id}" }
            // The dirty mark is cleared even when nothing changed, so the profile is not picked up
            // again by refreshDirtyProfiles.
            profileDbStore.clearDirtyMark(profile.id)
        }
    }

    override suspend fun refreshDirtyProfiles() {
        var lastChunkSet = emptySet<String>()
        do {
            // Dirty ids are read in chunks of at most 50; the loop ends once none remain.
            val chunkSet = profileDbStore.getDirtyProfileIds(50)
            if (chunkSet.isEmpty()) {
                break
            }
            // If the store returns exactly the previous chunk, the loop would never end, so it
            // stops with an error; the size comparison is a cheap check before comparing the sets.
            if (chunkSet.size == lastChunkSet.size && chunkSet == lastChunkSet) {
                logger.error("refreshDirtyProfiles: Infinite loop detected")
                break
            }
            lastChunkSet = chunkSet
            val myProfileId = Me.profileId
            // The Me.profileId entry is refreshed through refreshMyProfile, whose saveProfile
            // clears its mark, and it is removed from the batch request.
            val chunkIdSetWithoutMe = if (chunkSet.contains(myProfileId)) {
                refreshMyProfile()
                chunkSet - myProfileId
            } else {
                chunkSet
            }
            if (chunkIdSetWithoutMe.isNotEmpty()) {
                val chunkList = profileApi.getProfiles(chunkIdSetWithoutMe)
                val chunkContentValuesList = chunkList.map { it.toDb() }
                transactionManager.transaction(true) {
                    for (dbProfile in chunkContentValuesList) {
                        logger.info { "save dirty profile: ${dbProfile.id}" }
                        profileDbStore.saveProfile(dbProfile)
                    }
                    // Marks are cleared for every requested id, including ids the server did not
                    // return, so those are not requested again.
                    for (id in chunkIdSetWithoutMe) {
                        profileDbStore.clearDirtyMark(id)
                    }
                }
                // One event covers the whole chunk instead of one per profile.
                EventBus.send(ProfilesChangedEvent(chunkIdSetWithoutMe))
            }
        } while (true)
    }

//endregion

//region Profile Group Counts

    override fun observeProfileGroupCounts(): Flow<ProfileGroupCounts?> {
        // The flow type allows null, so collectors must handle an empty cache.
        return ProfileGroupCountsStore.data
    }

    override suspend fun refreshProfileGroupCounts(): ProfileGroupCounts {
        val response = profileApi.getProfileGroupCounts()
        val profileGroupCounts = response.toDomain()
        // sort contact point group counts, verified ones first
        val verifiedAddresses = contactPointDao.getAll().filter { it.isVerified }.map { it.address }.toSet()
        val sortedProfileGroupCounts = profileGroupCounts.copy(
            contactPointGroupCounts = profileGroupCounts.contactPointGroupCounts.sortedBy { it.contactPoint !in verifiedAddresses }
        )
        // store the sorted counts in the cache
        ProfileGroupCountsStore.updateData { sortedProfileGroupCounts }
        return sortedProfileGroupCounts
    }
//endregion

}
