@file:JvmName("AdExtKt")

package com.bellenor.ad

import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.model.group.GroupRoleType
import com.bellenor.sdk.domain.model.group.GroupType

/**
 * Get a simple name for the role type for ad call.
 * like super_admin, admin, guardian, member
 */
internal fun GroupRoleType.getAdName(): String {
    // This when has no else branch, so a new enum constant will not compile until it is mapped
    // here.
    return when (this) {
        GroupRoleType.SUPER_ADMIN -> "super_admin"
        // CUSTOM_ADMIN is sent as plain "admin".
        GroupRoleType.CUSTOM_ADMIN -> "admin"
        GroupRoleType.GUARDIAN -> "guardian"
        GroupRoleType.MEMBER -> "member"
    }
}

/**
 * Get a simple name for the age group of target ad audiences.
 */
internal fun GroupType.getAdName(): String {
    return when (this) {
        GroupType.ADULTS -> "adult"
        GroupType.CHILDREN -> "child"
        GroupType.MIXED -> "mixed"
    }
}

/**
 * Get a simple name for the gender
 */
internal fun Gender?.getAdName(): String {
    return when (this) {
        Gender.MALE -> "male"
        Gender.FEMALE -> "female"
        Gender.OTHER -> "non-binary"
        // A missing gender yields "undefined" instead of failing.
        null -> "undefined"
    }
}
