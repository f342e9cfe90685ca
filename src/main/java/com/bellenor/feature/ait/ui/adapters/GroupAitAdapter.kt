/*
 * Extends the people list for a group so that each person can show which children they are
 * guardian for, and so that searching also matches those children's names. Guardian data comes
 * from the "guardian_map" entry of the extended map given to setRawData. Each tag is looked up by
 * a key joined from its profile id or gid, phone number and email. The guardian line is only shown
 * when the group type, read once from the group DAO, is not ADULTS.
 */
package com.bellenor.feature.ait.ui.adapters

import android.view.LayoutInflater
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.GuardianAitTag
import com.bellenor.feature.ait.tag.MembershipAitTag
import com.bellenor.feature.ait.tag.ProfileAitTag
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.bellenor.R
import com.bellenor.utils.idToString

abstract class GroupAitAdapter<T>(
    protected val groupGid: String,
    reverse: Boolean,
    imageLoader: ImageLoader,
    inflater: LayoutInflater,
    callback: AitPeopleAdapter.Callback
) : AitPeopleAdapter<T>(reverse, imageLoader, inflater, callback) {

    /**
     * Loaded on first use and then cached, and it falls back to ADULTS when the DAO has no type,
     * which hides guardian lines.
     */
    private val groupType: GroupType by lazy {
        DaoManager.groupDao.getGroupType(groupGid) ?: GroupType.ADULTS
    }

    init {
        setFilter(NameAndChildrenFilter())
    }

    // Key into the guardian map: profile id, phone number and email joined together.
    private fun buildGuardianKey(tag: AitTag): String {
        // Missing parts become empty strings, so tags of an unlisted kind all share the empty key.
        return when (tag) {
            is GuardianAitTag -> {
                (tag.guardian.profileId ?: "") + (tag.guardian.phoneNumber
                    ?: "") + (tag.guardian.email ?: "")
            }

            is MembershipAitTag -> {
                (tag.membership.profileId ?: "") + (tag.membership.phoneNumber
                    ?: "") + (tag.membership.email ?: "")
            }

            is ProfileAitTag -> {
                tag.profile.gid + (tag.profile.phoneNumber ?: "") + (tag.profile.email ?: "")
            }

            else -> ""
        }
    }

    /**
     * Returns null when the entry is absent or not a Map; the key and value types are not checked
     * by the cast.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun getGuardianMap(): Map<String, HashSet<String>>? {
        return getExtendedMap()?.get("guardian_map") as? Map<String, HashSet<String>>
    }

    protected open fun needToLoadGuardianFor(): Boolean {
        return groupType != GroupType.ADULTS
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        // Every branch sets the guardian text, clearing it with null, so a recycled row never
        // keeps text from an earlier person.
        if (needToLoadGuardianFor()) {
            val guardianKey = buildGuardianKey(item)
            val list = getGuardianMap()?.get(guardianKey)
            if (!list.isNullOrEmpty()) {
                // The keyword search starts at index 12 of the formatted string, so a match before
                // that index is not bolded.
                val text = setKeywordBold(
                    R.string.general_guardian_for.idToString(list.joinToString()),
                    12
                )
                holder.binding.root.setGuardianFor(text)
            } else {
                holder.binding.root.setGuardianFor(null)
            }
        } else {
            holder.binding.root.setGuardianFor(null)
        }
    }

    /**
     * Inner class so it can read the adapter's extended map at filter time. A tag matches on its
     * display name or on any name in its guardian set, compared case-insensitively.
     */
    private inner class NameAndChildrenFilter : Filter {

        override fun filter(key: String?, tag: AitTag): Boolean {
            if (key.isNullOrEmpty()) {
                return true
            }
            val name = tag.displayName
            if (!name.isNullOrEmpty() && name.contains(key, true)) {
                return true
            }

            val recipients = getExtendedMap()
            // With no extended data, only the name match can succeed.
            if (recipients.isNullOrEmpty()) {
                return false
            }
            val guardianKey = buildGuardianKey(tag)
            val children = getGuardianMap()?.get(guardianKey)

            if (children.isNullOrEmpty()) {
                return false
            }
            children.forEach {
                if (it.contains(
                        key,
                        ignoreCase = true
                    )
                ) {
                    return true
                }
            }
            return false
        }
    }
}
