/*
 * Extends Person with profile details and adds a null-safe comparison of displayed contents that
 * ignores realName and alias.
 */
package com.bellenor.model

import com.bellenor.sdk.domain.model.Person

interface IProfile : Person {
    val realName: String?

    val photoUri: String?

    val alias: String?

    val isSelf: Boolean

    fun hasPhoto(): Boolean
}

/**
 * Two nulls give true. Exactly one null gives false, because the non-null side's isSelf is a
 * Boolean while the null side yields null.
 */
fun IProfile?.hasSameContents(
        other: IProfile?
): Boolean {
    return this?.displayName == other?.displayName
            && this?.phoneNumber == other?.phoneNumber
            && this?.email == other?.email
            && this?.photoUri == other?.photoUri
            && this?.isSelf == other?.isSelf
            && this?.isPending == other?.isPending
            && this?.isUnableToReach == other?.isUnableToReach
            && this?.contactMethod == other?.contactMethod
}
