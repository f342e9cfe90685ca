/*
 * A ListView adapter that holds an ordered list of Profile rows and a separate set of selected
 * gids. update() replaces the rows, drops the cached gid lookup and prunes selections whose gid no
 * longer appears. The selection methods change the set and then notify the list. getView renders
 * each row as a PersonItemView and shows a check icon only when the adapter was built as
 * selectable. contains() rebuilds its gid set lazily on the first call after each update.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.Profile
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.PersonItemView

open class SimpleProfilesAdapter(private val context: Context,
                                 private val imageLoader: ImageLoader,
                                 private val selectable: Boolean)
    : BaseAdapter() {

    private val profiles = ArrayList<Profile>()
    /**
     * Selection is keyed by gid, not position, so a selection survives update() as long as its gid
     * is still present.
     */
    private val selectedProfiles = HashSet<String?>()
    /**
     * A cache for contains(). Null means stale; update() resets it and the next call rebuilds it
     * from profiles.
     */
    private var profileGids: MutableSet<String?>? = null
    private var contactTypeInvisible = false
    private var disabled = false

    /**
     * Example: after update with gids a and b, the first contains("c") builds {a, b} and returns
     * false; later calls reuse that set.
     */
    operator fun contains(profileGid: String): Boolean {
        if (profileGids == null) {
            profileGids = HashSet(profiles.size)
            for (profile in profiles) {
                profileGids!!.add(profile.gid)
            }
        }
        return profileGids!!.contains(profileGid)
    }

    override fun getCount(): Int = profiles.size

    override fun getItem(position: Int): Profile = profiles[position]

    /**
     * The position serves as the id, so ids are not stable across update().
     */
    override fun getItemId(position: Int): Long = position.toLong()

    val selectedCount: Int
        get() = selectedProfiles.size

    fun getSelectedProfiles(): ArrayList<String?> {
        return ArrayList(selectedProfiles)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Only newly inflated rows get setCheckIconVisible; recycled rows keep theirs, which is
        // consistent because selectable is fixed for the adapter's lifetime.
        val view = convertView as PersonItemView? ?: (LayoutInflater.from(context)
                .inflate(R.layout.person_item_view, parent, false) as PersonItemView).apply {
                    this.setCheckIconVisible(selectable)
                }
        val profile = getItem(position)
        with(view) {
            setPrimaryName(profile.displayName)
            setWarningIconVisible(profile)
            setAvatar(imageLoader, profile.photoUri)
            // When contactTypeInvisible is set, every row shows UNKNOWN regardless of the profile.
            if (contactTypeInvisible) {
                setContactType(PersonItemView.ContactType.UNKNOWN)
            } else {
                setContactType(profile)
            }
            if (selectable) {
                // The check state is set on every bind because a recycled view may still show
                // another row's state.
                setCheckIconChecked(selectedProfiles.contains(profile.gid))
            }
        }
        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // When disabled, every position reports not enabled, so ListView treats the rows as not
        // clickable.
        return !disabled && super.isEnabled(position)
    }

    fun setAllSelected() {
        // Replaces any earlier selection with exactly the current gids; duplicate gids collapse in
        // the set.
        selectedProfiles.clear()
        for (profile in profiles) {
            selectedProfiles.add(profile.gid)
        }
        notifyDataSetChanged()
    }

    fun setContactTypeInvisible(invisible: Boolean) {
        contactTypeInvisible = invisible
    }

    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }

    /**
     * Null clears the selection. Gids absent from profiles are kept until the next update() prunes
     * them.
     */
    fun setSelectedProfiles(selectedProfiles: Collection<String?>?) {
        this.selectedProfiles.clear()
        if (null != selectedProfiles) {
            this.selectedProfiles.addAll(selectedProfiles)
        }
        notifyDataSetChanged()
    }

    fun toggleSelection(profileGid: String) {
        if (selectedProfiles.contains(profileGid)) {
            selectedProfiles.remove(profileGid)
        } else {
            selectedProfiles.add(profileGid)
        }
        notifyDataSetChanged()
    }

    fun update(profiles: Collection<Profile>?) {
        this.profiles.clear()
        profileGids = null
        if (null != profiles) {
            this.profiles.addAll(profiles)
        }
        // Example: with selection {a, c} and new profiles a and b, c is removed and {a} remains.
        // Passing null leaves existingGids empty, so the whole selection is cleared.
        if (selectedProfiles.isNotEmpty()) {
            val existingGids = HashSet<String?>()
            if (null != profiles) {
                for (profile in profiles) {
                    existingGids.add(profile.gid)
                }
            }
            val iterator: MutableIterator<String?> = selectedProfiles.iterator()
            while (iterator.hasNext()) {
                val profileGid = iterator.next()
                if (!existingGids.contains(profileGid)) {
                    iterator.remove()
                }
            }
        }
        notifyDataSetChanged()
    }

}
