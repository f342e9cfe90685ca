/*
 * Shows the failed plain-post uploads in the shared plain-post list, turning each list that
 * failedPosts emits into one static page of paging data.
 */
package com.bellenor.view.fragments

import androidx.fragment.app.activityViewModels
import androidx.paging.PagingData
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.vm.FailedPostsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The plain posts whose upload failed, as FailedPostsViewModel lists them.
 */
class HomeFailedPlainPostsFragment : PostPagingPlainFragment() {

    /**
     * Scoped to the activity, so this fragment shares the instance with the host activity's other
     * fragments.
     */
    private val failedPostsViewModel: FailedPostsViewModel by activityViewModels()

    override val pagingFlow: Flow<PagingData<UiPlainPostItem>>
        get() = failedPostsViewModel.failedPosts.map { PagingData.from(it) }
}
