/*
 * Mention of a recipient, mapped by Gson from an "id" field and stored through Persistence as
 * three strings.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.bellenor.model.Persistence
import com.bellenor.model.Persistent
import java.io.IOException
import java.io.Serializable

@Keep
data class Mention(
    @SerializedName("id") var recipientGid: String,
    var name: String?,
    var type: String
) : Serializable, Persistent {

    /**
     * Lets an empty instance be built and then filled by readFrom.
     */
    constructor() : this("", "", "")

    @Throws(IOException::class)
    override fun readFrom(persistence: Persistence) {
        recipientGid = persistence.readString()
        name = persistence.readString()
        type = persistence.readString()
    }

    @Throws(IOException::class)
    override fun writeTo(persistence: Persistence) {
        persistence.writeString(recipientGid)
        persistence.writeString(name)
        persistence.writeString(type)
    }
}
