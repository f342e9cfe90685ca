/*
 * Converts LineupPlayer to and from a five-element structure for kotlinx.serialization, and the
 * descriptor fixes each field's index. Decoding starts from default values and overwrites those
 * the input supplies, either in fixed order or by index. Encoding writes only non-null fields and
 * strictly positive coordinates, so anything left out comes back as a decoding default.
 */
package com.bellenor.sdk.domain.model.lineup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

class LineupPlayerSerializer : KSerializer<LineupPlayer> {
    /**
     * Element order sets indices 0 to 4, which both methods hard-code, so reordering here must be
     * matched below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("LineupPlayer") {
        element<String>("playerName")
        element<String>("membershipId")
        element<String>("profileId")
        element<Float>("x")
        element<Float>("y")
    }

    override fun deserialize(decoder: Decoder): LineupPlayer {
        // These fallbacks stay for absent elements: empty strings, a null membership id and -1 for
        // both coordinates.
        var playerName = ""
        var membershipId: String? = null
        var profileId = ""
        var x = -1f
        var y = -1f

        decoder.decodeStructure(descriptor) {
            // When the format promises every element in declared order, each one is read directly
            // without an index lookup.
            if (decodeSequentially()) {
                playerName = decodeStringElement(descriptor, 0)
                membershipId = decodeStringElement(descriptor, 1)
                profileId = decodeStringElement(descriptor, 2)
                x = decodeFloatElement(descriptor, 3)
                y = decodeFloatElement(descriptor, 4)
            } else {
                while (true) {
                    // Any index outside 0 to 4 throws IllegalStateException through error().
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> playerName = decodeStringElement(descriptor, index)
                        1 -> membershipId = decodeStringElement(descriptor, index)
                        2 -> profileId = decodeStringElement(descriptor, index)
                        3 -> x = decodeFloatElement(descriptor, index)
                        4 -> y = decodeFloatElement(descriptor, index)
                        else -> error("Unexpected index: $index")
                    }
                }
            }
        }
        return LineupPlayer(
            playerName = playerName,
            membershipId = membershipId,
            profileId = profileId,
            x = x,
            y = y
        )
    }

    override fun serialize(encoder: Encoder, value: LineupPlayer) {
        encoder.encodeStructure(descriptor) {
            // Null properties are skipped, which leaves that element absent from the output.
            value.playerName?.let { encodeStringElement(descriptor, 0, it) }
            value.membershipId?.let { encodeStringElement(descriptor, 1, it) }
            value.profileId?.let { encodeStringElement(descriptor, 2, it) }

            // Only values above zero are written, so x = 0f is dropped and later decodes as -1f.
            value.x?.takeIf { it > 0 }?.let { encodeFloatElement(descriptor, 3, it) }
            value.y?.takeIf { it > 0 }?.let { encodeFloatElement(descriptor, 4, it) }
        }
    }
}
