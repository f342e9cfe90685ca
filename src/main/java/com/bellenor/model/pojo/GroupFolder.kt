/*
 * Describes a group folder holding nested folders and files, and parcels it recursively.
 * writeToParcel writes the base fields, visibility ordinal, item count and system flag, then each
 * child list after its size. The Parcel constructor reads them in that same order. The companion
 * factories build root folders, whose id is the group id.
 */
package com.bellenor.model.pojo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.bellenor.model.GroupResourceType

@Keep
class GroupFolder : GroupResource {

    /**
     * Fixed to FOLDER and never written to the parcel.
     */
    override val type: GroupResourceType
        get() = GroupResourceType.FOLDER

    var visibility: Visibility = Visibility.ALL
    var folders: ArrayList<GroupFolder>? = null

    /**
     * Gson reads and writes this list under the JSON key "resources".
     */
    @SerializedName("resources")
    var files: ArrayList<GroupFile>? = null
    var itemCount: Int = 0

    @SerializedName("systemFolder")
    var isSystemFolder: Boolean = false

    constructor() {}

    @Suppress("LocalVariableName")
    constructor(`in`: Parcel) : super(`in`) {
        // Visibility is stored by ordinal, so reordering the enum constants changes how a value
        // decodes, and an out-of-range value throws.
        visibility = Visibility.values()[`in`.readInt()]
        itemCount = `in`.readInt()
        isSystemFolder = `in`.readByte() != 0.toByte()
        // A size of -1 leaves the list null, while 0 gives an empty list, so null and empty stay
        // distinct.
        var size = `in`.readInt()
        if (size >= 0) {
            val list = ArrayList<GroupFolder>()
            for (i in 0 until size) {
                // Nested folders are rebuilt through CREATOR again, so the whole tree is restored
                // recursively.
                val item: GroupFolder = `in`.readParcelable(GroupFolder::class.java.classLoader)!!
                list.add(item)
            }
            folders = list
        }
        size = `in`.readInt()
        if (size >= 0) {
            val list = ArrayList<GroupFile>()
            for (i in 0 until size) {
                val item: GroupFile = `in`.readParcelable(GroupFile::class.java.classLoader)!!
                list.add(item)
            }
            files = list
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(visibility.ordinal)
        dest.writeInt(itemCount)
        dest.writeByte(if (isSystemFolder) 1 else 0)
        // A size of -1 marks a null list
        val folderArray = folders
        dest.writeInt(folderArray?.size ?: -1)
        if (folderArray != null) {
            for (item in folderArray) {
                dest.writeParcelable(item, flags)
            }
        }
        val fileArray = files
        dest.writeInt(fileArray?.size ?: -1)
        if (fileArray != null) {
            for (item in fileArray) {
                dest.writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupFolder> {

        /**
         * Sets the same root markers that createFolder derives when id equals groupId.
         */
        fun createRootFolder(groupId: String): GroupFolder {
            val folder = GroupFolder()
            folder.groupId = groupId
            folder.id = groupId
            folder.name = "_RESOURCES_ROOT"
            folder.isSystemFolder = true
            return folder
        }

        fun createFolder(groupId: String, id: String, visibility: Visibility?, name: String = ""): GroupFolder {
            // Any id equal to groupId makes a root. For example, createFolder("g1", "g1", null,
            // "Docs") is named _RESOURCES_ROOT with the system flag set and visibility ALL, and
            // the name passed is ignored.
            val isRoot = groupId == id
            val folder = GroupFolder()
            folder.groupId = groupId
            folder.id = id
            folder.visibility = visibility ?: Visibility.ALL
            folder.name = if (isRoot) "_RESOURCES_ROOT" else name
            folder.isSystemFolder = isRoot
            return folder
        }

        override fun createFromParcel(`in`: Parcel): GroupFolder {
            return GroupFolder(`in`)
        }

        override fun newArray(size: Int): Array<GroupFolder?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    enum class Visibility {
        ALL,
        GROUP_ADMINS,
    }
}
