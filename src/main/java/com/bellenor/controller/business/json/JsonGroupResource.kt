/*
 * Builds a Gson instance that writes the GroupResourceType and GroupFolder.Visibility enums as
 * their constant names and reads them back, and uses it to turn JSON into GroupFolder and
 * GroupFile objects. Each parse call gets a fresh Gson from gson(), so no parser state is shared
 * between calls.
 */
package com.bellenor.controller.business.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.bellenor.model.GroupResourceType
import com.bellenor.model.pojo.GroupFile
import com.bellenor.model.pojo.GroupFolder
import java.lang.reflect.Type

class JsonGroupResource {

    class ResourceTypeAdapter : JsonSerializer<GroupResourceType>,
        JsonDeserializer<GroupResourceType> {

        /**
         * valueOf needs the exact, case-sensitive constant name; an unknown name throws
         * IllegalArgumentException rather than JsonParseException.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): GroupResourceType =
            GroupResourceType.valueOf(json.asString)

        /**
         * Writing the name keeps the output readable by deserialize.
         */
        override fun serialize(
            src: GroupResourceType,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement =
            JsonPrimitive(src.name)
    }

    class FolderVisibilityAdapter : JsonSerializer<GroupFolder.Visibility>,
        JsonDeserializer<GroupFolder.Visibility> {

        /**
         * Same name matching as ResourceTypeAdapter, with the same failure on unknown names.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): GroupFolder.Visibility =
            GroupFolder.Visibility.valueOf(json.asString)

        override fun serialize(
            src: GroupFolder.Visibility,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement =
            JsonPrimitive(src.name)
    }

    companion object {
        /**
         * Both adapters are registered for their exact enum classes, and a new Gson is built on
         * every call.
         */
        fun gson(): Gson =
            GsonBuilder().registerTypeAdapter(
                GroupFolder.Visibility::class.java,
                FolderVisibilityAdapter()
            ).registerTypeAdapter(GroupResourceType::class.java, ResourceTypeAdapter()).create()

        /**
         * Parse errors are not caught here and reach the caller.
         */
        fun fromJsonFolder(json: String): GroupFolder {
            return gson().fromJson(json, GroupFolder::class.java)
        }

        fun fromJsonFolder(json: JsonElement): GroupFolder {
            return gson().fromJson(json, GroupFolder::class.java)
        }

        fun fromJsonFile(json: JsonElement): GroupFile {
            return gson().fromJson(json, GroupFile::class.java)
        }
    }
}
