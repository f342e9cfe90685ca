/*
 * Builds a new ButtonLayout enum serializer per invoke; every constant in entries becomes a
 * descriptor element named after the constant itself.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

@OptIn(InternalSerializationApi::class)
internal object ApiFrcHomeSectionButtonLayoutSerializer :
    () -> KSerializer<ApiFrcHomeSection.ButtonLayout> {
    /**
     * Element indices follow the order of entries, so reordering constants changes ordinal-based
     * encodings.
     */
    override fun invoke(): KSerializer<ApiFrcHomeSection.ButtonLayout> =
        createSimpleEnumSerializer(
            serialName = "com.bellenor.sdk.data.network.model.ApiFrcHomeSection.ButtonLayout",
            values = ApiFrcHomeSection.ButtonLayout.entries.toTypedArray()
        )
}
