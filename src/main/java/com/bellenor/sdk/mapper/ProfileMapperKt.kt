/*
 * Converts profiles among the legacy entity, the domain model and the database row, and turns a
 * profile identity into a profile reference. Legacy and domain profiles map both ways. A MyProfile
 * reaches the legacy form through its basic profile, and only legacy profiles map to database
 * rows.
 */
package com.bellenor.sdk.mapper

import com.bellenor.model.entities.Profile
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.model.profile.ProfileReference
import java.util.Objects

public fun com.bellenor.model.entities.Profile.toDomain(): com.bellenor.sdk.domain.model.profile.Profile =
    com.bellenor.sdk.domain.model.profile.Profile(
        id = gid,
        firstName = firstName,
        lastName = lastName,
        imageUrl = imageUrl,
        phoneNumber = phoneNumber,
        email = email,
        contactMethod = contactMethod,
        isUnableToReach = isUnableToReach,
    )

/**
 * The name, contact method, phone, email and reachability fields are set through setter methods,
 * while gid and imageUrl are assigned as properties.
 */
public fun com.bellenor.sdk.domain.model.profile.Profile.toLegacy(): com.bellenor.model.entities.Profile = com.bellenor.model.entities.Profile().also {
    it.gid = id
    it.setFirstName(firstName)
    it.setLastName(lastName)
    it.imageUrl = imageUrl
    it.setContactMethod(contactMethod)
    it.setPhoneNumber(phoneNumber)
    it.setEmail(email)
    it.setUnableToReach(isUnableToReach)
}

public fun ProfileIdentity.toReference(): ProfileReference = ProfileReference(
    profileId = profileId,
    phoneNumber = phoneNumber,
    email = email,
)

/**
 * Only the basic part of MyProfile is used, through the domain-to-legacy mapping above.
 */
public fun MyProfile.toLegacy(): Profile = basic.toLegacy()

/**
 * Objects.requireNonNull throws NullPointerException when gid is null. The other fields pass
 * through as they are.
 */
public fun Profile.toDb(): DbProfile = DbProfile(
    id = Objects.requireNonNull(gid),
    firstName = firstName,
    lastName = lastName,
    imageUrl = imageUrl,
    contactMethod = contactMethod,
    isUnableToReach = isUnableToReach,
    phoneNumber = phoneNumber,
    email = email,
)
