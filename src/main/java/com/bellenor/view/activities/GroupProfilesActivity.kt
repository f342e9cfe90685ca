/*
 * Reads a group id from the launching intent, finishes at once when it is empty, and otherwise
 * observes the group through a view model. Which path it takes depends on the subclass: with a
 * sections filter it observes the full group via GroupViewModel and sets profile ids per section;
 * without one it only observes the GroupSummaryViewModel data. Every observed value passes through
 * update(), which finishes the activity on a null or invisible group and hides the progress
 * indicator on the first accepted value. MyProfilesAdapter rows additionally bind a guardian
 * loader keyed by this group.
 */
package com.bellenor.view.activities

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.glide.ImageLoader
import com.bellenor.controller.loaders.SharedLoaders
import com.bellenor.controller.loaders.key.GroupProfileKey
import com.bellenor.loader.Loader
import com.bellenor.model.entities.BaseGroup
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Profile
import com.bellenor.view.adapters.SimpleProfilesAdapter
import com.bellenor.view.widgets.PersonItemView
import com.bellenor.vm.GroupSummaryViewModel
import com.bellenor.vm.GroupViewModel

abstract class GroupProfilesActivity : ProfilesActivity() {

    interface SectionsProfilesFilter {
        fun filter(group: Group): List<List<String?>?>?
    }

    /**
     * A missing "group_gid" extra becomes an empty string, which onCreate treats as a reason to
     * finish.
     */
    private val mGroupGid: String by lazy {
        intent.getStringExtra("group_gid").orEmpty()
    }

    /**
     * Stays null until the first accepted update; update() uses that to hide the progress
     * indicator only once.
     */
    private var loadedGroup: BaseGroup? = null
    private val viewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mGroupGid.isEmpty()) {
            finish()
            return
        }
        // A non-null filter selects the full group path with section ids; null selects the summary
        // path, which sets no sections here.
        val filter = createSectionsProfilesFilter()
        if (null != filter) {
            setProgressVisible(true)
            viewModelProvider.get(GroupViewModel::class.java).getLiveData(mGroupGid).observeData(this) { group ->
                if (update(group)) {
                    // update() returns true only for a non-null group, so the !! cannot throw.
                    // Each outer list index becomes a section number, e.g. a two-element result
                    // updates sections 0 and 1.
                    val sections = filter.filter(group!!)
                    sections?.let { all ->
                        for (i in all.indices) {
                            updateProfileGids(i, all[i])
                        }
                    }
                }
            }
        } else {
            viewModelProvider.get(GroupSummaryViewModel::class.java).getData(mGroupGid).observe(this) { groupSummary ->
                update(groupSummary)
            }
        }
    }

    protected abstract fun createSectionsProfilesFilter(): SectionsProfilesFilter?

    protected fun onGroupUpdated(group: BaseGroup) {
    }

    protected fun createProfilesAdapter(): SimpleProfilesAdapter {
        return MyProfilesAdapter(this, imageLoader, isSupportSelection)
    }

    inner class MyProfilesAdapter(context: Context,
                                  imageLoader: ImageLoader,
                                  selectable: Boolean) : SimpleProfilesAdapter(context, imageLoader, selectable) {

        private val guardianForLoader: Loader<GroupProfileKey, String> = SharedLoaders.createGroupGuardianForLoader()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = super.getView(position, convertView, parent)
            // Only PersonItemView rows get the guardian binding; the key pairs the group id with
            // the profile's gid, phone number and email.
            if (!TextUtils.isEmpty(mGroupGid) && view is PersonItemView) {
                val profile = getItem(position)
                val key = GroupProfileKey(mGroupGid, profile.gid, profile.phoneNumber, profile.email)
                view.bindGuardianFor(guardianForLoader, key, true)
            }
            return view
        }
    }

    override fun getGroupGid(): String? = mGroupGid

    /**
     * Returns false after finishing when the group is null or no longer visible, so the caller
     * skips applying the filter.
     */
    private fun update(group: BaseGroup?): Boolean {
        if (null == group || !group.isVisible) {
            finish()
            return false
        }
        if (null == loadedGroup) {
            setProgressVisible(false)
        }
        loadedGroup = group
        onGroupUpdated(group)
        return true
    }

}
