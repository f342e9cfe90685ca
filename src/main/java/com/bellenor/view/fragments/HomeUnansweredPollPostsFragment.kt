/*
 * Lists unengaged poll posts from the shared paging view model through the poll base fragment.
 * After the base view setup it hides the top divider and the empty-state tip. Both lookups are
 * null-safe, so a layout without either view is left unchanged.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.bellenor.bellenor.R
import com.bellenor.sdk.ui.model.UiPollPostItem
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class HomeUnansweredPollPostsFragment : PostPagingPollFragment() {

    override val pagingFlow: Flow<PagingData<UiPollPostItem>>
        get() = pagingViewModel.unengagedPollPagingFlow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.top_divider)?.isVisible = false
        emptyView.findViewById<View>(R.id.empty_tip)?.isVisible = false
    }
}
