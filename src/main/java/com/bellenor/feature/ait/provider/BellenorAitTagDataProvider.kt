/*
 * Supplies a group's tag data to the GroupDataProvider callback by pairing a bellenor from one
 * view model with memberships from a view model keyed by group. Each observer stores its latest
 * value and calls tryLoadDataForCallback, so arrival order does not matter. onLoadDataForCallback
 * continues only when both values are held, prepares data on the IO dispatcher, then delivers it
 * in the activity's lifecycle scope.
 */
package com.bellenor.feature.ait.provider

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.model.entities.Bellenor
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.vm.BellenorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BellenorAitTagDataProvider(
    private val activity: FragmentActivity,
    bellenorGid: String,
    groupGid: String,
) : GroupDataProvider<Bellenor>() {

    /**
     * Stays null until a non-deleted bellenor arrives, and onLoadDataForCallback returns early
     * while it is null.
     */
    private var bellenor: Bellenor? = null
    /**
     * Replaced on every emission, including an empty list, which also makes onLoadDataForCallback
     * return early.
     */
    private var memberships: List<Membership>? = null

    private val bellenorViewModel: BellenorViewModel by activity.viewModels()

    // Keyed by group so each group gets its own memberships view model
    private val membershipsViewModel: MembershipsViewModel by activity.viewModelWithKey({ groupGid }) {
        MembershipsViewModel(it)
    }

    init {
        bellenorViewModel.getBellenorLiveData(bellenorGid = bellenorGid).observeData(activity) {
            // A null or deleted bellenor is ignored, so the last valid bellenor stays in use.
            if (it != null && !it.isDeleted) {
                bellenor = it
                tryLoadDataForCallback()
            }
        }
        membershipsViewModel.observeMemberships(activity) {
            memberships = it
            tryLoadDataForCallback()
        }
    }

    override fun onLoadDataForCallback() {
        val bellenorDetails = bellenor ?: return
        val currentMemberships = memberships?.takeIf { it.isNotEmpty() } ?: return
        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed, and the callback runs on the main dispatcher once withContext returns.
        activity.lifecycleScope.launch {
            val (memberList, profilesMap) = withContext(Dispatchers.IO) {
                prepareData(currentMemberships)
            }
            callback(memberList, bellenorDetails, profilesMap)
        }
    }
}
