/*
 * Serializable record keyed by groupId and memberId, with a group-contact flag and three nested
 * entry lists; every field has a default, so a payload missing any key still decodes.
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key groupContact fills isGroupContact; absent lists decode as empty lists rather than
 * null.
 */
@Serializable
public data class GroupLeaveInfo(
    public val groupId: String? = null,
    public val memberId: String? = null,
    @SerialName("groupContact") public val isGroupContact: Boolean = false,
    public val guardianOfMembers: List<GuardianOfMember> = emptyList(),
    public val soleHostSponds: List<SoleHostBellenor> = emptyList(),
    public val soleHostSeries: List<SoleHostSeries> = emptyList(),
) {
    /**
     * The soleGuardian key fills isSoleGuardian, false when absent.
     */
    @Serializable
    public data class GuardianOfMember(
        public val memberId: String? = null,
        @SerialName("soleGuardian") public val isSoleGuardian: Boolean = false,
    )

    /**
     * Both fields are nullable and default to null.
     */
    @Serializable
    public data class SoleHostBellenor(
        public val bellenorId: String? = null,
        public val bellenorName: String? = null,
    )

    /**
     * Same shape as SoleHostBellenor plus a seriesId.
     */
    @Serializable
    public data class SoleHostSeries(
        public val bellenorId: String? = null,
        public val seriesId: String? = null,
        public val bellenorName: String? = null,
    )
}
