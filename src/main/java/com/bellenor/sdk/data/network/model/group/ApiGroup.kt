/*
 * Describes a group as it is carried over the network, as a kotlinx.serialization data class that
 * nests other API models for members, roles, payout accounts, subgroups and field definitions.
 * Decoding maps each JSON key to the constructor parameter of the same name, and any key that is
 * absent takes the parameter's default.
 */
package com.bellenor.sdk.data.network.model.group

import com.bellenor.sdk.data.network.model.payout.ApiPayoutAccount
import com.bellenor.sdk.data.network.model.profile.ApiProfile
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.OrganizationType
import com.bellenor.sdk.domain.model.group.PrimaryContactType
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only id and type have no default, so a payload missing either one fails to decode. createdTime
 * is read from an ISO-8601 string and stays null when absent. Each nested list defaults to null,
 * so an omitted key gives null while an explicit empty array gives an empty list, which lets
 * callers tell the two apart.
 */
@Suppress("LongParameterList")
@Serializable
data class ApiGroup(
    val id: String,
    val type: GroupType,
    val organizationType: OrganizationType = OrganizationType.GROUP,
    val name: String = "",
    val description: String? = null,
    val welcomeMessage: String? = null,
    val imageUrl: String? = null,
    val activity: String? = null,
    val signupUrl: String? = null,
    val signupCode: String? = null,
    val countryCode: String? = null,
    val clubId: String? = null,
    val clubName: String? = null,
    val clubLogo: String? = null,
    val chatAgeLimit: Int = 0,
    @Serializable(InstantIso8601Serializer::class)
    val createdTime: Instant? = null,
    val primaryContact: PrimaryContactType? = null,
    val eventVisibility: EventVisibility? = null,
    val clientOutOfDate: Boolean = false,
    val allowSmsNag: Boolean = false,
    val bonusEnabled: Boolean = false,
    val contactInfoHidden: Boolean = false,
    val shareContactInfo: Boolean = false,
    val allowPrivatePayoutAccounts: Boolean = false,
    val adminsCanAddMembers: Boolean = false,
    val contactPerson: ApiProfile? = null,
    val memberPermissions: List<ApiGroupRole.Permission>? = null,
    val guardianPermissions: List<ApiGroupRole.Permission>? = null,
    val addressFormat: List<String>? = null,
    val defaultFields: ApiDefaultMemberFieldsDef? = null,
    val fieldDefs: List<ApiCustomMemberFieldDef>? = null,
    val payoutAccounts: List<ApiPayoutAccount>? = null,
    val membershipRequests: List<ApiMembershipRequest>? = null,
    val members: List<ApiMembership>? = null,
    val subGroups: List<ApiSubgroup>? = null,
    val roles: List<ApiGroupRole>? = null
)
