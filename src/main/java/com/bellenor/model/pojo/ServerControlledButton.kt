/*
 * Carries a button's text, effect string and primary flag, filled either by Gson, where the JSON
 * key "primary" sets isPrimary, or by Persistence; effectType parses the effect string again on
 * every read.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.bellenor.model.Persistence
import com.bellenor.model.Persistent
import java.io.IOException
import java.io.Serializable

@Keep
class ServerControlledButton : Serializable, Persistent {

    var effect: String? = null

    var text: String? = null

    @SerializedName("primary")
    var isPrimary: Boolean = false

    val effectType: PromotionEffect.Type?
        get() {
            val effect = PromotionEffect.parse(this.effect)
            return effect?.type
        }

    /**
     * Reads text, effect, then isPrimary, the same order writeTo writes them; the two methods must
     * change together or stored values shift into the wrong fields.
     */
    @Throws(IOException::class)
    override fun readFrom(persistence: Persistence) {
        text = persistence.readString()
        effect = persistence.readString()
        isPrimary = persistence.readBoolean()
    }

    @Throws(IOException::class)
    override fun writeTo(persistence: Persistence) {
        persistence.writeString(text)
        persistence.writeString(effect)
        persistence.writeBoolean(isPrimary)
    }
}
