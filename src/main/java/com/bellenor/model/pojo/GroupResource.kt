/*
 * Defines an abstract Parcelable base for group resources: it holds their shared fields and leaves
 * the resource type to subclasses. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must always change together.
 */
package com.bellenor.model.pojo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bellenor.model.GroupResourceType

@Keep
abstract class GroupResource : Parcelable {

    lateinit var id: String
    var parentId: String? = null

    lateinit var name: String
    lateinit var groupId: String
    var creatorId: String? = null

    var createdAt: Long = Long.MIN_VALUE

    abstract val type: GroupResourceType

    var parentNames: Array<String>? = null

    constructor() : super()

    constructor(parcel: Parcel) {
        // readString()!! throws if the parcel held null, so id, name and groupId must all be set
        // before writeToParcel runs.
        id = parcel.readString()!!
        parentId = parcel.readString()

        name = parcel.readString()!!
        groupId = parcel.readString()!!
        creatorId = parcel.readString()

        createdAt = parcel.readLong()

        // A count of -1 (null array) or 0 leaves parentNames null, so an empty array comes back as
        // null.
        parcel.readInt().also { parentNamesLength ->
            if (parentNamesLength > 0) {
                parentNames = Array(parentNamesLength) {
                    parcel.readString()!!
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(parentId)

        parcel.writeString(name)
        parcel.writeString(groupId)
        parcel.writeString(creatorId)

        parcel.writeLong(createdAt)

        parentNames.also {
            // -1 marks a null array, and the reader treats any count that is not positive as no
            // array.
            parcel.writeInt(it?.size ?: -1)
            it?.forEach { names ->
                parcel.writeString(names)
            }
        }
    }

    companion object {
        const val RESOURCES_ROOT = "_RESOURCES_ROOT"
    }
}
