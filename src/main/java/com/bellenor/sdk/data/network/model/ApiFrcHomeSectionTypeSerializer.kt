/*
 * Returns a fresh serializer for ApiFrcHomeSection.Type on each invoke, built from all entries and
 * encoding each by its constant name.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

@OptIn(InternalSerializationApi::class)
internal object ApiFrcHomeSectionTypeSerializer :
    () -> KSerializer<ApiFrcHomeSection.Type> {
    /**
     * Decoding an unknown name throws instead of yielding a default entry.
     */
    override fun invoke(): KSerializer<ApiFrcHomeSection.Type> =
        createSimpleEnumSerializer(
            serialName = "com.bellenor.sdk.data.network.model.ApiFrcHomeSection.Type",
            values = ApiFrcHomeSection.Type.entries.toTypedArray()
        )
}
