/*
 * Shows the campaign list for a single group, whose gid comes from the "group_gid" argument, and
 * gates campaign creation on that group. loadData runs the base loading, then observes the group
 * view model. Each visible group it receives is stored, and the create button is refreshed. Until
 * a group arrives, canCreateCampaign returns false.
 */
package com.bellenor.view.fragments.fundraising.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.FrcPermissionHelper

class GroupNewFundraisingFragment : NewCampaignListFragment() {
    /**
     * Renaming the getter avoids a JVM signature clash with the overridden getGroupGid().
     */
    @get:JvmName("lazyGroupGid")
    private val groupGid: String by lazy {
        // A missing bundle or key yields an empty gid, which is still used as the view model key.
        arguments?.getString("group_gid").orEmpty()
    }

    override fun getGroupGid(): String = groupGid

    // The view model is stored under a key that includes the group gid, so each group gets its own instance.
    private val groupViewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = groupGid
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GroupViewModel(key) as T
        }
        // For gid "g1" the key is "<canonical name>:g1", so each gid gets its own instance in this
        // store; the factory runs only when that key is first requested.
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }
    private var group: Group? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_group_fundraising, container, false)
    }

    override fun canCreateCampaign(): Boolean {
        val group = group ?: return false
        return Me.supportCampaign() && FrcPermissionHelper.canCreate(group)
    }

    override fun loadData(countryCode: String) {
        super.loadData(countryCode)
        groupViewModel.observeGroup(viewLifecycleOwner) {
            // Null or invisible groups are skipped, keeping the previous group and button state.
            if (it != null && it.isVisible) {
                onGroupLoaded(it)
            }
        }
    }

    private fun onGroupLoaded(group: Group) {
        this.group = group
        updateCreateButton(canCreateCampaign())
    }
}
