/*
 * Models in-app promotions as a sealed hierarchy of messages and adverts. Each saves itself field
 * by field through Persistence, and adverts also convert to and from JSON through a configured
 * Gson. Each subclass's readFrom and writeTo call the base version first, so the shared fields
 * come before the subclass fields in the stream. Reads must mirror the writes in the same order,
 * or every later field is misread.
 */
package com.bellenor.model.pojo

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.bellenor.model.Persistence
import com.bellenor.model.Persistent
import com.bellenor.utils.JsonUtils
import java.io.IOException
import java.io.Serializable
import java.util.Date

/**
 * Promotion that is shown inside the app.
 */
@Keep
sealed class InternalPromotion : Serializable, Persistent {
    /** Message id or advert id. */
    open var id: String? = null
    var version = 0
    var image: String? = null
    var buttons: ArrayList<ServerControlledButton>? = null

    /**
     * Overrides must call super before touching their own fields, because the shared fields lead
     * the stream.
     */
    @CallSuper
    @Throws(IOException::class)
    override fun readFrom(persistence: Persistence) {
        id = persistence.readString()
        version = persistence.readInt()
        image = persistence.readString()
        buttons = persistence.readObjects(ServerControlledButton::class.java)
    }

    @CallSuper
    @Throws(IOException::class)
    override fun writeTo(persistence: Persistence) {
        persistence.writeString(id)
        persistence.writeInt(version)
        persistence.writeString(image)
        persistence.writeObjects(buttons)
    }

    @Keep
    class Message : InternalPromotion() {
        var promoId: String? = null
        var senderName: String? = null
        var subtitle: String? = null
        var subject: String? = null
        var message: String? = null

        /**
         * When no id has been set, this falls back to promoId. Because the property is open, the
         * base writeTo reads it through this getter, so a null id is persisted as promoId and
         * reads back as the stored id.
         */
        override var id: String?
            get() = super.id ?: promoId
            set(value) {
                super.id = value
            }

        @Throws(IOException::class)
        override fun readFrom(persistence: Persistence) {
            super.readFrom(persistence)
            promoId = persistence.readString()
            senderName = persistence.readString()
            subtitle = persistence.readString()
            subject = persistence.readString()
            message = persistence.readString()
        }

        @Throws(IOException::class)
        override fun writeTo(persistence: Persistence) {
            super.writeTo(persistence)
            persistence.writeString(promoId)
            persistence.writeString(senderName)
            persistence.writeString(subtitle)
            persistence.writeString(subject)
            persistence.writeString(message)
        }
    }

    @Keep
    class Advert : InternalPromotion() {
        lateinit var type: Type
        lateinit var endTime: Date
        var title: String? = null
        var description: String? = null
        var category: String? = null
        var video: String? = null

        @Throws(IOException::class)
        override fun readFrom(persistence: Persistence) {
            super.readFrom(persistence)
            // The !! throws on a stored null and valueOf throws on any name other than FULLSCREEN
            // or BANNER, so an unreadable type aborts the whole read.
            type = Type.valueOf(persistence.readString()!!)
            // endTime is stored as epoch milliseconds taken from Date.time and is rebuilt from
            // them here.
            endTime = Date(persistence.readLong())
            title = persistence.readString()
            description = persistence.readString()
            category = persistence.readString()
            video = persistence.readString()
        }

        @Throws(IOException::class)
        override fun writeTo(persistence: Persistence) {
            super.writeTo(persistence)
            // type and endTime are lateinit, so writing an advert before both are assigned throws
            // UninitializedPropertyAccessException.
            persistence.writeString(type.name)
            persistence.writeLong(endTime.time)
            persistence.writeString(title)
            persistence.writeString(description)
            persistence.writeString(category)
            persistence.writeString(video)
        }

        enum class Type {
            FULLSCREEN, BANNER;

            /**
             * Maps the enum to and from its bare constant name as a JSON string. deserialize
             * throws for unknown names or non-string JSON, because both asString and valueOf fail
             * in those cases.
             */
            class GsonAdapter : JsonSerializer<Type>, JsonDeserializer<Type> {
                override fun serialize(src: Type, typeOfSrc: java.lang.reflect.Type, context: JsonSerializationContext): JsonElement {
                    return JsonPrimitive(src.name)
                }

                @Throws(JsonParseException::class)
                override fun deserialize(json: JsonElement, typeOfT: java.lang.reflect.Type, context: JsonDeserializationContext): Type {
                    return valueOf(json.asString)
                }
            }

        }

        companion object {
            /**
             * Builds a new Gson on every call. It registers JsonUtils.GsonDateAdapter for Date
             * fields and Type.GsonAdapter for the advert type.
             */
            fun gson(): Gson {
                return GsonBuilder()
                        .registerTypeAdapter(Date::class.java, JsonUtils.GsonDateAdapter())
                        .registerTypeAdapter(Type::class.java, Type.GsonAdapter())
                        .create()
            }
        }
    }

    companion object {
        const val SUPPORTED_VERSION = 3
    }
}
