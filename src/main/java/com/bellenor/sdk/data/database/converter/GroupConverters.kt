/*
 * Converts group models to and from text columns for Room. Address, its component list,
 * CustomMemberFields and DefaultMemberFieldsDef use their own encode and decode functions; the
 * other types go through the shared JSON instance. Nullable readers map null or empty text to
 * null, while non-null readers parse whatever text they get and throw if it is malformed.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

internal class GroupConverters {

    @TypeConverter
    fun addressToString(value: Address?) = value?.encode()

    @TypeConverter
    fun addressFormatToString(value: List<Address.Component>): String = Address.Component.encode(value)

    @TypeConverter
    fun customMemberFieldsToString(value: CustomMemberFields?) = value?.encode()

    /**
     * Non-null list: an empty list is stored as JSON [] rather than as null.
     */
    @TypeConverter
    fun customMemberFieldsDefToString(value: List<CustomMemberFieldDef>) =
        JSON.encodeToString(ListSerializer(CustomMemberFieldDef.serializer()), value)

    @TypeConverter
    fun defaultMemberFieldsDefToString(value: DefaultMemberFieldsDef) = value.encode()

    @TypeConverter
    fun groupInviteRolesToString(value: List<GroupInvite.Role>?) = value?.let {
        JSON.encodeToString(ListSerializer(GroupInvite.Role.serializer()), it)
    }

    @TypeConverter
    fun membershipRequestProfileToString(value: MembershipRequest.Profile?) = value?.let {
        JSON.encodeToString(MembershipRequest.Profile.serializer(), it)
    }

    @TypeConverter
    fun membershipRequestProfilesToString(value: List<MembershipRequest.Profile>?) = value?.let {
        JSON.encodeToString(ListSerializer(MembershipRequest.Profile.serializer()), it)
    }

    /**
     * Empty text is treated like null, so Address.decode is never called on it.
     */
    @TypeConverter
    fun stringToAddress(value: String?): Address? = value?.takeIf { it.isNotEmpty() }?.let(Address::decode)

    @TypeConverter
    fun stringToAddressFormat(value: String): List<Address.Component> = Address.Component.decode(value)

    @TypeConverter
    fun stringToCustomMemberFields(value: String?): CustomMemberFields? =
        value?.takeIf { it.isNotEmpty() }?.let(CustomMemberFields::decode)

    /**
     * There is no catch here, so malformed JSON throws instead of returning null.
     */
    @TypeConverter
    fun stringToCustomMemberFieldsDef(value: String): List<CustomMemberFieldDef> =
        JSON.decodeFromString(ListSerializer(CustomMemberFieldDef.serializer()), value)

    @TypeConverter
    fun stringToDefaultMemberFieldsDef(value: String): DefaultMemberFieldsDef = DefaultMemberFieldsDef.decode(value)

    /**
     * The nullable serializer also lets a stored JSON null literal read back as null.
     */
    @TypeConverter
    fun stringToGroupInviteRoles(value: String?): List<GroupInvite.Role>? =
        value?.takeIf { it.isNotEmpty() }?.let { str ->
            JSON.decodeFromString(ListSerializer(GroupInvite.Role.serializer()).nullable, str)
        }

    @TypeConverter
    fun stringToMembershipRequestProfile(value: String?): MembershipRequest.Profile? =
        value?.takeIf { it.isNotEmpty() }?.let { str ->
            JSON.decodeFromString(MembershipRequest.Profile.serializer().nullable, str)
        }

    @TypeConverter
    fun stringToMembershipRequestProfiles(value: String?): List<MembershipRequest.Profile>? =
        value?.takeIf { it.isNotEmpty() }?.let { str ->
            JSON.decodeFromString(ListSerializer(MembershipRequest.Profile.serializer()).nullable, str)
        }

}
