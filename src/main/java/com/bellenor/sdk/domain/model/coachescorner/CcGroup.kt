/*
 * Holds a group record that can be read from JSON and passed as a Parcelable, with helpers that
 * derive pending-application and sole-admin status from its fields.
 */
package com.bellenor.sdk.domain.model.coachescorner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CcGroup(
    val id: String,
    val name: String,
    @SerialName("joined") val isJoined: Boolean,
    @SerialName("invited") val isInvited: Boolean = false,
    val imageUrl: String? = null,
    val admins: List<CcAdmin> = emptyList(),
    val application: CcApplication? = null,
) : Parcelable {

    /**
     * Any non-null application counts as pending, whatever it contains.
     */
    fun hasPendingApplication(): Boolean {
        return application != null
    }

    /**
     * An empty admin list gives false, and so does a list of two or more admins even when self is
     * one of them.
     */
    fun isSelfTheOnlyAdmin(selfProfileId: String): Boolean {
        return admins.size == 1 && admins.first().id == selfProfileId
    }
}
