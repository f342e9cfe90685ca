/*
 * Creates, whenever invoked, a MediaDisplay enum serializer whose descriptor lists all entries in
 * declaration order under their constant names.
 */
package com.bellenor.sdk.data.network.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

@OptIn(InternalSerializationApi::class)
internal object ApiFrcHomeSectionMediaDisplaySerializer :
    () -> KSerializer<ApiFrcHomeSection.MediaDisplay> {
    /**
     * The serialName string identifies the descriptor and stays fixed even if the enum is moved.
     */
    override fun invoke(): KSerializer<ApiFrcHomeSection.MediaDisplay> =
        createSimpleEnumSerializer(
            serialName = "com.bellenor.sdk.data.network.model.ApiFrcHomeSection.MediaDisplay",
            values = ApiFrcHomeSection.MediaDisplay.entries.toTypedArray()
        )
}
