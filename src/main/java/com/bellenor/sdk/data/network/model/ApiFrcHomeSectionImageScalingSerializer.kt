/*
 * Acts as a factory function returning a serializer for ApiFrcHomeSection.ImageScaling that maps
 * each entry to and from its constant name.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Without this opt-in, calling the internal createSimpleEnumSerializer fails to compile.
 */
@OptIn(InternalSerializationApi::class)
internal object ApiFrcHomeSectionImageScalingSerializer :
    () -> KSerializer<ApiFrcHomeSection.ImageScaling> {
    override fun invoke(): KSerializer<ApiFrcHomeSection.ImageScaling> =
        createSimpleEnumSerializer(
            serialName = "com.bellenor.sdk.data.network.model.ApiFrcHomeSection.ImageScaling",
            values = ApiFrcHomeSection.ImageScaling.entries.toTypedArray()
        )
}
