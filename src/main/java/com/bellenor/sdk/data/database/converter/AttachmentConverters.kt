/*
 * Stores a nullable list of Attachment as one JSON text column for Room and reads it back, using
 * the shared JSON instance and a list serializer; null stays null both ways.
 */
package com.bellenor.sdk.data.database.converter

import androidx.room.TypeConverter
import com.bellenor.sdk.domain.model.attachment.Attachment
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

internal class AttachmentConverters {

    @TypeConverter
    fun attachmentsToString(value: List<Attachment>?): String? = value?.let {
        JSON.encodeToString(ListSerializer(Attachment.serializer()), it)
    }

    @TypeConverter
    fun stringToAttachments(value: String?): List<Attachment>? = value?.let {
        // The nullable serializer lets a stored JSON null literal read back as a null list.
        JSON.decodeFromString(ListSerializer(Attachment.serializer()).nullable, it)
    }

}
