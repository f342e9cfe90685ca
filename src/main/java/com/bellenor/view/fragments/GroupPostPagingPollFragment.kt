/*
 * Shows the poll posts of a group or subgroup as a paged list, reusing the base fragment and
 * adjusting its empty view for the group page.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import com.bellenor.sdk.ui.model.UiPollPostItem
import com.bellenor.view.helper.UiHelper
import kotlinx.coroutines.flow.Flow

class GroupPostPagingPollFragment : PostPagingPollFragment() {
    /**
     * A getter, so each read asks the view model with the current groupId and subgroupId.
     */
    override val pagingFlow: Flow<PagingData<UiPollPostItem>>
        get() = pagingViewModel.getPollPagingFlow(groupId, subgroupId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelper.adjustGroupPageEmptyView(emptyView)
    }
}
