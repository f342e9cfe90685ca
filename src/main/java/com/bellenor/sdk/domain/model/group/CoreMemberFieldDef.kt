/*
 * Holds one member field's settings (visibility, permission, and required, locked and enabled
 * flags), serializable with kotlinx.serialization and Java serialization, and passable through
 * Android Parcels.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CoreMemberFieldDef(
    val visibility: MemberFieldVisibility,
    val permission: MemberFieldPermission,
    val isRequired: Boolean,
    val isLocked: Boolean,
    val isEnabled: Boolean,
) :
    Parcelable, java.io.Serializable {
    enum class Type { DOB, ADDRESS, GENDER, NATIONALITY, COUNTRY, GUARDIAN }
}
