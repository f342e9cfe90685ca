/*
 * Holds one group's member-field definitions (address component order, default fields, custom
 * fields) as a Parcelable value.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMemberFieldsDef(
    val groupId: String,
    val addressFormat: List<Address.Component>,
    val defaultFields: DefaultMemberFieldsDef,
    val customFields: List<CustomMemberFieldDef>
) : Parcelable
