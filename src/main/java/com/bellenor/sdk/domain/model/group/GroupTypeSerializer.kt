/*
 * Encodes GroupType in kotlinx.serialization as a bare integer rather than the enum name. Writing
 * emits the enum's code property, and reading scans the entries for the matching code.
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serialises [GroupType] as its integer code:
 * 1 = adults, 2 = children, 3 = mixed.
 *
 * Unknown integers throw a [SerializationException].
 */
class GroupTypeSerializer : KSerializer<GroupType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("GroupType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: GroupType) {
        encoder.encodeInt(value.code)
    }

    override fun deserialize(decoder: Decoder): GroupType {
        val code = decoder.decodeInt()
        // Unlike GroupType.fromProtocolInt, which turns unknown values into MIXED, this path
        // rejects them, so a decoded 4 fails instead of becoming MIXED.
        return GroupType.entries.firstOrNull { it.code == code }
            ?: throw SerializationException(
                "Unknown GroupType code: $code"
            )
    }
}
