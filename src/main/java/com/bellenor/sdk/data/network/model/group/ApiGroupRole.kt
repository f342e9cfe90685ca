/*
 * Serializable group role whose permissions list accepts any casing from the server and writes
 * permissions back in lowercase. Every field has a default, so missing keys decode to empty values
 * instead of failing.
 */
package com.bellenor.sdk.data.network.model.group

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class ApiGroupRole(
    val id: String = "",
    val name: String = "",
    val permissions: List<Permission> = emptyList(),
) {
    /**
     * Attaching the serializer to the enum makes List<Permission> use it for each element.
     */
    @Serializable(with = PermissionSerializer::class)
    enum class Permission {
        MEMBERS,
        ADMINS,
        SETTINGS,
        EVENTS,
        POSTS,
        POLLS,
        PAYMENTS,
        CHAT,
        FILES,
        FUNDRAISERS,
        UNKNOWN,
    }

    object PermissionSerializer : KSerializer<Permission> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Permission", PrimitiveKind.STRING)

        // Matches names case-insensitively; unrecognised values become UNKNOWN.
        override fun deserialize(decoder: Decoder): Permission {
            val value = decoder.decodeString()
            return Permission.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Permission.UNKNOWN
        }

        override fun serialize(encoder: Encoder, value: Permission) {
            // Lowercase output means UNKNOWN is sent as "unknown" rather than the value it
            // replaced, and decoding that string gives UNKNOWN again.
            encoder.encodeString(value.name.lowercase())
        }
    }
}
