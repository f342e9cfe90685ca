/*
 * Supplies, on each call, a fresh enum serializer for ApiFrcHomeSection.Background that encodes
 * every entry by its constant name, in declaration order.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * The opt-in is required because createSimpleEnumSerializer is internal kotlinx API.
 */
@OptIn(InternalSerializationApi::class)
internal object ApiFrcHomeSectionBackgroundSerializer :
    () -> KSerializer<ApiFrcHomeSection.Background> {
    override fun invoke(): KSerializer<ApiFrcHomeSection.Background> =
        createSimpleEnumSerializer(
            serialName = "com.bellenor.sdk.data.network.model.ApiFrcHomeSection.Background",
            values = ApiFrcHomeSection.Background.entries.toTypedArray()
        )
}
