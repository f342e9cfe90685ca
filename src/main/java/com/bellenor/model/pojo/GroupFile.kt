/*
 * Describes a downloadable group file. It is parcelled as the base GroupResource fields, then type
 * name, url and size, and the Parcel constructor must read them back in that order.
 */
package com.bellenor.model.pojo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bellenor.model.GroupResourceType

@Keep
class GroupFile : GroupResource {

    override lateinit var type: GroupResourceType
    lateinit var url: String
    var size: Long = 0

    /**
     * Leaves type and url unset, and reading them before assignment throws.
     */
    constructor() {}

    @Suppress("LocalVariableName")
    constructor(`in`: Parcel) : super(`in`) {
        // The type travels by enum name, and valueOf throws on a name that is not a constant.
        type = GroupResourceType.valueOf(`in`.readString()!!)
        url = `in`.readString()!!
        size = `in`.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(type.name)
        dest.writeString(url)
        dest.writeLong(size)
    }

    companion object CREATOR : Parcelable.Creator<GroupFile> {
        override fun createFromParcel(`in`: Parcel): GroupFile {
            return GroupFile(`in`)
        }

        override fun newArray(size: Int): Array<GroupFile?> {
            return arrayOfNulls(size)
        }
    }
}
