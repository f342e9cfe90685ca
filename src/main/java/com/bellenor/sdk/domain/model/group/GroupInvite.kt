/*
 * Holds a group invitation (group details, an optional contact profile and a list of roles) and
 * writes itself to an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must use
 * the same field order: seven strings, a profile flag and profile, a hidden flag, then a role
 * count and each role. Role is a sealed hierarchy that is also kotlinx-serializable under the
 * names "admin", "member" and "guardian". Each role subtype supplies its own parcel writer and
 * creator.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import com.bellenor.sdk.domain.model.profile.Profile
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class GroupInvite(
    val groupId: String,
    val groupName: String,
    val groupType: GroupType,
    val description: String? = null,
    val imageUrl: String? = null,
    val activity: String? = null,
    val countryCode: String? = null,
    val contactPerson: Profile? = null,
    val isContactInfoHidden: Boolean = false,
    val roles: List<Role> = listOf(),
) : Parcelable {
    /**
     * The isEmpty branch returns the same false that any would give on an empty list.
     */
    fun hasAdminRole(): Boolean {
        return if (roles.isEmpty()) false else roles.any { it is Role.Admin }
    }

    fun hasGuardianRole(): Boolean {
        return if (roles.isEmpty()) false else roles.any { it is Role.Guardian }
    }

    fun hasMemberRole(): Boolean {
        return if (roles.isEmpty()) false else roles.any { it is Role.Member }
    }

    /**
     * True only for exactly one role that is Member, so [Member, Admin], [Member, Member] and an
     * empty list all give false.
     */
    fun hasOnlyMemberRole(): Boolean {
        return roles.size == 1 && roles.first() is Role.Member
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(groupName)
        // The enum is stored by name, and the reader restores it with valueOf, which throws for a
        // name that is not a current GroupType constant.
        dest.writeString(groupType.name)
        // These four fields may be null, and writeString and readString carry a null through the
        // parcel.
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(activity)
        dest.writeString(countryCode)
        // A 0/1 flag comes before the profile because the profile is written inline with no class
        // header. The reader calls the Profile creator only when the flag is 1.
        if (contactPerson == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactPerson.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isContactInfoHidden) 1 else 0)
        // Role count followed by each role
        dest.writeInt(roles.size)
        for (role in roles) {
            // writeParcelable puts the class name before the role's own data, so readParcelable
            // can choose the right subtype creator.
            dest.writeParcelable(role, flags)
        }
    }

    @Serializable
    sealed class Role : Parcelable {
        @Serializable
        @SerialName("admin")
        data object Admin : Role() {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Admin> {
                override fun createFromParcel(parcel: Parcel): Admin {
                    // Admin's parcel body is a single placeholder int, and reading it keeps the
                    // parcel position aligned for the next role.
                    parcel.readInt()
                    return Admin
                }

                override fun newArray(size: Int): Array<Admin?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        @Serializable
        @SerialName("member")
        data object Member : Role() {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Member> {
                override fun createFromParcel(parcel: Parcel): Member {
                    // This consumes the same placeholder int that Member's writeToParcel writes.
                    parcel.readInt()
                    return Member
                }

                override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        @Serializable
        @SerialName("guardian")
        data class Guardian(
            val guardianFor: String,
        ) : Role() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // guardianFor is the only data, and the creator reads it back with !!, so a null
                // read throws.
                dest.writeString(guardianFor)
            }

            companion object {
                @Suppress("unused")
                @JvmField
                val CREATOR = object : Parcelable.Creator<Guardian> {
                    override fun createFromParcel(parcel: Parcel) = Guardian(
                        guardianFor = parcel.readString()!!,
                    )

                    override fun newArray(size: Int): Array<Guardian?> = arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupInvite> {
            override fun createFromParcel(parcel: Parcel): GroupInvite {
                return GroupInvite(
                    groupId = parcel.readString()!!,
                    groupName = parcel.readString()!!,
                    groupType = GroupType.valueOf(parcel.readString()!!),
                    description = parcel.readString(),
                    imageUrl = parcel.readString(),
                    activity = parcel.readString(),
                    countryCode = parcel.readString(),
                    contactPerson = parcel.readInt().let {
                        // Flag 0 gives no contact. Otherwise the parcelize creator for Profile
                        // reads the inline data written by contactPerson.writeToParcel.
                        if (it == 0) null else parcelableCreator<Profile>().createFromParcel(parcel)
                    },
                    isContactInfoHidden = parcel.readInt() != 0,
                    roles = List(parcel.readInt()) {
                        // GroupInvite's class loader is used to resolve the Role subclass named in
                        // the parcel, and !! throws if a null role was read.
                        parcel.readParcelable<Role>(GroupInvite::class.java.classLoader)!!
                    },
                )
            }

            override fun newArray(size: Int): Array<GroupInvite?> = arrayOfNulls(size)
        }
    }
}
