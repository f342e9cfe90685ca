/*
 * Encodes AttachmentType as its bare integer code rather than the enum name, and decodes by
 * matching that integer back to an entry. AttachmentType names this serializer in its
 * @Serializable annotation.
 */
package com.bellenor.sdk.domain.model.attachment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class AttachmentTypeSerializer : KSerializer<AttachmentType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AttachmentType", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): AttachmentType {
        val value = decoder.decodeInt()
        // An unmapped code throws SerializationException instead of giving null, so the whole
        // payload fails to decode.
        return AttachmentType.entries.firstOrNull { it.code == value }
            ?: throw SerializationException("Unknown AttachmentType code: $value")
    }
    override fun serialize(encoder: Encoder, value: AttachmentType) = encoder.encodeInt(value.code)
}
